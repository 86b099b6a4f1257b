/*
 * Paints a rounded rectangle that fills the view in a colour chosen by the caller and, when a
 * bitmap is set, scales the bitmap into a centred square on top. setOverlay stores both values and
 * invalidates, so each change shows on the next onDraw.
 */
package com.belvelio.module.homefragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 办公应用图标：圆角底色上居中画出应用图标（图标未加载时只有底色）
 */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val bgRect = RectF()
    private val iconRect = Rect()
    private var icon: Bitmap? = null

    /**
     * 设置图标和底色
     * @param bitmap 图标，可为 null
     * @param color  底色
     */
    fun setOverlay(bitmap: Bitmap?, color: Int) {
        icon = bitmap
        bgPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bgRect.set(0f, 0f, width.toFloat(), height.toFloat())
        // The corner radius is a quarter of the shorter side, so an 80×60 view gets radius 15.
        val radius = Math.min(width, height) / 4f
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint)
        icon?.let {
            // 图标占底色的一半，居中
            val size = Math.min(width, height) / 2
            // Integer halves of the leftover space centre the square. In an 80×60 view, size is
            // 30, left is 25 and top is 15, and drawBitmap stretches the whole bitmap into that
            // square.
            val left = (width - size) / 2
            val top = (height - size) / 2
            iconRect.set(left, top, left + size, top + size)
            canvas.drawBitmap(it, null, iconRect, iconPaint)
        }
    }
}
