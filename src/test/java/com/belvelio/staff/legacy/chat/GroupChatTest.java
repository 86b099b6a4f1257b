/*
 * Prepares the broker side of seeded group 301 as its owner's app would have: user 21's receive
 * queue is declared, purged and bound to the group's fanout exchange. The test then opens the
 * group list, clicks the group to capture the CrowdMessageActivity intent, starts it and sends a
 * text. It checks that the local message store holds the text as sent. Last, it publishes a
 * member's message to the exchange in the envelope the app reads and waits for it to appear in the
 * open chat.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.crowd.CrowdListActivity;
import com.obtafen.activity.message.crowd.CrowdMessageActivity;
import com.obtafen.library.R;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The older group chats: my groups from the stand-in, a text sent to a group over its fanout exchange, a member's answer shown. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Test
    public void groupListOpensTheGroupWhereATextIsSent() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            Channel channel = connection.createChannel();
            String myQueue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + "21";
            channel.queueDeclare(myQueue, true, false, false, null);
            // The purge keeps messages from earlier runs out of the queue, so the service cannot
            // consume and show them.
            channel.queuePurge(myQueue);
            // as the owner's app left the seeded group when she made it: its exchange, every member's queue bound to it
            String exchange = RabbitMQManager.MESSAGE_CROWD_EXCHANGE + "301";
            // A fanout exchange ignores routing keys, hence the empty key when binding here and
            // when publishing later.
            channel.exchangeDeclare(exchange, "fanout", true);
            channel.queueBind(myQueue, exchange, "");
            OlderChat.startMessageService();
            Activity groups = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CrowdListActivity.class));
            ListView list = groups.findViewById(R.id.swipe_target);
            assertTrue(OlderChat.waitForRow(list, R.id.tv_crowd_name, "静安店同事群"));
            int position = OlderChat.rowIndex(list, R.id.tv_crowd_name, "静安店同事群");
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            Intent open = OlderChat.started(groups, CrowdMessageActivity.class);
            // The group id travels as a string extra.
            assertEquals("301", open.getStringExtra("crowdId"));

            Activity chat = Screens.start(open);
            ((EditText) chat.findViewById(R.id.gmb_edittext)).setText("下午三点开会");
            chat.findViewById(R.id.gmb_send).performClick();
            ListView messages = chat.findViewById(R.id.mam_listview);
            assertTrue(Screens.waitFor(() -> messages.getAdapter().getCount() > 0));
            HashMap<String, String> where = new HashMap<>();
            where.put(DBConfig.DB_CROWD_GROUPID, "301");
            where.put(DBConfig.DB_SINGLE_FROME_USERID, "21");
            // Queries by group id and sender id 21; if the send was not stored, get(0) on the
            // empty result fails the test with an exception.
            ChatMessageAttr sent = (ChatMessageAttr) MessageManager.newInstance().queryData(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, where).get(0);
            assertEquals("下午三点开会", sent.getMessageContent());
            assertEquals("1", sent.getUploaded()); // stored as sent: closing the chat leaves it so

            // 芳芳 answers in the group: the open group chat shows it
            assertTrue(Screens.waitFor(() -> OlderChat.consumers(channel, myQueue) > 0));
            String answer = "{\"messageType\":\"5\",\"messageContentType\":\"1\",\"fromUserId\":\"22\",\"fromUserName\":\"芳芳\","
                    + "\"groupId\":\"301\",\"messageContent\":\"收到\",\"messageTime\":\"2026-12-17 08:06:00\"}";
            // JSONObject.quote makes the inner message a JSON string literal, so "body" holds a
            // string of JSON rather than a nested object.
            channel.basicPublish(exchange, "", null, ("{\"type\":1,\"body\":" + JSONObject.quote(answer) + "}").getBytes(StandardCharsets.UTF_8));
            assertTrue(OlderChat.waitForRow(messages, R.id.from_message_text, "收到"));
        } finally {
            OlderChat.close(connection);
        }
    }
}
