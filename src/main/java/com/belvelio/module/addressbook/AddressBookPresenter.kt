/*
 * Fetches friends through ChatHelper.loadFriend with the activity's lifecycle and hands the
 * result's data to the view, or null when the callback receives nothing.
 */
package com.belvelio.module.addressbook

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.base.CallBack
import com.belvelio.bean.Contacts
import com.belvelio.util.ChatHelper
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class AddressBookPresenter(val view: AddressBookContract.View) : AddressBookContract.Presenter{
    init {
        // Creating the presenter is enough to wire it, because it sets itself on the view here.
        view.presenter = this
    }
    override fun loadAddressBook(activity: AppCompatActivity,lifecycleProvider: LifecycleProvider<ActivityEvent>) {
        ChatHelper.loadFriend(activity,lifecycleProvider,true,object : CallBack<Contacts?> {
            override fun CallBack(`object`: Contacts?) {
                if(`object`!=null) {
                    view.updateUI(`object`.data)
                }
                else
                    view.updateUI(null)
            }
        })
    }
}
