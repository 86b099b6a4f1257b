/*
 * assistActivity registers a global layout listener on the first child of the activity's content
 * frame. On each layout pass, if the visible window height has changed since the last pass, it
 * sets the child's height to the visible height or back to MATCH_PARENT. The instance stays
 * reachable only through that listener.
 */
package com.belvelio.module.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决全屏/沉浸式状态栏下网页输入框被软键盘遮挡的问题：
 * 软键盘弹出或收起时，把页面内容的高度调整为可见区域的高度。
 */
public class WebViewBugUtil {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new WebViewBugUtil(activity);
    }

    private WebViewBugUtil(Activity activity) {
        // Needs setContentView first. Otherwise getChildAt(0) returns null and the next line
        // throws.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // For example, a 2000 px root with 1200 px visible gives a difference of 800, which is
            // above 500, so the height becomes 1200. A 100 px gap stays under a quarter and
            // restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 软键盘弹出
                mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 软键盘收起
                mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
