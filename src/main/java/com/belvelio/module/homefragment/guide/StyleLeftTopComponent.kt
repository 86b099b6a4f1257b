/*
 * Supplies the left-top guide label view: getView inflates layout_style_left_top and fills its tip
 * text, and the getters return the constructor offsets plus fixed anchor and fit-position codes.
 */
package com.belvelio.module.homefragment.guide

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blog.www.guideview.Component
import com.belvelio.R

/**
 * 新手引导标签2 左边上面
 */
class StyleLeftTopComponent() : Component {

    private var mXOffset = 0
    private var mYOffset = 0
    private var mTip : String? = null
    /**
     * The no-argument primary constructor leaves both offsets at 0.
     */
    constructor(mXOffset:Int , mYOffset:Int) : this() {
        this.mXOffset = mXOffset
        this.mYOffset = mYOffset
    }

    override fun getView(inflater: LayoutInflater): View {
        val mGlobalView = inflater.inflate(R.layout.layout_style_left_top, null)
        val mLayout = mGlobalView as ConstraintLayout
        val mTipText = mLayout.findViewById<TextView>(R.id.tip)
        // With mTip null or empty, the layout's own tip text is shown.
        if (!TextUtils.isEmpty(mTip)){
            mTipText.text = mTip
        }
        return mLayout
    }

    override fun getXOffset(): Int { return mXOffset }

    override fun getYOffset(): Int { return mYOffset }

    override fun getAnchor(): Int { return 2 }

    override fun getFitPosition(): Int {  return 16 }

}
