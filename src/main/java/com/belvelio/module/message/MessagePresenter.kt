/*
 * Drives the message screen from a Room database held in RoomUtil and a friend API.
 * getMessageSetting replaces the locally stored message settings with the server's copy,
 * loadMessageData relays lists from ChatHelper to the view, and updateMessageList writes one list
 * row back. Each database call goes through safe calls and does nothing while the helper is null.
 */
package com.belvelio.module.message

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.api.FriendAPI
import com.belvelio.base.CallBack
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.util.ParseUtil
import com.belvelio.messagemodule.model.room.MessageList
import com.belvelio.messagemodule.model.room.MessageSetting
import com.belvelio.util.ChatHelper
import com.belvelio.util.RoomUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class MessagePresenter(val messageView: MessageContract.View) : MessageContract.Presenter {
    init {
        // Registering during construction lets the view call its presenter as soon as this object
        // exists.
        messageView.presenter = this
    }

    override fun start() {

    }

    override fun updateMessageList(messageList: MessageList) {
        RoomUtil.mRoomDataBaseHelper?.messageListDao?.updateMessageList(messageList)
    }

    override fun getMessageSetting(activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>) {
        com.belvelio.global.net.RetrofitManageHelp.getAPI(FriendAPI::class.java).getMessageSetting(DataHelper.getUserId()).compose(com.yanxing.networklibrary.Transformer<com.belvelio.bean.MessageSettingData>().iOMainNoProgress(provider))
                .subscribe(object : com.belvelio.global.net.AbstractTokenObserver<com.belvelio.bean.MessageSettingData?>(activity) {
                    override fun onCall(baseModel: com.belvelio.bean.MessageSettingData?) {
                        // The table is cleared before the response is checked, so a reply with no
                        // data leaves no local settings at all.
                        RoomUtil.mRoomDataBaseHelper?.messageSettingDao?.deleteData()
                        if (null != baseModel && null != baseModel.data) {
                            // The data field is parsed as a JSON array of MessageSetting.
                            val settings = ParseUtil.converArrayJson(baseModel.data, MessageSetting::class.java)
                            if (!com.belvelio.baselibrary.util.CommonUtil.isEmpty(settings)) {
                                for (i in 0 until settings.size) {
                                    // Null entries from the parsed array are skipped rather than
                                    // inserted.
                                    if (settings[i] != null) {
                                        RoomUtil.mRoomDataBaseHelper?.messageSettingDao?.insert(settings[i])
                                    }
                                }
                            }
                        }
                    }
                })
    }

    override fun loadMessageData(activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>) {
        ChatHelper.getMessages(activity, provider, object : CallBack<ArrayList<MessageList>> {
            override fun CallBack(obj: ArrayList<MessageList>) {
                messageView.updateData(obj)
            }
        })
    }
}
