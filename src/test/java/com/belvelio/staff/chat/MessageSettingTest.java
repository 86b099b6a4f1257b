/*
 * Signs in as Session.STAFF and works through a conversation's settings. One test sends a message
 * from the chat screen, opens the message settings, turns on mute, and checks that the message tab
 * marks the conversation and that a fresh settings screen shows the switch still on. The other
 * test only checks that the older chat settings screen has its pin and mute switches. Chat.signOut
 * runs after each test.
 */
package com.belvelio.staff.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.module.chatmessage.ChatActivity;
import com.belvelio.module.chatsetting.ChatSettingActivity;
import com.belvelio.module.messageSetting.MessageSettingActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A conversation's settings (mute, pin) from the chat screen, and the older chat settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingTest {
    @After
    public void signOut() throws Exception {
        Chat.signOut();
    }

    @Test
    public void mutingAConversationShowsOnTheMessageTab() throws Exception {
        Activity main = Screens.start(Session.login(Session.STAFF));
        ChatActivity chat = Chat.chatWithFangfang(main);
        ((EditText) chat.findViewById(R.id.etChatMessage)).setText("在吗");
        chat.findViewById(R.id.btnSendMessage).performClick();
        // The settings are opened only after the newest message's status reaches 1; the wait is
        // needed because the send completes asynchronously.
        assertTrue(Screens.waitFor(() -> chat.messageData.get(chat.messageData.size() - 1).getMessageStatus() == 1));

        chat.findViewById(R.id.rightIcon).performClick();
        // The Intent is kept so that the same settings screen can be started again at 320.
        Intent settingsIntent = Chat.started(chat, MessageSettingActivity.class);
        Activity settings = Screens.start(settingsIntent);
        SwitchButton mute = settings.findViewById(R.id.messageAvoidanceSwitchButton);
        mute.toggle(); // what a tap on the switch does
        // Running the looper lets the work queued by the toggle finish before the switch state and
        // message tab are checked.
        Screens.idle();
        assertTrue(mute.isChecked());

        RecyclerView tab = Chat.messageTab(main).findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> Chat.row(tab, R.id.name, "芳芳") != null));
        // A muted conversation shows the ignore icon on its row in the message tab.
        assertEquals(View.VISIBLE, Chat.row(tab, R.id.name, "芳芳").itemView.findViewById(R.id.ignoreIcon).getVisibility());
        Activity again = Screens.start(settingsIntent);
        // A new activity built from the same Intent reads the saved setting, so the switch is
        // still checked.
        assertTrue(((SwitchButton) again.findViewById(R.id.messageAvoidanceSwitchButton)).isChecked());
    }

    @Test
    public void chatSettingShowsTheSettingsSwitches() throws Exception {
        Activity main = Screens.start(Session.login(Session.STAFF));
        Activity settings = Screens.start(new Intent(main, ChatSettingActivity.class));
        assertNotNull(settings.findViewById(R.id.messageTopSwitchButton));
        assertNotNull(settings.findViewById(R.id.messageAvoidanceSwitchButton));
    }
}
