/*
 * Declares the two sides of the order list screen. The presenter fetches one page for a given tab
 * label and page number, tied to an activity lifecycle and a refresh view, and the view receives
 * each page through updateUI.
 */
package com.belvelio.module.myOrder

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.bean.NewOrderList
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.refresh.PullToRefresh

/**
 * 订单
 *
 */
interface MyOrderContract {

    interface View : BaseView<Presenter> {

        fun updateUI(data: NewOrderList)

    }

    interface Presenter {

        fun getOrderList(
            mActivity: AppCompatActivity,
            lifecycleProvider: LifecycleProvider<ActivityEvent>,
            currentPage: Int, labelStatus: Int, refreshView: PullToRefresh

        )

    }

}
