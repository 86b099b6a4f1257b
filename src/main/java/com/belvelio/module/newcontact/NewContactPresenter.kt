/*
 * Fetches friend records and phone contacts through ChatHelper.loadFriend, filters the records and
 * merges both into one list for the view. Accepting a request posts "confirmFriend" to the friend
 * API, then sends a chat message, reloads the list and posts NotifyGetNewFriendApply on the event
 * bus. The init block assigns this presenter to the view, so constructing it is the whole setup.
 */
package com.belvelio.module.newcontact

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.api.FriendAPI
import com.belvelio.base.CallBack
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.bean.AddFriendResult
import com.belvelio.bean.Contacts
import com.belvelio.bean.ContactsAttr
import com.belvelio.chat.R
import com.belvelio.global.bean.NotifyGetNewFriendApply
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

class NewContactPresenter(view: NewContactContract.View) : NewContactContract.Presenter {
    private var view: NewContactContract.View

    init {
        this.view = view;
        // The activity never assigns its presenter field itself, so this is the only place it
        // becomes usable.
        getView().presenter = this
    }

    fun getView(): NewContactContract.View {
        return view
    }

    /**
     * 获取新的联系人列表
     */
    override fun getNewContactList(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>) {
       // When the callback receives null, the view is not updated and addressBookData is left
       // unchanged.
       ChatHelper.loadFriend(activity,lifecycleProvider,true,object: CallBack<Contacts?> {
           override fun CallBack(data: Contacts?) {
               if(data!=null){
                   val mData = ArrayList<ContactsAttr>()
                   if(!CommonUtil.isEmpty(data.data)) {
                       for (i in 0 until data.data.size) {
                           val contactData = data.data[i]
                           val userId = DataHelper.getUserId()
                           //去除自己发起的记录，好友状态为1的除外
                           if (!(userId == contactData.snUserid && contactData.friendStatus != 1)) {
                               mData.add(contactData)
                           }
                       }
                   }
                   //处理手机联系人
                   if(!CommonUtil.isEmpty(data.spare)){
                       for (i in 0 until data.spare.size){
                           // Each phone contact becomes a status-0 record with the phone_contact
                           // message, which is the marker the activity uses to show the Add
                           // button.
                           val attr = ContactsAttr()
                           attr.snFriendid = data.spare[i].userId
                           attr.snUserid = DataHelper.getUserId()
                           attr.verificationMessage = activity.resources.getString(R.string.phone_contact)
                           attr.friendNickName = data.spare[i].userNickName
                           attr.friendStatus = 0
                           attr.friendIco = data.spare[i].userIcon
                           mData.add(attr)

                       }
                   }
                   // Friend records come first in the list, followed by phone contacts, in the
                   // order they were received.
                   getView().updateUI(mData)
                  // The cache stores the unfiltered data.data, including the records removed from
                  // the displayed list.
                  ChatHelper.addressBookData = data.data
               }
           }

       })
    }
    /**
     * 同意联系人好友验证
     */
    override fun acceptFriendVerification(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, contactsAttr: ContactsAttr) {
        // The record's snUserid and snFriendid are sent, with the last two arguments null. The
        // Transformer binds the request to lifecycleProvider and the activity's fragment manager.
        RetrofitManageHelp.getAPI(FriendAPI::class.java).addFriendByStaffId("confirmFriend", contactsAttr.snUserid, contactsAttr.snFriendid, null, null)
                .compose(Transformer<AddFriendResult>().iOMainHasProgress(lifecycleProvider, activity.supportFragmentManager))
                .subscribe(object: AbstractTokenObserver<AddFriendResult>(activity,activity.supportFragmentManager){
                    override fun onCall(addFriendResult: AddFriendResult) {
                        //同意添加好友后自动发送一条同意的消息过去

                        sendAgreeMessage(contactsAttr)
                        // The reload rebuilds the whole list so the accepted row is redrawn with
                        // its updated status.
                        getNewContactList(activity,lifecycleProvider)
                        EventBusUtil.getDefault().post(NotifyGetNewFriendApply())
                    }

                })
    }

    fun sendAgreeMessage(contactsAttr: ContactsAttr) {
        // The message is addressed to the record's snUserid and uses friendIco and friendNickName
        // for display.
        val createMessage1 = ChatHelper.createMessage1("我已经同意你的加好友请求，我们可以发消息啦", contactsAttr.friendIco, contactsAttr.snUserid, contactsAttr.friendNickName)
        createMessage1.type = 1
        // The message is written to local storage and the message fragment before sending, so it
        // shows locally whatever the send result.
        ChatHelper.insertSingleMessageUpdateMessageFragment(createMessage1.body)
        // Both listener callbacks are empty, so neither success nor failure of the send triggers
        // anything further here.
        RabbitMQManager.sendMessage(MessageType(contactsAttr.snUserid), createMessage1, object : OnMessageSendListener {
            override fun sendSuccess(uid: Long, isChatRoom: Boolean) {

            }

            override fun sendFail(errorInfo: String, uid: Long, isChatRoom: Boolean) {

            }

        })
    }
}
