/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnRefreshListener from
 * SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, not served by any registry here), written for this app with only the members its code calls.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
