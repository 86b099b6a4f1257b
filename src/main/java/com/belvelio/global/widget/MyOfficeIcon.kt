/*
 * A View that keeps a width and height, set by its two setters or overwritten with the laid-out
 * size in onSizeChanged, plus an anti-aliased paint; it draws nothing itself.
 */
package com.belvelio.global.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class MyOfficeIcon : View {
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    lateinit var paint: Paint

    constructor(context: Context?) : super(context) {}

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0, so the paint is created on
     * this path too.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0){}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)    //创建画笔
    }

    fun setMWidth(mWidth: Int) {
        this.mWidth = mWidth
    }

    fun setMHeight(mHeight: Int) {
        this.mHeight = mHeight
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The layout size replaces any values set earlier through setMWidth or setMHeight.
        mWidth = w
        mHeight = h
    }
}
