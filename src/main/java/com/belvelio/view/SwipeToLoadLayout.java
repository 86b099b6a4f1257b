package com.belvelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.belvelio.staff.R;
import com.yanxing.networklibrary.refresh.PullToRefresh;

/**
 * The older screens' pull-to-refresh / load-more layout: the SwipeToLoadLayout with the app's
 * refresh header and load-more footer (initSwipeToLoadLayout); as a PullToRefresh the request's
 * observer ends both states when the request is done (refreshComplete).
 */
public class SwipeToLoadLayout extends com.aspsine.swipetoloadlayout.SwipeToLoadLayout implements PullToRefresh {

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the refresh header and the load-more footer in place. */
    public void initSwipeToLoadLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        setRefreshHeaderView(inflater.inflate(R.layout.refresh_head, this, false));
        setLoadMoreFooterView(inflater.inflate(R.layout.refresh_foot, this, false));
    }

    /** Ends a refresh or a load-more in progress. */
    @Override
    public void refreshComplete() {
        setRefreshing(false);
        setLoadingMore(false);
    }
}
