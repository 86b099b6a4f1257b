/*
 * Searches for a user by phone number through FriendAPI and reports back to the add-contact view.
 * The request is composed with a transformer given the activity's lifecycle provider and fragment
 * manager. Its outcome is split between a success callback that fills the view and a status
 * callback that shows toasts.
 */
package com.belvelio.module.addcontact

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.api.FriendAPI
import com.belvelio.bean.AddFriendResult
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.util.ToastUtil

class AddContactsPresenter constructor(val addContractsView: AddContactsContract.View): AddContactsContract.Presenter {
    /**
     * Registers itself on the view at construction, so the view's presenter is set even if the
     * view never assigns it.
     */
    init {
        addContractsView.presenter = this
    }
    override fun searchContracts(activity: AppCompatActivity,rxLifecycle: LifecycleProvider<ActivityEvent>, number: String) {
        val api = RetrofitManageHelp.getAPI(FriendAPI::class.java)
        // Sends the action searchFriendByPhone with the current user id and the number; the two
        // middle arguments are passed as null.
        api.addFriendByStaffId("searchFriendByPhone",DataHelper.getUserId(),null,null,number)
                .compose(Transformer<AddFriendResult>().iOMainHasProgress(rxLifecycle,activity.supportFragmentManager))
                .subscribe(object :AbstractTokenObserver<AddFriendResult>(activity,activity.supportFragmentManager){
                    override fun onStatus0(r: AddFriendResult?) {
                        super.onStatus0(r)
                        // Status "2" shows the server's message. Any other status, or a null
                        // response, shows the raw status text.
                        if (r != null && r.status == "2") {
                            ToastUtil.showToast(activity, r.message)
                        } else {
                            ToastUtil.showToast(activity, r?.status)
                        }
                    }

                    // Passes the full result to the view, which parses its operation field to
                    // choose the action button.
                    override fun onCall(t: AddFriendResult) {
                        addContractsView.showSearchResult(t)
                    }

                })
    }
}
