/*
 * Defines the view-presenter pair for the address book: the presenter loads friends for an
 * activity's lifecycle, and the view receives the list.
 */
package com.belvelio.module.addressbook

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.bean.ContactsAttr
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface AddressBookContract {
    interface Presenter{
        fun loadAddressBook(activity: AppCompatActivity,lifecycleProvider: LifecycleProvider<ActivityEvent>)
    }

    interface View:BaseView<AddressBookContract.Presenter>{
        /**
         * The list may be null when loading gave no result.
         */
        fun updateUI(list: List<ContactsAttr>?)
    }
}
