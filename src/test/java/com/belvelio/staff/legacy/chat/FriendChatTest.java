package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.FriendChatActivity;
import com.obtafen.library.R;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.GetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The older one-to-one chat: a text typed to a friend goes over the broker to the friend's queue and into the local store; her answer shows in the open chat. */
@RunWith(RobolectricTestRunner.class)
public class FriendChatTest {

    private static final String FRIEND_QUEUE = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + "22";

    /** Tony陈's chat with 芳芳 open, with his message service on and her queue emptied and bound to her exchange. */
    private static Activity chatWithFangfang(Connection connection, Channel channel) throws Exception {
        channel.queueDeclare(FRIEND_QUEUE, true, false, false, null);
        channel.queuePurge(FRIEND_QUEUE);
        OlderChat.startMessageService();
        Activity chat = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FriendChatActivity.class)
                .putExtra("friendid", "22").putExtra("friendname", "芳芳").putExtra("friendicon", ""));
        // the screen declares the friend's exchange and binds the friend's queue in the background
        assertTrue(Screens.waitFor(() -> OlderChat.bound(connection, RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + "22",
                RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY + "22", FRIEND_QUEUE)));
        return chat;
    }

    @Test
    public void textReachesTheFriendsQueueAndTheConversation() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            Channel channel = connection.createChannel();
            String myQueue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + "21";
            channel.queueDeclare(myQueue, true, false, false, null);
            channel.queuePurge(myQueue);
            Activity chat = chatWithFangfang(connection, channel);
            ((EditText) chat.findViewById(R.id.activity_friend_foot_content)).setText("今晚加班吗");
            chat.findViewById(R.id.activity_friend_foot_send).performClick();

            ListView list = chat.findViewById(R.id.friend_follow_content);
            assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1));
            assertEquals("", ((EditText) chat.findViewById(R.id.activity_friend_foot_content)).getText().toString());
            GetResponse got = channel.basicGet(FRIEND_QUEUE, true);
            assertNotNull(got);
            assertTrue(new String(got.getBody(), StandardCharsets.UTF_8).contains("今晚加班吗"));
            HashMap<String, String> where = new HashMap<>();
            where.put(DBConfig.DB_SINGLE_RECEIVE_USERID, "22");
            ChatMessageAttr sent = (ChatMessageAttr) MessageManager.newInstance().queryData(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, where).get(0);
            assertEquals("今晚加班吗", sent.getMessageContent());
            assertEquals("Tony陈", sent.getFromUserName()); // his nickname, as his friends know him
            assertEquals("1", sent.getUploaded()); // stored as sent: closing the chat leaves it so

            // the friend answers as her chat screen sends (her app binds my queue to my exchange): the open chat shows it
            String exchange = RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + "21", key = RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY + "21";
            channel.exchangeDeclare(exchange, "direct", true);
            channel.queueBind(myQueue, exchange, key);
            assertTrue(Screens.waitFor(() -> OlderChat.consumers(channel, myQueue) > 0));
            // a friend request (it has no body, as AddFriendActivity sends it) comes first: the chat still gets her answer
            channel.basicPublish(exchange, key, null, "{\"type\":2}".getBytes(StandardCharsets.UTF_8));
            String answer = "{\"messageType\":\"1\",\"messageContentType\":\"1\",\"fromUserId\":\"22\",\"fromUserName\":\"芳芳\","
                    + "\"receiveUserId\":\"21\",\"messageContent\":\"不加班\",\"messageTime\":\"2026-12-17 08:05:00\"}";
            channel.basicPublish(exchange, key, null, ("{\"type\":1,\"body\":" + org.json.JSONObject.quote(answer) + "}").getBytes(StandardCharsets.UTF_8));
            assertTrue(OlderChat.waitForRow(list, R.id.from_message_text, "不加班"));
            // an answer sent late yesterday, less than a day ago, is labelled as yesterday's
            answer = answer.replace("不加班", "昨晚到家了").replace("2026-12-17 08:05:00", java.time.LocalDate.now().minusDays(1) + " 23:59:59");
            channel.basicPublish(exchange, key, null, ("{\"type\":1,\"body\":" + org.json.JSONObject.quote(answer) + "}").getBytes(StandardCharsets.UTF_8));
            assertTrue(OlderChat.waitForRow(list, R.id.from_message_text, "昨晚到家了"));
            assertEquals("昨天 23:59", ((TextView) OlderChat.row(list, R.id.from_message_text, "昨晚到家了").findViewById(R.id.message_time)).getText().toString());
        } finally {
            OlderChat.close(connection);
        }
    }

    @Test
    public void aHeldVoiceButtonSendsAVoiceMessageToTheFriendsQueue() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            Channel channel = connection.createChannel();
            Activity chat = chatWithFangfang(connection, channel);
            chat.findViewById(R.id.activity_foot_voice).performClick(); // to voice input
            com.belvelio.staff.Views.hold(chat.findViewById(R.id.activity_foot_button), 3000); // no microphone here: an empty recording
            ListView list = chat.findViewById(R.id.friend_follow_content);
            assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1));
            GetResponse[] got = new GetResponse[1];
            assertTrue(Screens.waitFor(() -> {
                try {
                    return (got[0] = channel.basicGet(FRIEND_QUEUE, true)) != null;
                } catch (java.io.IOException e) {
                    return false;
                }
            }));
            assertTrue(new String(got[0].getBody(), StandardCharsets.UTF_8).contains("voiceTime"));
        } finally {
            OlderChat.close(connection);
        }
    }

    @Test
    public void aVoiceMessageSentWhileTheBrokerIsDownIsMarkedFailed() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            java.net.ServerSocket free = new java.net.ServerSocket(0);
            int closedPort = free.getLocalPort();
            free.close();
            RabbitMQManager.newInstance().init("127.0.0.1", closedPort); // no broker answers there
            Activity chat = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FriendChatActivity.class)
                    .putExtra("friendid", "22").putExtra("friendname", "芳芳").putExtra("friendicon", ""));
            chat.findViewById(R.id.activity_foot_voice).performClick();
            com.belvelio.staff.Views.hold(chat.findViewById(R.id.activity_foot_button), 3000);
            ListView list = chat.findViewById(R.id.friend_follow_content);
            assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1));
            // the bubble shows as failed instead of waiting for ever
            assertTrue(Screens.waitFor(() -> "-1".equals(((ChatMessageAttr) list.getAdapter().getItem(0)).getUploaded())));
        } finally {
            OlderChat.close(connection);
        }
    }
}
