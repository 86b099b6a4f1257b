/*
 * A minimal home view for use from login screens. passAll opens the main screen, and the three
 * update callbacks do nothing, so home data sent to this view is dropped.
 */
package com.belvelio.module.userinfo.login

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.bean.HomeData
import com.belvelio.bean.NewOrderList
import com.belvelio.bean.ToDoTaskEntity
import com.belvelio.helper.IntentHelper
import com.belvelio.module.homefragment.HomeFragmentContract
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class HomeView : HomeFragmentContract.View {
    override fun passAll(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>) {
        IntentHelper.toMainUI(activity)
    }

    override fun updateUI(data: HomeData?) {
    }

    override fun updateOrderListUI(t: NewOrderList) {
    }

    override fun updateTodoTaskUI(entity: ToDoTaskEntity?) {
    }

    /**
     * Lateinit, so it must be assigned before anything reads it.
     */
    override lateinit var presenter: HomeFragmentContract.Presenter

}
