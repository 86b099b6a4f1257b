package com.obtafen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.belvelio.api.ConstantAPI;
import com.belvelio.util.AppConfig;
import com.obtafen.base.BaseBroadCastReceiver;
import com.obtafen.base.HayApp;
import com.obtafen.broadreceiver.MessageTypeFrom;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.attr.message.MessageAttr;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.message.rabbitmq.MessageReceiveListener;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.tool.UserInfoUitl;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageService extends Service {
    private UserInfoUitl mUserInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        mUserInfo = HayApp.getInstance().mUserInfo;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RabbitMQManager.newInstance().init(ConstantAPI.messageIp, ConstantAPI.messagePort);

        RabbitMQManager.newInstance().receivedMessage(new MessageReceiveListener() {
            @Override
            public void receivedMessage(String message) {
                //消息接收到的时候执行
                handMessageBody(message);
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void handMessageBody(String body) {
        MessageAttr messageAttr = RabbitMQManager.newInstance().
                analysisMessageAttr(mUserInfo.getUserInfoValue(StaffAttrName.staffId), body);

        if (messageAttr.getType() == 1) {
            handChatMessage((ChatMessageAttr) messageAttr.getBody());
        } else {
            LogFactory.d("MessageService", "非消息类型......");
            MessageTypeFrom messageTypeFrom = new MessageTypeFrom();
            messageTypeFrom.setMessageContact(true);
            messageTypeFrom.setMessageMain(true);
            Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
            intent.putExtra("message", new ChatMessageAttr());
            intent.putExtra("message_type", messageTypeFrom);
            HayApp.getInstance().sendBroadcast(intent);
        }
    }

    private void handChatMessage(ChatMessageAttr messageAttr) {
        messageAttr.setOwnerUserId(    //设置当前用户的ID
                mUserInfo.getUserInfoValue(StaffAttrName.staffId));

        EventBus.getDefault().post(messageAttr);
        messageAttr.setMessageId(messageAttr.getMakeMessageID(
                mUserInfo.getUserInfoValue(StaffAttrName.staffId)));


        HashMap<String, String> messageListMap = new HashMap<>();       //消息所有汇总Map
        MessageTypeFrom messageTypeFrom = new MessageTypeFrom();        //告诉广播哪个表 发生了变化

        String messagetype = messageAttr.getMessageType();            //得到消息类型
        messageListMap.put(DBConfig.DB_SINGLE_MESSAGEID, messageAttr.getMessageId());//消息ID为键

        //从汇总表查询该消息已有的记录
        List<ChatMessageAttr> tempList = MessageManager.newInstance().
                queryData(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, messageListMap);

        if (!StringUtil.isListEmpty(tempList)) {
            /**更新数据*/
            ChatMessageAttr tempAttr = tempList.get(0);
            /*当别人给自己发的时候是当前总数 + 1*/
            int tempNum = Integer.valueOf(tempAttr.getMessageNumber()) + 1;
            /*当自己给别人发的时候是 0*/
            if (HayApp.getInstance() != null) {
                String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
                if (staffId.equals(tempAttr.getFromUserId())) {
                    tempNum = 0;
                }
            }
            /*如果当前正处于该群聊或该联系人的会话，未读数量为 0*/
            String[] id = AppConfig.getGroupIdFromUserId(getApplicationContext());
            // An open one-to-one chat saves "" as the group, and its messages carry no group id.
            if (!"-1".equals(id[0]) && id[0].equals(messageAttr.getGroupId())) {
                tempNum = 0;
            }
            if (!"-1".equals(id[1]) && messageAttr.getFromUserId().equals(id[1])) {
                tempNum = 0;
            }

            messageAttr.setMessageNumber(String.valueOf(tempNum));//更新条数
            MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, messageListMap, messageAttr);//更新消息
        } else {
            /**插入数据*/
            MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, messageAttr);
        }

        if (messagetype.equals(String.valueOf(5))) {
            if (!messageAttr.getFromUserId().equals(mUserInfo.getUserInfoValue(StaffAttrName.staffId))) {
                //存进群聊
                MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, messageAttr);
                messageTypeFrom.setMessageCrow(true);
            }
        } else if (messagetype.equals(String.valueOf(1))) {
            MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, messageAttr);
            messageTypeFrom.setMessageSingle(true);
        } else if (messagetype.equals("2") || messagetype.equals("8")) {
            MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR, messageAttr);
        }

        messageTypeFrom.setMessageList(true);    //告诉广播哪个表 发生了变化
        messageTypeFrom.setMessageMain(true);    //告诉广播 主界面 需要更改了
        Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
        intent.putExtra("message", messageAttr);
        intent.putExtra("message_type", messageTypeFrom);
        HayApp.getInstance().sendBroadcast(intent);
    }
}
