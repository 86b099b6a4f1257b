/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout from SwipeToLoadLayout
 * (com.github.Aspsine:SwipeToLoadLayout, not served by any registry here), written for this app
 * with only the members its code (and its subclass com.belvelio.view.SwipeToLoadLayout) calls.
 *
 * A ViewGroup holding a content view (id "swipe_target", else its first other child), an optional
 * refresh header above it and an optional load-more footer below it. Pulling the content down at
 * its top past the header height refreshes; pulling it up at its end past the footer height loads
 * more (each when enabled). setRefreshing(true)/setLoadingMore(true) start the same from code,
 * false ends them; the refresh listener is called after the header's scroll (a posted step). The footer, when it is a SwipeLoadMoreFooterLayout, is told each step.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int IDLE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private View header;
    private View footer;
    private View target;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final int defaultTrigger;
    private int state = IDLE;
    private int offset; // > 0 header shown, < 0 footer shown
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- members the app calls

    /** Puts {@code view} above the content as the refresh header (replacing an earlier one). */
    public void setRefreshHeaderView(View view) {
        if (header != null && header != view) {
            removeView(header);
        }
        header = view;
        if (view != null && view.getParent() != this) {
            addView(view);
        }
    }

    /** Puts {@code view} below the content as the load-more footer (replacing an earlier one). */
    public void setLoadMoreFooterView(View view) {
        if (footer != null && footer != view) {
            removeView(footer);
        }
        footer = view;
        if (view != null && view.getParent() != this) {
            addView(view);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** true: shows the header and calls the refresh listener; false: ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (refreshEnabled && state == IDLE) {
                startRefresh();
            }
        } else if (state == REFRESHING) {
            state = IDLE;
            moveTo(0);
        }
    }

    /** true: shows the footer and calls the load-more listener; false: ends the load-more. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (loadMoreEnabled && state == IDLE) {
                footerHook().onPrepare();
                startLoadMore();
            }
        } else if (state == LOADING) {
            state = IDLE;
            footerHook().onComplete();
            moveTo(0);
            footerHook().onReset();
        }
    }

    // ---- states

    private void startRefresh() {
        state = REFRESHING;
        moveTo(header != null ? header.getMeasuredHeight() : 0);
        // the listener is called once the header has scrolled in, as set by then
        post(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        state = LOADING;
        moveTo(footer != null ? -footer.getMeasuredHeight() : 0);
        footerHook().onLoadMore();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        if (offset < 0) {
            footerHook().onMove(offset, state == IDLE, !dragging);
        }
        requestLayout();
        invalidate();
    }

    /** The footer's hooks, or hooks that do nothing when the footer has none. */
    private SwipeLoadMoreFooterLayout footerHook() {
        if (footer instanceof SwipeLoadMoreFooterLayout) {
            return (SwipeLoadMoreFooterLayout) footer;
        }
        return silentFooter();
    }

    private SwipeLoadMoreFooterLayout silent;

    private SwipeLoadMoreFooterLayout silentFooter() {
        if (silent == null) {
            silent = new SwipeLoadMoreFooterLayout(getContext()) {
            };
        }
        return silent;
    }

    private int trigger(View v) {
        int h = v != null ? v.getMeasuredHeight() : 0;
        return h > 0 ? h : defaultTrigger;
    }

    // ---- children

    private boolean named(View child, String name) {
        int id = child.getId();
        if (id == View.NO_ID) {
            return false;
        }
        try {
            return name.equals(getResources().getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (named(child, "swipe_refresh_header")) {
                header = child;
            } else if (named(child, "swipe_load_more_footer")) {
                footer = child;
            } else if (named(child, "swipe_target")) {
                target = child;
            }
        }
    }

    private View content() {
        if (target != null && target.getParent() == this) {
            return target;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
        }
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
        if (footer != null) {
            measureChild(footer, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(),
                    top + offset + content.getMeasuredHeight());
        }
        if (header != null) {
            int hh = header.getMeasuredHeight();
            header.layout(left, top + offset - hh, left + header.getMeasuredWidth(), top + offset);
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            int fh = footer.getMeasuredHeight();
            footer.layout(left, bottom + offset, left + footer.getMeasuredWidth(), bottom + offset + fh);
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    // ---- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return beginDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    private boolean beginDrag(float dy) {
        if (dragging) {
            return true;
        }
        if (state != IDLE || Math.abs(dy) < touchSlop) {
            return false;
        }
        View content = content();
        if (dy > 0 && refreshEnabled && (content == null || !content.canScrollVertically(-1))) {
            state = DRAG_REFRESH;
        } else if (dy < 0 && loadMoreEnabled && (content == null || !content.canScrollVertically(1))) {
            state = DRAG_LOAD;
            footerHook().onPrepare();
        } else {
            return false;
        }
        dragging = true;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!beginDrag(dy)) {
                    return true;
                }
                int pulled = (int) (dy / 2);
                moveTo(state == DRAG_REFRESH ? Math.max(0, pulled) : Math.min(0, pulled));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == DRAG_LOAD) {
                    footerHook().onRelease();
                }
                if (up && state == DRAG_REFRESH && offset >= trigger(header)) {
                    state = IDLE;
                    startRefresh();
                } else if (up && state == DRAG_LOAD && -offset >= trigger(footer)) {
                    state = IDLE;
                    startLoadMore();
                } else {
                    boolean wasLoad = state == DRAG_LOAD;
                    state = IDLE;
                    moveTo(0);
                    if (wasLoad) {
                        footerHook().onReset();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
