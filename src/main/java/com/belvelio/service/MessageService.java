/*
 * Keeps a RabbitMQ connection alive from a started service and turns each incoming message into
 * local state changes, event-bus posts and notifications. onCreate configures the broker, each
 * start command connects, and a successful connection subscribes a listener that hands every
 * MessageAttr to handMessageBody. That method branches on the message type: chat (1), friend
 * request (2), friend removal (3) and login elsewhere (4) edit the cached address book or check
 * the token, and chat bodies continue into handChatMessage, which updates the Room conversation
 * list and the per-conversation tables. Except for type 4, the message is then posted on the event
 * bus and may be shown through showNotice.
 */
package com.belvelio.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.bean.ContactsAttr;
import com.belvelio.bean.MessageTypeFrom;
import com.belvelio.chat.R;
import com.belvelio.global.bean.NotifyGetNewFriendApply;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.net.BackendInterceptor;
import com.belvelio.global.util.GlobalUtil;
import com.belvelio.messagemodule.OnMessageReceive2Listener;
import com.belvelio.messagemodule.RabbitMQManager;
import com.belvelio.messagemodule.base.OnConnectListener;
import com.belvelio.messagemodule.model.MessageAttr;
import com.belvelio.messagemodule.model.MessageBodyAttr;
import com.belvelio.messagemodule.model.room.MessageList;
import com.belvelio.messagemodule.model.room.MessageSetting;
import com.belvelio.messagemodule.util.MessageUtil;
import com.belvelio.receiver.MessageNotificationBroadcastReceiver;
import com.belvelio.util.ChatHelper;
import com.belvelio.util.RoomUtil;
import com.yanxing.networklibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * 消息服务
 */
