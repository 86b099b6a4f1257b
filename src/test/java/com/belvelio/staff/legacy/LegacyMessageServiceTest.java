/*
 * Connects to the message broker directly, prepares staff's receive queue, starts the older
 * MessageService, and publishes a single chat message to it. The test then checks that the message
 * reached the listener registered on MessageBroadCastRevicer and that one row with its id was
 * stored. The finally block disconnects the service and waits for the queue to have no consumer,
 * then closes the test's own connection.
 */
package com.belvelio.staff.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.base.HayApp;
import com.obtafen.broadreceiver.MessageBroadCastRevicer;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.service.MessageService;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The older message service: a chat message on the broker reaches the older screens' receiver and message store. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMessageServiceTest {

    @Test
    public void chatMessageFromTheBrokerReachesTheReceiverAndTheStore() throws Exception {
        Session.login(Session.STAFF);
        final String me = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // The receive queue's name is RabbitMQManager's prefix followed by the signed-in staff id.
        final String queue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + me;
        final List<ChatMessageAttr> pulled = new ArrayList<>();
        // Messages that MessageBroadCastRevicer hands to its message-list listener are collected
        // in pulled.
        MessageBroadCastRevicer.setMessagePullListener(MessageBroadCastRevicer.MessageListenerFrom.MESSAGE_FROM_MESSAGELIST, pulled::add);
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        factory.setUsername("rabbitmq");
        factory.setPassword("YOUR_RABBITMQ_PASSWORD");
        Connection connection = factory.newConnection();
        try {
            Channel channel = connection.createChannel();
            // The queue is declared durable, non-exclusive and not auto-deleted, and purged, so it
            // exists before the service starts and holds no older messages.
            channel.queueDeclare(queue, true, false, false, null);
            channel.queuePurge(queue);

            // MessageService is created and given a start command with flags 0 and start id 1.
            Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
            // Publishing waits until the service is consuming; consumers returns -1 on error,
            // which this check treats as not ready.
            assertTrue(Screens.waitFor(() -> consumers(channel, queue) > 0));

            String body = "{\"messageType\":\"1\",\"fromUserId\":\"12\",\"receiveUserId\":\"" + me + "\",\"messageContent\":\"hello\"}";
            // The exchange and routing key both end in the staff id, and the chat body goes inside
            // an envelope whose type is 1.
            channel.basicPublish(RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + me, RabbitMQManager.MESSAGE_CROWD_ROUTINGKEY + me, null,
                    ("{\"type\":1,\"body\":" + body + "}").getBytes(StandardCharsets.UTF_8));
            assertTrue(Screens.waitFor(() -> !pulled.isEmpty()));
            assertEquals("hello", pulled.get(0).getMessageContent());
            HashMap<String, String> where = new HashMap<>();
            where.put(DBConfig.DB_SINGLE_MESSAGEID, pulled.get(0).getMessageId());
            // Exactly one row in the single-message table has the pulled message's id, so the
            // message was stored once.
            assertEquals(1, MessageManager.newInstance().queryData(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, where).size());
        } finally {
            // the program's service reads the same queue in other tests
            RabbitMQManager.newInstance().discountConnection();
            Channel channel = connection.createChannel();
            // The result of this wait is ignored, so a slow disconnect never fails the test; it
            // only delays closing the connection.
            Screens.waitFor(() -> consumers(channel, queue) == 0);
            connection.close();
        }
    }

    /**
     * Any exception from consumerCount gives -1, so both the > 0 wait and the == 0 wait treat it
     * as not matching.
     */
    private static long consumers(Channel channel, String queue) {
        try {
            return channel.consumerCount(queue);
        } catch (Exception e) {
            return -1;
        }
    }
}
