/*
 * A do-nothing PullToRefresh for calls that need one but have nothing to refresh.
 */
package com.belvelio.module.userinfo.login

import com.yanxing.networklibrary.refresh.PullToRefresh

internal object PullToRefreshNoOp : PullToRefresh {

    override fun refreshComplete() {

    }
}
