/*
 * Draws the current letter list centered vertically and maps the touch height to a letter index. A
 * change of touched letter redraws the highlight and calls the listener, while lifting or
 * cancelling only clears the highlight. setType chooses between the fixed list and a list the
 * caller supplies through reset.
 */
package com.belvelio.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical letter index beside a list. Touching or sliding over a letter reports it with its
 * index. Type 0 shows A-Z and "#"; type 1 shows only the letters given to reset().
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    interface OnLetterChangedListener {
        fun onChange(pos: Int, s: String?)
    }

    private val allLetters = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#").map { it.toString() }
    private var letters: List<String> = allLetters
    private var type = 0
    private var touched = -1
    private var listener: OnLetterChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    fun setType(type: Int) {
        this.type = type
        // Type 1 starts empty, so nothing is drawn and touches are ignored until reset passes the
        // letters.
        letters = if (type == 1) ArrayList() else allLetters
        invalidate()
    }

    fun reset(present: List<String>) {
        letters = if (type == 1) present else allLetters
        touched = -1
        invalidate()
    }

    fun setOnLetterChangedListener(listener: OnLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) {
            return
        }
        // The slot height always divides by the 27 letters of the full list, so a shorter list
        // keeps the same spacing and is centered. Example: a height of 540 gives 20px slots, and 3
        // letters start at top 240 with baselines at 255, 275 and 295.
        val cell = height.toFloat() / allLetters.size
        val top = (height - cell * letters.size) / 2
        for (i in letters.indices) {
            paint.color = if (i == touched) Color.parseColor("#537CFF") else Color.parseColor("#666666")
            canvas.drawText(letters[i], width / 2f, top + cell * i + cell * 0.75f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) {
            return false
        }
        val cell = height.toFloat() / allLetters.size
        val top = (height - cell * letters.size) / 2
        // Uses the same geometry as onDraw. For example, y 265 gives (265 - 240) / 20 = 1.25,
        // which truncates to index 1.
        val index = ((event.y - top) / cell).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touched = -1
                invalidate()
            }
            else -> if (index in letters.indices && index != touched) {
                touched = index
                invalidate()
                listener?.onChange(index, letters[index])
            }
        }
        // Returning true keeps this view receiving the move and up events of the gesture.
        return true
    }
}
