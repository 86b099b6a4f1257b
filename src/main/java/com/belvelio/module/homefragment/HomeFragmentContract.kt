package com.belvelio.module.homefragment

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.bean.HomeData
import com.belvelio.bean.NewOrderList
import com.belvelio.bean.ToDoTaskEntity
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.refresh.PullToRefresh

/**
 * This contract pairs the home screen's view with its presenter.
 */
interface HomeFragmentContract{
    interface View : BaseView<Presenter> {
        //通过activity获取到HomeFragment的所有需要的父类
        fun passAll( mActivity : AppCompatActivity, mProvider: LifecycleProvider<ActivityEvent>)
        //更新代办事项消息的UI
        fun updateTodoTaskUI(result: ToDoTaskEntity?)
        //更新新增订单数量的ui
        fun updateOrderListUI(result: NewOrderList)
        //更新首页banner的数据
        fun updateUI(result: HomeData?)

    }
    /**
     * Each call gets the activity and its lifecycle provider. getTodoTaskData and getHomeData also
     * take the pullToRefresh that the request completes, while getOrderList takes none.
     */
    interface Presenter {
        fun getTodoTaskData(moduleId: AppCompatActivity, mProvider: LifecycleProvider<ActivityEvent>, pullToRefresh: PullToRefresh)

        fun getOrderList( moduleId: AppCompatActivity, mProvider: LifecycleProvider<ActivityEvent>)

        fun getHomeData( moduleId: AppCompatActivity, mProvider:  LifecycleProvider<ActivityEvent>, pullToRefresh: PullToRefresh)
    }
}
