/*
 * Declares the view and presenter pair for the new-contacts screen. The presenter methods take the
 * activity and a LifecycleProvider so their requests can be bound to that activity's lifecycle.
 */
package com.belvelio.module.newcontact

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.bean.ContactsAttr
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface NewContactContract {
    interface View : BaseView<Presenter> {
        fun updateUI(data: List<ContactsAttr>)
    }

    interface Presenter {
        fun getNewContactList(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>)
        fun acceptFriendVerification(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, contactsAttr: ContactsAttr)
    }
}
