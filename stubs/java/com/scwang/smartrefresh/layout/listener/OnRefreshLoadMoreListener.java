/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener from
 * SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry here), written for this app with only the members its code calls.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
