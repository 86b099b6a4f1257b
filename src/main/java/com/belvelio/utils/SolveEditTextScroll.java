/*
 * A touch listener that lets a scrollable EditText placed inside another scrolling container
 * scroll its own text. While the field can scroll, it asks the parent not to intercept the
 * gesture, and releases it when the finger lifts.
 */
package com.belvelio.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 嵌套可滑动的EditText嵌套到要可以滑动的控件中滑动事件冲突问题
 */
public class SolveEditTextScroll implements View.OnTouchListener {
    private EditText editText;

    public SolveEditTextScroll(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Ids are compared, so the listener only acts on the view whose id matches the given
        // EditText.
        if (v.getId() == editText.getId() && canVerticalScroll(editText)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            //处理滑动冲突
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the touch to the EditText's normal handling, such as cursor
        // placement and scrolling.
        return false;
    }

    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        //  返回文本的总高度
        int scrollRange = editText.getLayout().getHeight();
        //  减去控件本身的高度和上下内边距，剩下的就是额外可滚动区域的高度.
        int contentHeight = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        // The extra height beyond the visible area; for example 500 px of text in a 300 px area
        // gives 200.
        int scrollDifference = scrollRange - contentHeight;

        if (scrollDifference == 0) {
            return false;
        }
        // With a difference of 200, scrollY 0 gives true because 0 < 199; when the text is shorter
        // the difference is negative, so at scrollY 0 this returns false.
        return scrollY > 0 || scrollY < scrollDifference - 1;
    }
}
