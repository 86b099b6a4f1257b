/*
 * A PopupWindow that, on API 24 and later, places drop-downs itself with showAtLocation below the
 * anchor instead of using the platform drop-down logic. init or initOnlyBg sets up a full-size
 * popup from a layout before it is shown. init also dims the host activity's window until the
 * popup is dismissed.
 */
package com.belvelio.baselibrary.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

open class BasePopupWindow : PopupWindow() {
    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // This runs on API 24 exactly. y is the anchor's top in the window plus its height plus
        // yoff, e.g. top 300, height 100 and yoff 10 give 410.
        if (Build.VERSION.SDK_INT == 24) {
            val i = IntArray(2)
            anchor.getLocationInWindow(i)
            showAtLocation(anchor, 0, xoff, i[1] + anchor.height + yoff)
        } else {
            super.showAsDropDown(anchor, xoff, yoff)
        }
    }

    override fun showAsDropDown(anchor: View) {
        if (Build.VERSION.SDK_INT >= 24) {
            val anchorLoc = IntArray(2)
            anchor.getLocationOnScreen(anchorLoc)
            val xOff = 0
            val yOff = 0

            //   我们需要自己算出，PopupWindow要显示的位置
            if (Build.VERSION.SDK_INT >= 25) {
                val anchorHeight: Int = anchor.getHeight()
                val contentView = contentView
                val rootView = contentView.context
                val windowManager = rootView.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                // Fills the space from the anchor's bottom to the display's bottom, e.g. display
                // 1920, anchor top 200 and height 100 give 1620. This height stays set for later
                // shows.
                height = display.height - anchorLoc[1] - anchorHeight - yOff
            }

            //        显示在锚点View正下方
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, anchorLoc[1] + anchor.height + yOff)
        } else {
            super.showAsDropDown(anchor)
        }
    }

    /**
     * Uses the same placement as showAsDropDown(anchor) on API 24 and later, but keeps the current
     * height.
     */
    fun showAsDropDownNoResetHeight(anchor: View) {
        if (Build.VERSION.SDK_INT >= 24) {
            val anchorLoc = IntArray(2)
            anchor.getLocationOnScreen(anchorLoc)
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, anchorLoc[1] + anchor.height)
        } else {
            super.showAsDropDown(anchor)
        }
    }

    /**
     * 初始化
     */
    fun init(act: Activity, layoutId: Int) {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        val contentView = View.inflate(act, layoutId, null)
        setContentView(contentView)
        isOutsideTouchable = true
        isFocusable = true
        val winParams = act.window.attributes
        // Dimming happens here, not at show time, so init belongs just before the popup is shown.
        // The dismiss listener restores full opacity.
        winParams.alpha = 0.4f
        act.window.attributes = winParams
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            val winParams1 = act.window.attributes
            winParams1.alpha = 1f
            act.window.attributes = winParams1
        }
    }

    fun initOnlyBg(act: Activity, layoutId: Int) {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        val contenView = View.inflate(act, layoutId, null)
        setContentView(contenView)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
