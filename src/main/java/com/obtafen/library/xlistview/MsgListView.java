/*
 * Watches whole touch gestures on a ListView and compares where the finger went down with where it
 * lifted. A downward pull of more than 60 px that ends with the first row visible calls onRefresh.
 * An upward pull of the same size that ends with the last row visible calls onLoadMore. Each of
 * these happens only while its switch is on, and refresh is also blocked while a previous refresh
 * is open. Every event still goes to the ListView afterwards, so normal scrolling is unchanged.
 */
package com.obtafen.library.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The chat list: pulling down at its top asks the listener for older messages (onRefresh),
 * pulling up at its end calls onLoadMore, each while it is enabled.
 */
public class MsgListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The distance is compared with raw screen pixels, not dp.
     */
    private static final float PULL_DISTANCE = 60f;

    private IXListViewListener mListener;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = false;
    /**
     * Set when onRefresh fires and cleared only by stopRefresh, so the listener must call
     * stopRefresh after loading, or later pulls at the top are ignored.
     */
    private boolean mRefreshing = false;
    /**
     * -1 means no ACTION_DOWN has been seen for the current gesture.
     */
    private float mDownY = -1;

    public MsgListView(Context context) {
        super(context);
    }

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        mRefreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive when the finger moved down. For example, a down at y 500 and an up at y
                // 580 give 80, which is more than 60 and, with row 0 visible, starts a refresh.
                float delta = ev.getRawY() - mDownY;
                if (mDownY >= 0 && mListener != null) {
                    boolean atTop = getFirstVisiblePosition() == 0;
                    // With an empty list getCount() - 1 is -1, so this check is true.
                    boolean atEnd = getLastVisiblePosition() >= getCount() - 1;
                    if (delta > PULL_DISTANCE && atTop && mEnablePullRefresh && !mRefreshing) {
                        mRefreshing = true;
                        mListener.onRefresh();
                    } else if (-delta > PULL_DISTANCE && atEnd && mEnablePullLoad) {
                        mListener.onLoadMore();
                    }
                }
                // Reset so that an ACTION_UP without a matching ACTION_DOWN is skipped by the
                // check above.
                mDownY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
