/*
 * Declares the friend-detail contract, whose presenter has one operation: deleting a friend, given
 * the host activity, a lifecycle provider that scopes the request, and the friend's id, icon and
 * name.
 */
package com.belvelio.module.frienddetail

import androidx.appcompat.app.AppCompatActivity
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class FriendDetailContract {

    interface View : BaseView<Presenter>
    interface Presenter {
        fun deleteFriend(activity: AppCompatActivity,lifecycleProvider: LifecycleProvider<ActivityEvent>,
                         friend_id:String,friendIcon:String?,friendName:String?)
    }
}
