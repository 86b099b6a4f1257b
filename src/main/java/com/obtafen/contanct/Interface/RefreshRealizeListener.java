/*
 * Callback pair for pull-to-refresh and loading more at the bottom.
 */
package com.obtafen.contanct.Interface;

/**
 * 刷新和底部加载实现的接口
 * 
 */
public interface RefreshRealizeListener {
	void pullRefresh();

	void loadMore();
}
