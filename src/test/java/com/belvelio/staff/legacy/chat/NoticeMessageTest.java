/*
 * Follows one system notice from the broker to the screen. The test declares and empties the
 * receive queue, starts the main shell and the older message service, and waits until the service
 * consumes that queue. It then publishes the notice to the notification exchange under the user's
 * role key. The notice must set the message-tab badge to 1 and be stored in the message database,
 * and the badge must clear when the tab opens. It must then appear as a list row that opens
 * NoticeMessageActivity, which shows its title and content. A second notice screen for type 8 must
 * report an empty list by toast.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.message.NoticeMessageActivity;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.library.R;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** A system notice on the broker is stored by the message service, leads the message tab and opens in the notice list. */
@RunWith(RobolectricTestRunner.class)
public class NoticeMessageTest {

    @Test
    public void receivedNoticeOpensFromTheMessageTab() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            Channel channel = connection.createChannel();
            // The queue name is the receive-queue prefix plus the suffix 21.
            String queue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + "21";
            // Declaring the queue (durable, not exclusive, not auto-deleted) lets it be purged
            // before the app starts, so nothing left from an earlier run reaches this test.
            channel.queueDeclare(queue, true, false, false, null);
            channel.queuePurge(queue);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseMainActivity.class);
            intent.putExtra("login", false);
            Activity main = Screens.start(intent);
            OlderChat.startMessageService();
            // Publishing waits until the service has a consumer on the queue, so the notice is
            // read by the running service.
            assertTrue(Screens.waitFor(() -> OlderChat.consumers(channel, queue) > 0));
            // The notice is its own JSON document, quoted as a string inside the envelope's body
            // field; its messageType 2 is the value the database lookup below filters on.
            String notice = "{\"messageType\":\"2\",\"messageContentType\":\"1\",\"title\":\"周五例会通知\","
                    + "\"messageContent\":\"周五早上九点全店例会\",\"messageTime\":\"2026-12-17 08:00:00\",\"fromUserId\":\"0\"}";
            // The routing key ends in the signed-in user's roleId, so the notice is routed by role
            // rather than to one user.
            String key = "xtsf.roleId." + HayLibrary.newInstance().getUserInfoUtil().getUserInfoValue("roleId");
            channel.basicPublish(RabbitMQManager.BELVELIO_NOTIFICATION_EXCHANGE, key, null,
                    ("{\"type\":1,\"body\":" + org.json.JSONObject.quote(notice) + "}").getBytes(StandardCharsets.UTF_8));
            // the home tab shows: the message tab's badge counts the notice
            TextView badge = main.findViewById(R.id.tv_message_tips);
            // The badge is polled because the message arrives through the broker asynchronously;
            // it must show exactly 1 for this single notice.
            assertTrue(Screens.waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString())));
            HashMap<String, String> where = new HashMap<>();
            where.put(DBConfig.DB_SINGLE_MESSAGE_Type, "2");
            // A non-null result from the system-message table shows that the notice was stored,
            // not only counted on the badge.
            assertTrue(Screens.waitFor(() -> MessageManager.newInstance().queryData(DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR, where) != null));

            main.findViewById(R.id.tab_item_message).performClick();
            Screens.idle();
            assertEquals(View.GONE, badge.getVisibility());
            View tab = main.findViewById(R.id.msg_framelayout);
            assertTrue(Screens.waitFor(() -> tab.findViewById(R.id.swipe_target) instanceof ListView));
            ListView list = tab.findViewById(R.id.swipe_target);
            assertTrue(OlderChat.waitForRow(list, R.id.msg, "周五例会通知"));
            int position = OlderChat.rowIndex(list, R.id.msg, "周五例会通知");
            // A row view is built from the adapter so that performItemClick fires the list's item
            // listener for that position; the row id passed is the position too.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            Intent open = OlderChat.started(main, NoticeMessageActivity.class);
            assertNotNull(open);

            Activity notices = Screens.start(open);
            Screens.settle();
            RecyclerView rows = notices.findViewById(R.id.recycler_view);
            assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 1));
            // The RecyclerView is measured and laid out by hand at 1080 by 1920 so that its first
            // view holder exists; before layout, findViewHolderForAdapterPosition finds none.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            View row = rows.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("周五例会通知", ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals("周五早上九点全店例会", ((TextView) row.findViewById(R.id.content)).getText().toString());

            // the feedback notices (type 8) hold none: the list says so
            Screens.start(new Intent(RuntimeEnvironment.getApplication(), NoticeMessageActivity.class).putExtra("messageType", 8));
            // No notice of type 8 is stored here, so the screen reports the empty list by toast
            // instead of showing rows.
            Screens.settle();
            assertTrue(Screens.waitFor(() -> "暂无消息".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            OlderChat.close(connection);
        }
    }
}
