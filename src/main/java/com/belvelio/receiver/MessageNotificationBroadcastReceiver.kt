package com.belvelio.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.util.RouterActivityHelper
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.util.ParseUtil
import com.belvelio.messagemodule.model.MessageBodyAttr
import com.belvelio.module.bookmessage.BookingMessageActivity
import com.belvelio.module.chatmessage.ChatActivity
import com.belvelio.module.newcontact.NewContactActivity
import com.belvelio.module.systemmessagelist.SystemMessageListActivity
import com.belvelio.util.RoomUtil

class MessageNotificationBroadcastReceiver: BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        val messageBodyAttr: MessageBodyAttr = intent.getSerializableExtra("data") as MessageBodyAttr

        val messageType: Int = messageBodyAttr.messageType

        if (messageBodyAttr.messageContentType == Integer.parseInt("4")){
            val urlString = ParseUtil.getLinkUrl(messageBodyAttr.messageParam)
            if (!TextUtils.isEmpty(urlString)){
                RouterActivityHelper
                        .newBuilder()
                        .putExtra(GlobalConstant.WEB_URL, urlString)
                        .startActivity(context,"com.belvelio.module.web.WebActivity")
            }
        }else if (messageType == 2){ //系统消息
            val intent2 = Intent()
            intent2.setClass(context,SystemMessageListActivity::class.java)
            intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent2)

        }else if (messageType == 3){
            val intent1 = Intent()
            intent1.setClass(context, BookingMessageActivity::class.java)
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent1)

        }else if (messageType == 1){
            ChatActivity.toChatUI(context,messageBodyAttr.fromUserId,messageBodyAttr.fromUserName,messageBodyAttr.fromUserIcon)

        }else if (messageType == -1){
            IntentUtils(context)
                    .startActivity(NewContactActivity::class.java)
                    .start()
        }


        clearReadNumber(messageBodyAttr)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(intent.getIntExtra("notificationId", -1))
    }

    private fun clearReadNumber(messageBodyAttr: MessageBodyAttr) {
        val messageType = messageBodyAttr.messageType!!

        val fromUserId: String = if (messageType == 1) {//聊天消息
            messageBodyAttr.fromUserId
        } else {
            messageType.toString()
        }
        RoomUtil.checkInit(DataHelper.context)
        val dataBaseHelper = RoomUtil.mRoomDataBaseHelper

        val list = dataBaseHelper!!.messageListDao.findByMessageId(fromUserId)
        if (!CommonUtil.isEmpty(list)) {
            list[0].messageNumber = 0
            dataBaseHelper.messageListDao.updateMessageList(list[0])
        }
    }

    companion object {

        val ACTION = "NOTIFICATION_CLICK"
    }
}