public class MessageService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // The broker host follows the backend setting (system property belvelio.backend), as every
        // server address does; without it the address written here is used.
        String brokerHost = HttpUrl.get(BackendInterceptor.redirect("http://rabbitmq.service.example/")).host();
        // Port 5672 is the standard AMQP port; this only configures the manager, and the
        // connection itself is opened from onStartCommand.
        RabbitMQManager.INSTANCE.init(brokerHost, 5672, "rabbitmq", "YOUR_RABBITMQ_PASSWORD");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command opens a new connection attempt, so starting the service again
        // reconnects.
        startConnect();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Subscribes to messages only after the broker reports success; every failure calls this
     * method again right away, with no delay and no attempt limit.
     */
    private void startConnect() {
        RabbitMQManager.INSTANCE.startConnect(new OnConnectListener() {
            @Override
            public void connectSuccess() {
                LogUtil.d("MessageService", "连接消息服务器成功");
                RabbitMQManager.INSTANCE.receiveMessage(new OnMessageReceive2Listener() {
                    @Override
                    public void receivedMessage(MessageAttr messageAttr) {
                        Log.d("MessageService", "新的消息" + messageAttr.getBody().getMessageContent());
                        // Each message is logged with its content before handMessageBody
                        // dispatches it.
                        handMessageBody(messageAttr);
                    }
                });
            }

            @Override
            public void connectFail(String msg) {
                LogUtil.d("MessageService", msg);
                startConnect();
            }
        });
    }

    /**
     * Handles one broker message by its type, updates state, posts it on the event bus and decides
     * whether to show a system notification; type 4 returns early and takes no part in the later
     * steps.
     */
    private void handMessageBody(MessageAttr messageAttr) {
        if (messageAttr.getType() == 1) {
            //聊天
            if (messageAttr.getBody().getMessageContent().equals("我已经同意你的加好友请求，我们可以发消息啦")) {
                // When a chat message carries the fixed acceptance text, the sender is written
                // into the cached address book as friend status 1. Only the first entry with the
                // same friend id is removed before appending, so the list does not hold the sender
                // twice.
                List<ContactsAttr> addRessBookDataList = ChatHelper.INSTANCE.getAddressBookData();
                if (CommonUtil.isEmpty(addRessBookDataList)) {
                    addRessBookDataList = new ArrayList<>();
                }
                for (int i = 0; i < addRessBookDataList.size(); i++) {
                    if (addRessBookDataList.get(i).getSnFriendid().equals(messageAttr.getBody().getFromUserId())) {
                        addRessBookDataList.remove(i);
                        break;
                    }
                }
                ContactsAttr contactsAttr = new ContactsAttr();
                contactsAttr.setSnFriendid(messageAttr.getBody().getFromUserId());
                contactsAttr.setFriendStatus(1);
                addRessBookDataList.add(contactsAttr);
                ChatHelper.INSTANCE.setAddressBookData(addRessBookDataList);
            }
            // Every type 1 message, the acceptance text included, is then stored as chat content.
            handChatMessage(messageAttr.getBody());
        } else if (messageAttr.getType() == 2) {
            //好友申请
            EventBusUtil.getDefault().post(new NotifyGetNewFriendApply());
            // A friend request is announced on the event bus first, then the sender is cached with
            // friend status 1 in the same remove-then-append way as an accepted request.
            List<ContactsAttr> addRessBookDataList = ChatHelper.INSTANCE.getAddressBookData();
            if (CommonUtil.isEmpty(addRessBookDataList)) {
                addRessBookDataList = new ArrayList<>();
            }
            for (int i = 0; i < addRessBookDataList.size(); i++) {
                if (addRessBookDataList.get(i).getSnFriendid().equals(messageAttr.getBody().getFromUserId())) {
                    addRessBookDataList.remove(i);
                    break;
                }
            }
            ContactsAttr contactsAttr = new ContactsAttr();
            contactsAttr.setSnFriendid(messageAttr.getBody().getFromUserId());
            contactsAttr.setFriendStatus(1);
            addRessBookDataList.add(contactsAttr);
            ChatHelper.INSTANCE.setAddressBookData(addRessBookDataList);
        } else if (messageAttr.getType() == 3) {
            //删除好友
            List<ContactsAttr> addRessBookDataList = ChatHelper.INSTANCE.getAddressBookData();
            // Removes only the first entry matching the sender; an empty list is written back
            // unchanged.
            if (!CommonUtil.isEmpty(addRessBookDataList)) {
                for (int i = 0; i < addRessBookDataList.size(); i++) {
                    if (addRessBookDataList.get(i).getSnFriendid().equals(messageAttr.getBody().getFromUserId())) {
                        addRessBookDataList.remove(i);
                        break;
                    }
                }
            }
            ChatHelper.INSTANCE.setAddressBookData(addRessBookDataList);
        } else if (messageAttr.getType() == 4) {
            //其他设备已登录
            if (!messageAttr.getBody().getMessageContent().equals(DataHelper.INSTANCE.getUserToken())) {
                //不是当前token,就需要下线重新登陆
                GlobalUtil.INSTANCE.checkUserToken();
            }
            // Type 4 carries a token: if it differs from the stored one, checkUserToken runs. It
            // is never posted or notified.
            return;
        }
        // Every other type, including values outside 1 to 4, reaches this point and is posted
        // whole.
        EventBusUtil.getDefault().post(messageAttr);
        //初始化通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel ids are the package name followed by 3, 8 or 11; calling this on every
            // message creates no duplicates because the platform keeps one channel per id.
            createNotificationChannel(DataHelper.INSTANCE.getPackageName() + String.valueOf(3), "预约消息", NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel(DataHelper.INSTANCE.getPackageName() + String.valueOf(8), "优惠消息", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel(DataHelper.INSTANCE.getPackageName() + String.valueOf(11), "订单消息", NotificationManager.IMPORTANCE_DEFAULT);
        }
        // Builds the settings key from the body's message type, plus the sender id only for single
        // chats (type 1); there a non-numeric sender id makes Integer.parseInt throw.
        String recordId = MessageUtil.initRecordId(messageAttr.getBody().getMessageType(), messageAttr.getBody().getMessageType() == 1 ? Integer.parseInt(messageAttr.getBody().getFromUserId()) : 0);
        List<MessageSetting> list = RoomUtil.INSTANCE.getMRoomDataBaseHelper().getMessageSettingDao().queryByRecordId(recordId);
        // Precedence groups this as (app in background and the conversation has no setting or is
        // not ignored) or a friend request, so friend requests notify even in the foreground.
        if (CommonUtil.isBackground(getApplicationContext()) && (CommonUtil.isEmpty(list) || !list.get(0).isIgnore()) || messageAttr.getType() == 2) {
            // Friend requests get body type -1 before the body is handed to the notification.
            if (messageAttr.getType() == 2) {
                messageAttr.getBody().setMessageType(-1);
            }
            // Chat messages whose body type is 1 or 5 use the "chat" tag; everything else, friend
            // requests included, uses "subscribe".
            showNotice(messageAttr.getBody(), (messageAttr.getType() == 1 && (messageAttr.getBody().getMessageType().equals(1) || messageAttr.getBody().getMessageType().equals(5))) ? "chat" : "subscribe");
        }
    }

    /**
     * Updates the Room conversation list for one chat body and stores the message in its single or
     * group table. A single chat (type 1) is keyed by the sender id, while other types use the
     * type number as text.
     */
    private void handChatMessage(MessageBodyAttr body) {
        MessageTypeFrom messageTypeFrom = new MessageTypeFrom();
        Integer messageType = body.getMessageType();
        String messageId;
        if (messageType == 1) {
            messageId = body.getFromUserId();
        } else {
            messageId = String.valueOf(messageType);
        }
        // If the Room helper is not ready, the message is neither stored nor posted.
        if (RoomUtil.INSTANCE.getMRoomDataBaseHelper() != null) {
            List<MessageList> list = RoomUtil.INSTANCE.getMRoomDataBaseHelper().getMessageListDao().findByMessageId(messageId);
            // Index 0 holds the group currently linked to the user and index 1 the single-chat
            // partner; "-1" in either slot means none.
            String[] strArray = ChatHelper.INSTANCE.getGroupIdFromUserId(getApplicationContext());
            // true makes the stored counter grow below; it turns false only when the message
            // belongs to the linked group or comes from the linked single-chat partner.
            boolean isRead = true;
            if ("-1".equals(strArray[0])) {
                //当前没有群聊关联
                isRead = true;
            } else {
                if (body.getGroupId().equals(strArray[0])) {
                    isRead = false;
                } else {
                    isRead = true;
                }
            }
            // The notice sound plays only for single chats (type 1) when no single chat is linked.
            if ("-1".equals(strArray[1])) {
                //当前没有单聊聊关联
                if (messageType == 1) {
                    GlobalUtil.INSTANCE.playNotice(getApplicationContext());
                }
            } else {
                String fromUserId = body.getFromUserId();
                if (strArray[1].equals(fromUserId)) {
                    isRead = false;
                }
            }
            if (!CommonUtil.isEmpty(list)) {
                MessageList messageList = list.get(0);
                // Example: an existing entry with count 3 becomes 4 for a message outside the
                // linked chat, or resets to 0 for one inside it; the preview fields are
                // overwritten in both cases.
                messageList.setMessageNumber(isRead ? messageList.getMessageNumber() + 1 : 0);
                messageList.setMessageContent(body.getMessageContent());
                messageList.setMessageTime(body.getMessageTime());
                messageList.setMessageTitle(body.getFromUserName());
                messageList.setMessageIcon(body.getFromUserIcon());
                RoomUtil.INSTANCE.getMRoomDataBaseHelper().getMessageListDao().updateMessageList(messageList);
            } else {
                // With no row for this message id, a new list entry is inserted instead.
                MessageList messageList = MessageUtil.getMessageList(body, DataHelper.INSTANCE.getUserId(), isRead);
                RoomUtil.INSTANCE.getMRoomDataBaseHelper().getMessageListDao().insert(messageList);
            }

            // Group messages (type 5) sent by the current user are not stored again, so only
            // others' group messages enter the group table.
            if (messageType == 5) {
                if (!body.getFromUserId().equals(DataHelper.INSTANCE.getUserId())) {
                    RoomUtil.INSTANCE.getMRoomDataBaseHelper().getCrowdMessageDao().insert(MessageUtil.getCrowdMessage(body));
                    messageTypeFrom.setMessageCrow(true);
                }
            } else if (messageType == 1) {
                RoomUtil.INSTANCE.getMRoomDataBaseHelper().getSingleMessageDao().insert(MessageUtil.getSingleMessage(body));
                messageTypeFrom.setMessageSingle(true);
            }
            // The body is posted after the database writes, so subscribers see the updated rows.
            EventBusUtil.getDefault().post(body);
        }
    }

    /**
     * Builds a notification whose tap sends a broadcast carrying the message body to
     * MessageNotificationBroadcastReceiver.
     */
    private void showNotice(MessageBodyAttr messageBody, String tag) {

        String title = messageBody.getTitle();
        String content = messageBody.getMessageContent();

        // Naming the component makes the broadcast explicit, so only this app's receiver gets it.
        Intent intent = new Intent(MessageNotificationBroadcastReceiver.Companion.getACTION());
        ComponentName componentName = new ComponentName(getPackageName(), MessageNotificationBroadcastReceiver.class.getName());
        intent.setComponent(componentName);
        intent.putExtra("notificationId", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", messageBody);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous PendingIntent, so a tap
        // always delivers the newest body.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(DataHelper.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        //获取通知管理器
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // An empty title falls back to "通知" and empty content to an empty string.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
        remoteViews.setImageViewResource(R.id.icon, R.mipmap.about_icon);
        remoteViews.setTextViewText(R.id.title, TextUtils.isEmpty(title) ? "通知" : title);
        remoteViews.setTextViewText(R.id.content, TextUtils.isEmpty(content) ? "" : content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the tag ("chat" or "subscribe") and its name is the message title,
            // falling back to "通知".
            NotificationChannel notificationChannel = new NotificationChannel(tag, TextUtils.isEmpty(title) ? "通知" : title, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setVibrationPattern(new long[]{100, 100, 200});
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationChannel.enableLights(true); //闪光
            notificationChannel.setShowBadge(true);
            notificationChannel.enableVibration(true);//是否振动
            //将消息管理器和通知关联起来
            notificationManager.createNotificationChannel(notificationChannel); //创建管道
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), tag)
                    .setSmallIcon(R.mipmap.appicon)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setCustomContentView(remoteViews)
                    .setAutoCancel(true)
                    .build();
            // A fixed id of 1 means each new notice replaces the previous one rather than
            // stacking.
            notificationManager.notify(1, notification);
        } else {
            // Below API 26 NotificationCompat ignores the channel id and uses the builder's
            // default sound, vibration and lights.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
            builder.setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.default_head)
                    .setContentTitle(messageBody.getTitle())
                    .setContentText(messageBody.getMessageContent())
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Also a fixed id, 0, so older platforms likewise show only the latest notice.
            notificationManager.notify(0, builder.build());
        }
    }

    /**
     * Only reached behind the API 26 check in handMessageBody; the channel keeps the name and
     * importance passed in.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channel_id, String channel_name, int importance) {
        int channelImportance = importance;
        NotificationChannel channel = new NotificationChannel(channel_id, channel_name, channelImportance);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }


    /**
     * Returns null because the service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
