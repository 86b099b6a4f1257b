/*
 * Contract pairing the add-contact view and presenter. The presenter runs a search for a number
 * and reports success to the view through showSearchResult, while the view holds the presenter
 * through BaseView.
 */
package com.belvelio.module.addcontact

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.bean.AddFriendResult
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface AddContactsContract {

    interface View : BaseView<Presenter> {
        fun showSearchResult(addFriendResult: AddFriendResult)
    }

    interface Presenter {
        fun searchContracts(activity: AppCompatActivity,rxLifecycle: LifecycleProvider<ActivityEvent>, number: String)
    }
}
