/*
 * Exercises the contact picker twice. Started plainly, a row click must finish it with RESULT_OK
 * and a serialized ContactsAttr in the "contact" extra. Started with "share" and "content" extras,
 * the same click must instead start FriendChatActivity carrying the friend id and the shared text.
 * Rows are located by their displayed name through OlderChat helpers because the list loads
 * asynchronously and its order is not fixed.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.ContactsSelectActivity;
import com.obtafen.activity.message.FriendChatActivity;
import com.obtafen.library.R;
import com.obtafen.library.attr.friend.ContactsAttr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Picking a friend: returns the contact to the screen that asked, or, when sharing, opens the chat with the content. */
@RunWith(RobolectricTestRunner.class)
public class ContactsSelectTest {

    @Test
    public void pickReturnsTheContactOrOpensTheChat() throws Exception {
        Session.login(Session.STAFF);
        Activity pick = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ContactsSelectActivity.class));
        ListView list = pick.findViewById(R.id.activity_listView);
        assertTrue(OlderChat.waitForRow(list, R.id.friend_name, "芳芳"));
        int position = OlderChat.rowIndex(list, R.id.friend_name, "芳芳");
        // performItemClick needs a row view, so the adapter builds one for the found position; the
        // position is passed as the item id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pick).getResultCode());
        // The result is read through the Robolectric shadow because no calling activity exists to
        // receive it.
        ContactsAttr contact = (ContactsAttr) Shadows.shadowOf(pick).getResultIntent().getSerializableExtra("contact");
        assertEquals("22", contact.getFriendId());
        // Returning a contact must also finish the picker, not leave it open.
        assertTrue(pick.isFinishing());

        // as the share dialog starts it: the chat with the picked friend opens with the shared content
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ContactsSelectActivity.class)
                .putExtra("share", true).putExtra("content", "精剪造型 8折");
        Activity picker = Screens.start(share);
        ListView friends = picker.findViewById(R.id.activity_listView);
        assertTrue(OlderChat.waitForRow(friends, R.id.friend_name, "芳芳"));
        int at = OlderChat.rowIndex(friends, R.id.friend_name, "芳芳");
        friends.performItemClick(friends.getAdapter().getView(at, null, friends), at, at);
        // OlderChat.started gives back the intent the picker launched; only its extras are
        // checked, the chat screen itself is not started.
        Intent chat = OlderChat.started(picker, FriendChatActivity.class);
        assertEquals("22", chat.getStringExtra("friendid"));
        assertEquals("精剪造型 8折", chat.getStringExtra("content"));
    }
}
