/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout from
 * SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, not served by any registry here), written for this app with only the members its code calls.
 * Base of a load-more footer: SwipeToLoadLayout calls these hooks as the user pulls up, lets go,
 * while loading and when loading ends. They do nothing here; the app's footer overrides them.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A pull begins. */
    public void onPrepare() {
    }

    /** The footer moved: {@code y} is the offset (negative when pulled up). */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The user let go. */
    public void onRelease() {
    }

    /** Loading more has started. */
    public void onLoadMore() {
    }

    /** Loading more has ended. */
    public void onComplete() {
    }

    /** The footer is back at rest. */
    public void onReset() {
    }
}
