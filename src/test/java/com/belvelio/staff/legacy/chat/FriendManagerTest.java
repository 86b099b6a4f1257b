/*
 * With the message service running, the friend-request screen must list a seeded incoming request.
 * Tapping agree on that row must turn it into a friend row and drop the request row. The contact
 * picker opened afterwards must then list the requester, showing that the acceptance reached the
 * backend's friend list and not only this screen's adapter.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.ContactsSelectActivity;
import com.obtafen.activity.message.FriendManagerActivity;
import com.obtafen.library.R;
import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older friend requests: a request to me is accepted, and the requester becomes a contact. */
@RunWith(RobolectricTestRunner.class)
public class FriendManagerTest {

    @Test
    public void acceptedRequesterBecomesAContact() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            OlderChat.startMessageService();
            Activity requests = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FriendManagerActivity.class));
            ListView list = requests.findViewById(R.id.swipe_target);
            assertTrue(OlderChat.waitForRow(list, R.id.text_friend_content, "阿磊请求添加你为好友"));
            View row = OlderChat.row(list, R.id.text_friend_content, "阿磊请求添加你为好友");
            // The agree button is looked up inside the matched row, so the tap applies to that
            // request whatever its position.
            row.findViewById(R.id.btn_friend_agree).performClick();
            assertTrue(OlderChat.waitForRow(list, R.id.text_frienditem_name, "阿磊"));
            // The request row's removal is waited for as its own condition, since the friend row
            // appearing does not prove the request was dropped.
            assertTrue(Screens.waitFor(() -> OlderChat.row(list, R.id.text_friend_content, "阿磊请求添加你为好友") == null));

            Activity contacts = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ContactsSelectActivity.class));
            ListView friends = contacts.findViewById(R.id.activity_listView);
            assertTrue(OlderChat.waitForRow(friends, R.id.friend_name, "阿磊"));
        } finally {
            OlderChat.close(connection);
        }
    }
}
