/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout from SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry here), written for this
 * app with only the members its code (and its subclass MySmartRefreshLayout) calls.
 *
 * A ViewGroup that holds one content view. Pulling the content down while it is at its top starts
 * a refresh, pulling it up while it is at its end starts a load-more (each if enabled); a small
 * progress indicator shows while either runs, until finishRefresh()/finishLoadMore().
 * autoRefresh() starts a refresh from code. With auto load-more on, scrolling the content to its
 * end starts a load-more.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Imitates SmartRefreshLayout with one content view and two plain ProgressBar indicators that it
 * makes itself. A vertical drag past the touch slop is claimed only when the content cannot scroll
 * further that way. The content then follows at half the finger distance, and a release beyond 60
 * dp starts a refresh or a load-more before the content springs back. Refresh and load-more
 * exclude each other, and each stays on until finishRefresh or finishLoadMore. Unlike the library,
 * no header or footer is pulled into sight or animated closed: the indicators only appear or
 * vanish, and each finish call takes effect at once.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD = 2;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private final int triggerDistance;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore;
    private boolean refreshing;
    private boolean loading;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private float downY;
    private int drag = DRAG_NONE;
    private float offset;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View content = content();
                    if (enableAutoLoadMore && content != null && !content.canScrollVertically(1)
                            && content.canScrollVertically(-1)) {
                        startLoadMore();
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * density);
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        int size = (int) (32 * density);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        addView(header, new LayoutParams(size, size));
        addView(footer, new LayoutParams(size, size));
    }

    // ---- RefreshLayout

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        requestLayout();
        // The state and the indicator change at once, but the listener runs on a later message, so
        // a finishRefresh before then cancels the call. The library instead slides its header open
        // before it refreshes.
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        requestLayout();
        return this;
    }

    // ---- other members the app calls

    /** When on, reaching the end of the content starts a load-more by itself. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    // ---- states

    private void startLoadMore() {
        if (!enableLoadMore || loading || refreshing) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        requestLayout();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void startRefreshFromDrag() {
        if (!enableRefresh || refreshing || loading) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        requestLayout();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** The content: the first child that is not one of the progress indicators. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    // ---- layout

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // keep the indicators above the inflated content
        removeView(header);
        removeView(footer);
        addView(header);
        addView(footer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        int contentW = 0;
        int contentH = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentW = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentH = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        measureChild(header, widthMeasureSpec, heightMeasureSpec);
        measureChild(footer, widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = resolveSize(contentW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = resolveSize(contentH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        int hw = header.getMeasuredWidth();
        int hh = header.getMeasuredHeight();
        int hx = (width - hw) / 2;
        int hy = getPaddingTop() + Math.max(0, (int) offset - hh);
        header.layout(hx, hy, hx + hw, hy + hh);
        int fw = footer.getMeasuredWidth();
        int fh = footer.getMeasuredHeight();
        int fx = (width - fw) / 2;
        int fy = height - getPaddingBottom() - fh;
        footer.layout(fx, fy, fx + fw, fy + fh);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /** Children's layout params: plain margins. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return chooseDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    private boolean chooseDrag(float dy) {
        if (drag != DRAG_NONE) {
            return true;
        }
        if (Math.abs(dy) < touchSlop || refreshing || loading) {
            return false;
        }
        View content = content();
        if (dy > 0 && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            drag = DRAG_REFRESH;
        } else if (dy < 0 && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            drag = DRAG_LOAD;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!chooseDrag(dy)) {
                    return true;
                }
                offset = drag == DRAG_REFRESH ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                if (content != null) {
                    content.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && drag == DRAG_REFRESH && offset >= triggerDistance) {
                    startRefreshFromDrag();
                } else if (released && drag == DRAG_LOAD && -offset >= triggerDistance) {
                    startLoadMore();
                }
                offset = 0;
                drag = DRAG_NONE;
                if (content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return true;
        }
    }
}
