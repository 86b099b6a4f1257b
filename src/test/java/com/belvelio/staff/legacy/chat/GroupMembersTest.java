/*
 * Both tests reset the backend's seeded data first, so each starts with group 301 at three members
 * whatever the other changed. The removal test goes from the group detail through the member grid
 * to the all-members list. There it checks that the owner's own row rejects a long press while
 * another member's accepts it, confirms the dialog, and checks that a fresh detail screen shows
 * one fewer member. The add test prepares the broker state the members' apps would have and adds a
 * friend through the member picker. It then waits for the join notice on the group's fanout
 * exchange and for the new member's queue binding, before checking that the detail screen shows
 * four.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.message.GroupDetailActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.crowd.CrowAllPeopleListActivity;
import com.obtafen.activity.message.crowd.CrowdCreateChoosePeopleActivity;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.library.R;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.GetResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** The group's owner opens all members from the group detail, removes one (never her own row) and adds a friend. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    @Before
    public void seed() {
        // Without the reset a removal from one test would carry over, and the add test's expected
        // count of four assumes three at start.
        Backend.get().reset();
    }

    @Test
    public void ownerRemovesAMember() throws Exception {
        Session.login(Session.MANAGER);
        Connection connection = OlderChat.broker();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
            intent.putExtra("groupId", "301");
            Activity detail = Screens.start(intent);
            TextView people = detail.findViewById(R.id.group_people);
            // The member count loads asynchronously, so the label is polled until it reads three.
            assertTrue(Screens.waitFor(() -> "3人".equals(people.getText().toString())));
            RecyclerView grid = detail.findViewById(R.id.recycler_view);
            // Measuring and laying out the grid by hand creates its view holders;
            // findViewHolderForAdapterPosition returns null for positions not laid out, leaving
            // cell 0 with nothing to click.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 400);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent all = OlderChat.started(detail, CrowAllPeopleListActivity.class);
            // The extra defaults to false in this read, so true has to come from the detail screen
            // for the owner login.
            assertTrue(all.getBooleanExtra("isAdmin", false));

            Activity members = Screens.start(all);
            ListView list = members.findViewById(R.id.allpeopleList);
            int owner = OlderChat.rowIndex(list, R.id.friendNickName, "静姐");
            // The listener's return value is checked: false for the owner's own row means the
            // press is not handled, true for another member's row means it is.
            assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, owner, owner));
            int fang = OlderChat.rowIndex(list, R.id.friendNickName, "芳芳");
            assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, fang, fang));
            // Lets the confirmation dialog show before its positive button is clicked.
            Screens.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idle();
            assertTrue(Screens.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(-1, OlderChat.rowIndex(list, R.id.friendNickName, "芳芳"));

            // Restarting the same intent reloads from the backend, so "2人" shows the removal
            // persisted, not just the list row.
            Activity again = Screens.start(intent);
            assertTrue(Screens.waitFor(() -> "2人".equals(((TextView) again.findViewById(R.id.group_people)).getText().toString())));
        } finally {
            OlderChat.close(connection);
        }
    }

    @Test
    public void ownerAddsAFriend() throws Exception {
        Session.login(Session.MANAGER);
        Connection connection = OlderChat.broker();
        try {
            Channel channel = connection.createChannel();
            // User 24 is the friend to be added; her queue is declared and purged so that only
            // this run's messages reach it.
            String queue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + "24";
            channel.queueDeclare(queue, true, false, false, null);
            channel.queuePurge(queue);
            for (String member : new String[] {"21", "22"}) { // the other members' queues, as their apps made them at sign-in
                channel.queueDeclare(RabbitMQManager.MESSAGE_RECEIVE_QUEUE + member, true, false, false, null);
            }
            String exchange = RabbitMQManager.MESSAGE_CROWD_EXCHANGE + "301"; // the seeded group's, as its owner made it
            channel.exchangeDeclare(exchange, "fanout", true);
            // Unbinding first means the later bound check can only pass through this add, not
            // through a binding left by an earlier run.
            channel.queueUnbind(queue, exchange, ""); // not a member yet (an earlier run bound her)
            // queueDeclare() with no arguments makes a server-named, exclusive, auto-delete queue;
            // a fanout only copies messages to queues bound when they are published.
            String mine = channel.queueDeclare().getQueue(); // bound before the tap, so the group's notice surely reaches it
            channel.queueBind(mine, exchange, "");
            OlderChat.startMessageService();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrowAllPeopleListActivity.class);
            intent.putExtra("isAdmin", true);
            intent.putExtra("groupId", "301");
            Activity members = Screens.start(intent);
            ((CrowAllPeopleListActivity) members).onMenuItemClick(((Toolbar) members.findViewById(R.id.mToobar)).getMenu().findItem(1));
            CrowdCreateChoosePeopleActivity add = (CrowdCreateChoosePeopleActivity) Screens.start(OlderChat.started(members, CrowdCreateChoosePeopleActivity.class));
            ListView friends = add.findViewById(R.id.swipe_target);
            assertTrue(OlderChat.waitForRow(friends, R.id.name, "小悦"));
            OlderChat.row(friends, R.id.name, "小悦").findViewById(R.id.check).performClick();
            // Confirms the selection through the handler with a null item, as on group creation.
            add.onMenuItemClick(null);
            // added ("添加成员成功", at once replaced by the sent notice's toast): the group's notice of her joining is sent to
            // the group's exchange, and her queue is bound to it (the bind and the send run on threads of their own)
            assertTrue(Screens.waitFor(() -> {
                try {
                    GetResponse got = channel.basicGet(mine, true);
                    // Polling with auto-ack removes each message; one that lacks the group id is
                    // dropped and the poll tries again.
                    return got != null && new String(got.getBody(), StandardCharsets.UTF_8).contains("301");
                } catch (java.io.IOException e) {
                    return false;
                }
            }));
            // The binding is created on its own thread, so it is polled separately from the
            // notice.
            assertTrue(Screens.waitFor(() -> OlderChat.bound(connection, exchange, "", queue)));
            // Purging removes the fanout copies of the notice, so no later test's message service
            // consumes them.
            for (String member : new String[] {"21", "22", "24"}) { // the probes and the notice are for no later test
                channel.queuePurge(RabbitMQManager.MESSAGE_RECEIVE_QUEUE + member);
            }

            Intent detail = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
            detail.putExtra("groupId", "301");
            Activity again = Screens.start(detail);
            // A freshly started detail screen must count four, proving the backend stored the new
            // member.
            assertTrue(Screens.waitFor(() -> "4人".equals(((TextView) again.findViewById(R.id.group_people)).getText().toString())));
        } finally {
            OlderChat.close(connection);
        }
    }
}
