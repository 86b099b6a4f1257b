/*
 * Pairs the message screen's view and presenter. Presenter calls take the activity and its
 * lifecycle provider for network and database work, and loaded lists come back through
 * View.updateData, which may receive null.
 */
package com.belvelio.module.message

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.messagemodule.model.room.MessageList
import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface MessageContract {
    interface View : BaseView<Presenter> {
        fun updateData(messages:List<MessageList>?)
    }

    interface Presenter : BasePresenter {
        fun getMessageSetting(activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>)
        fun loadMessageData(activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>)
        fun updateMessageList(messageList: MessageList)
    }
}
