package com.belvelio.staff.legacy.b9;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belvelio.staff.Screens;
import com.obtafen.base.activity.BaseMainActivity;
import com.belvelio.staff.Session;
import com.obtafen.library.R;
import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older main screen's message tab: conversations, then contacts from the stand-in, then the friend circle. */
@RunWith(RobolectricTestRunner.class)
public class MsgTabTest {

    @Test
    public void tabShowsContactsAndFriendCircle() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = B9.broker();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseMainActivity.class);
            intent.putExtra("login", false);
            Activity main = Screens.start(intent);
            main.findViewById(R.id.tab_item_message).performClick();
            Screens.idle();
            View tab = main.findViewById(R.id.msg_framelayout);
            assertTrue(Screens.waitFor(() -> tab.findViewById(R.id.swipe_target) != null));

            main.findViewById(R.id.hair_friend).performClick();
            assertTrue(Screens.waitFor(() -> list(tab) != null && B9.row(list(tab), R.id.friend_name, "芳芳") != null));

            main.findViewById(R.id.hair_friend_circle).performClick();
            assertTrue(Screens.waitFor(() -> list(tab) != null && B9.row(list(tab), R.id.discover_list_adapater_item_msg, "今天的新造型") != null));
        } finally {
            B9.close(connection);
        }
    }

    private static ListView list(View tab) {
        View list = tab.findViewById(R.id.swipe_target);
        return list instanceof ListView ? (ListView) list : null;
    }
}
