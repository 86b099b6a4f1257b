/*
 * Defines the view and presenter pair for friend search. The view receives loaded friends through
 * initFriends and exposes a presenter slot, and the presenter loads friends tied to an activity
 * lifecycle and filters a given list by keyword.
 */
package com.belvelio.module.search

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.bean.Contacts
import com.belvelio.bean.ContactsAttr
import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class SearchContract {
    interface View: BaseView<Presenter>{
        fun initFriends(contacts: Contacts)
    }

    interface Presenter: BasePresenter{
        fun getFriends(activity: AppCompatActivity,lifecycleProvider:LifecycleProvider<ActivityEvent>)
        fun searchFriend(text:String,friends: List<ContactsAttr>):List<ContactsAttr>
    }
}
