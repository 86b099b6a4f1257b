/*
 * Drives the add-friend screen under Robolectric with a live broker connection and the app's
 * message service running. The screen is opened with a "mobile" extra, the test waits for the
 * lookup to show the add button, taps it and waits for the sent toast. It then types into the
 * search field to check that a blank entry is refused and that an existing friend's number swaps
 * the add button for the send-message one. The broker connection is opened first and closed in the
 * finally block, so a failed assertion still releases it.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.AddFriendActivity;
import com.obtafen.library.R;
import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding a friend by phone: a stranger can be asked, a friend offers the chat, an empty phone is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

    @Test
    public void searchAPhoneAndSendARequest() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            OlderChat.startMessageService();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class);
            intent.putExtra("mobile", "13800000011");
            Activity add = Screens.start(intent);
            // The lookup result arrives asynchronously, so the button's visibility is polled with
            // Screens.waitFor rather than asserted right after start.
            assertTrue(Screens.waitFor(() -> add.findViewById(R.id.friend_add).getVisibility() == View.VISIBLE));
            assertEquals("静姐", ((TextView) add.findViewById(R.id.friend_name)).getText().toString());
            add.findViewById(R.id.friend_add).performClick();
            assertTrue(Screens.waitFor(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast())));

            EditText phone = add.findViewById(R.id.add_friend_edit);
            // A lone space is used, so the refusal has to come from whitespace counting as no
            // input.
            phone.setText(" ");
            add.findViewById(R.id.add_friend_btn).performClick();
            // The refusal toast is read without waiting, so it must be shown synchronously within
            // the click.
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
            phone.setText("13800000022");
            add.findViewById(R.id.add_friend_btn).performClick();
            assertTrue(Screens.waitFor(() -> add.findViewById(R.id.friend_sendmsg).getVisibility() == View.VISIBLE));
            // For a number that is already a friend, the add button must be gone as well as
            // send-message shown.
            assertEquals(View.GONE, add.findViewById(R.id.friend_add).getVisibility());
        } finally {
            OlderChat.close(connection);
        }
    }
}
