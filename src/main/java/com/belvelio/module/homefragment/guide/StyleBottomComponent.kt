/*
 * Builds the bottom-style guide overlay: getView inflates layout_style_bottom and can override the
 * founder_button top margin and the tip text, while the getters return the constructor offsets
 * plus fixed anchor and fit-position codes. Each secondary constructor delegates to the empty
 * primary one, so any argument it omits stays 0 or null.
 */
package com.belvelio.module.homefragment.guide

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blog.www.guideview.Component
import com.belvelio.R

class StyleBottomComponent() : Component {

    private var mXOffset = 0
    private var mYOffset = 0
    private var mTip: String? = null
    /**
     * Zero means keep the margin from the layout XML, so a top margin of exactly 0 cannot be
     * forced.
     */
    private var mButtonMarginTop: Int = 0

    constructor(mTip: String?, mXOffset: Int, mYOffset: Int) : this() {
        this.mTip = mTip
        this.mXOffset = mXOffset
        this.mYOffset = mYOffset
    }
    constructor(mXOffset: Int, mYOffset: Int) : this() {
        this.mXOffset = mXOffset
        this.mYOffset = mYOffset
    }
    constructor(mTip: String?) : this() {
        this.mTip = mTip
    }
    constructor(mTip: String?, mXOffset: Int, mYOffset: Int, mButtonMarginTop: Int) : this() {
        this.mTip = mTip
        this.mXOffset = mXOffset
        this.mYOffset = mYOffset
        this.mButtonMarginTop = mButtonMarginTop
    }

    override fun getView(inflater: LayoutInflater): View {
        val mGlobalView = inflater.inflate(R.layout.layout_style_bottom, null)
        val mLayout = mGlobalView as ConstraintLayout
        val mTipText = mLayout.findViewById<TextView>(R.id.tip)
        val mFounderButton = mLayout.findViewById<View>(R.id.founder_button)
        if (mButtonMarginTop!=0){
            val layoutParams = mFounderButton.getLayoutParams()
            // Requires founder_button to be a direct child of the ConstraintLayout root, or this
            // cast throws.
            val layoutParam = layoutParams as ConstraintLayout.LayoutParams
            layoutParam.topMargin = mButtonMarginTop
            mFounderButton.setLayoutParams(layoutParam)
        }
        // A null or empty tip leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mTip)) {
            mTipText.text = mTip
        }
        return mLayout
    }

    override fun getXOffset(): Int {
        return mXOffset
    }

    override fun getYOffset(): Int {
        return mYOffset
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 16
    }

}
