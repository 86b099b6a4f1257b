// Stand-in for the unserved com.yanxing:networklibrary, written for this app: only the members it calls.
package com.yanxing.networklibrary.refresh;

/** Told when a request that a pull-to-refresh started has ended. */
public interface PullToRefresh {
    void refreshComplete();
}
