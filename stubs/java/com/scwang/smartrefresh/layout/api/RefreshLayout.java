/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout from
 * SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry here), written for this app with only the members its code calls.
 * The listeners receive the layout as this interface.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Shows the refreshing state and calls the refresh listener; false if it could not start. */
    boolean autoRefresh();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refreshing state. */
    RefreshLayout finishRefresh();

    /** Ends the loading-more state. */
    RefreshLayout finishLoadMore();
}
