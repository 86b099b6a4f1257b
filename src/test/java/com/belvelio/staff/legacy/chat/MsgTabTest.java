/*
 * Checks the older main screen's message tab for a staff user. OlderChat.broker first resets the
 * process-wide chat state, and then the tab is opened and its list must appear. The toolbar's "+"
 * menu must hold exactly three titled items with icons, and the contacts and friend-circle
 * switches must each show an expected row. The finally block closes the app's and the test's
 * broker connections even when an assertion fails.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;
import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older main screen's message tab: conversations, then contacts from the stand-in, then the friend circle. */
@RunWith(RobolectricTestRunner.class)
public class MsgTabTest {

    @Test
    public void tabShowsContactsAndFriendCircle() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            Activity main = OlderChat.messageTab();
            View tab = main.findViewById(R.id.msg_framelayout);
            assertTrue(Screens.waitFor(() -> tab.findViewById(R.id.swipe_target) != null));
            // the "+" menu names what each item opens: add friend, friend circle post, scan (staff start no group)
            Menu menu = ((androidx.appcompat.widget.Toolbar) ((View) tab.getParent()).findViewById(R.id.toolbar)).getMenu();
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                // Titles are joined by single spaces with none in front, so the one string
                // comparison below also fixes the item count and order.
                titles.append(i == 0 ? "" : " ").append(menu.getItem(i).getTitle());
                assertNotNull(menu.getItem(i).getIcon());
            }
            assertEquals("添加好友 发布动态 扫一扫", titles.toString());
            assertTrue(OlderChat.tabShows(main, R.id.hair_friend, R.id.friend_name, "芳芳"));
            assertTrue(OlderChat.tabShows(main, R.id.hair_friend_circle, R.id.discover_list_adapater_item_msg, "今天的新造型"));
        } finally {
            OlderChat.close(connection);
        }
    }
}
