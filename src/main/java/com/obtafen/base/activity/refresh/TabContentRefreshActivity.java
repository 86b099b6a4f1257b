/*
 * Wires the inherited SwipeToLoadLayout's pull-to-refresh and load-more gestures to a
 * RefreshRealizeListener, and stops both indicators when refreshFinish is called. refreshModel
 * needs the layout to exist already, and setRefreshRealizeListener must run before the first
 * gesture.
 */
package com.obtafen.base.activity.refresh;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.Interface.RefreshFinishListener;
import com.obtafen.contanct.Interface.RefreshRealizeListener;

/**
 * @类 说 明  包含下拉刷新的tab 含有网络操作
 */
public abstract class TabContentRefreshActivity extends TabContentActivity implements OnLoadMoreListener, OnRefreshListener, RefreshFinishListener {

	private RefreshRealizeListener mRealizeListener;

	/*
	 * @1 下拉刷新  @2 加载跟多  @3 两者都有  @4 都没有
	 */
	public void refreshModel(int model) {
		// Registers itself as the finish listener, so refreshFinish ends in closeRefreshFinish.
		// mSwipeToLoadLayout must already be set, because it is used below without a check.
		setRefreshFinishListener(this);
		mSwipeToLoadLayout.setOnRefreshListener(this);
		mSwipeToLoadLayout.setOnLoadMoreListener(this);

		// Values outside 1 to 4 still set both listeners but leave the enable flags unchanged.
		switch (model) {
			case 1:
				mSwipeToLoadLayout.setRefreshEnabled(true);
				mSwipeToLoadLayout.setLoadMoreEnabled(false);
				break;
			case 2:
				mSwipeToLoadLayout.setRefreshEnabled(false);
				mSwipeToLoadLayout.setLoadMoreEnabled(true);
				break;
			case 3:
				mSwipeToLoadLayout.setRefreshEnabled(true);
				mSwipeToLoadLayout.setLoadMoreEnabled(true);
				break;
			case 4:
				mSwipeToLoadLayout.setRefreshEnabled(false);
				mSwipeToLoadLayout.setLoadMoreEnabled(false);
				break;
		}
	}

	@Override
	public void setRefreshFinishListener(RefreshFinishListener mRefreshFinish) {
		this.mRefreshFinish = mRefreshFinish;
	}

	@Override
	public void onRefresh() {
		// setRefreshRealizeListener must have run first, because the listener is called without a
		// null check.
		mRealizeListener.pullRefresh();
	}

	@Override
	public void onLoadMore() {
		mRealizeListener.loadMore();
	}

	@Override
	public void refreshFinish() {
		closeRefreshFinish();
	}

	public void closeRefreshFinish() {
		if (mSwipeToLoadLayout != null) {
			// After 200 ms both loading-more and refreshing are cleared, whichever one was active.
			mSwipeToLoadLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					mSwipeToLoadLayout.setLoadingMore(false);
					mSwipeToLoadLayout.setRefreshing(false);
				}
			}, 200);
		}
	}

	public void setRefreshRealizeListener(RefreshRealizeListener listener) {
		this.mRealizeListener = listener;
	}
}
