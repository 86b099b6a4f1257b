/*
 * Deletes a friend on the server and, once the call succeeds, updates local state to match. The
 * request goes through a Transformer that is bound to the caller's lifecycle provider and shows
 * progress on its fragment manager. AbstractTokenObserver passes the successful result to onCall.
 * onCall removes the friend from ChatHelper's in-memory address book, posts a refresh event and
 * closes the activity. It then sends a type-3 message for that friend through RabbitMQManager.
 */
package com.belvelio.module.frienddetail

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.api.FriendAPI
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.bean.ContactsAttr
import com.belvelio.bean.EventBusRefreshData
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.messagemodule.MessageType
import com.belvelio.messagemodule.RabbitMQManager
import com.belvelio.messagemodule.base.OnMessageSendListener
import com.belvelio.util.ChatHelper
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.model.BaseModel

class FriendDetailPresenter(val view: FriendDetailContract.View): FriendDetailContract.Presenter {
    /**
     * The activity relies on this assignment to fill its lateinit presenter.
     */
    init {
        view.presenter = this
    }

    override fun deleteFriend(
        activity: AppCompatActivity,
        lifecycleProvider: LifecycleProvider<ActivityEvent>,
        friendId: String,
        friendIcon: String?,
        friendName: String?
    ) {
        RetrofitManageHelp.getAPI(FriendAPI::class.java).deleteFriendById(DataHelper.getUserId(),friendId)
            .compose(Transformer<BaseModel>().iOMainHasProgress(lifecycleProvider, activity.supportFragmentManager))
            .subscribe(object : AbstractTokenObserver<BaseModel>(activity, activity.supportFragmentManager){
                override fun onCall(baseModel: BaseModel) {

                    //删除好友后本地通知删除成功
                    val attr = ChatHelper.createMessage1("", friendIcon, friendId, friendName).apply {
                        type = 3
                    }

                    //更新本地内存的数据
                    var contacts = ChatHelper.addressBookData
                    // If addressBookData is null, no list is rebuilt or stored, but the refresh
                    // event and message still go out.
                    contacts?.let {
                        // Removal works on a copy that then replaces addressBookData, so the list
                        // that was read is never changed in place.
                        var data = ArrayList<ContactsAttr>().apply {
                            addAll(it)
                        }
                        // Indices of it and data match because data is a full copy. Only the first
                        // entry with a matching snFriendid is removed, and with no match the copy
                        // is stored unchanged.
                        for (i in 0 until it.size){
                            if (it[i].snFriendid == friendId){
                                data.removeAt(i)
                                break
                            }
                        }
                        ChatHelper.addressBookData = data
                    }
                    //本地刷新通讯录
                    EventBusUtil.getDefault().post(EventBusRefreshData())
                    // The activity closes before the message is sent. sendSuccess and sendFail do
                    // nothing, so the outcome of the send is not acted on here.
                    activity.finish()
                    RabbitMQManager.sendMessage(MessageType(friendId), attr, object : OnMessageSendListener{
                        override fun sendSuccess(id: Long, flag: Boolean) {

                        }

                        override fun sendFail(errorInfo: String, id: Long, flag: Boolean) {

                        }
                    })
                }

            })
    }

}
