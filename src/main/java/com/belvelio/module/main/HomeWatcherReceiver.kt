/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts, logs the reason extra, and posts a
 * RefreshHomeEvent on the default event bus only when the reason is "homekey".
 */
package com.belvelio.module.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.bean.eventbusBean.RefreshHomeEvent
import com.yanxing.networklibrary.util.LogUtil

class HomeWatcherReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // With a null intent the action is null and the nullable equals returns false, so nothing
        // runs.
        if (intent?.action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            val reason = intent?.getStringExtra("reason")
            LogUtil.d("HomeWatcherReceiver", reason.orEmpty())
            if ("homekey" == reason) {
                EventBusUtil.getDefault().post(RefreshHomeEvent())
            } else if ("recentapps" == reason) {
                // recent apps key: nothing to do
            }
        }
    }
}
