/*
 * A SmartRefreshLayout that network code can take as a PullToRefresh. When a request finishes,
 * refreshComplete ends any pull-down or load-more state.
 */
package com.belvelio.baselibrary.view.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanxing.networklibrary.refresh.PullToRefresh;

/**
 * 项目里的下拉刷新 / 上拉加载布局。实现 PullToRefresh，可直接交给网络请求的 AbstractObserver，
 * 请求结束（成功或失败）时由它调用 refreshComplete() 收起刷新和加载状态。
 */
public class MySmartRefreshLayout extends SmartRefreshLayout implements PullToRefresh {

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 默认的刷新头与加载尾：用布局自带的进度指示，下拉刷新与上拉加载都打开。
     * 之后可再用 setEnableRefresh / setEnableLoadMore 单独关闭。
     *
     * @param context 所在页面，可为 null
     */
    public void setDefaultRefreshHeaderFooter(Context context) {
        // Only the two enable switches are set here. Everything else about the header and footer
        // is left at SmartRefreshLayout's defaults.
        setEnableRefresh(true);
        setEnableLoadMore(true);
    }

    /**
     * 列表页的初始化：默认刷新头与加载尾，下拉刷新、上拉加载都可用，
     * 随后用 setOnRefreshLoadMoreListener 接收两种操作
     */
    public void initRefreshLoadMore(Context context) {
        setDefaultRefreshHeaderFooter(context);
    }

    /**
     * 结束刷新和加载状态
     */
    @Override
    public void refreshComplete() {
        // Both are finished unconditionally, so one call works whichever of refresh or load-more
        // started the request.
        finishRefresh();
        finishLoadMore();
    }
}
