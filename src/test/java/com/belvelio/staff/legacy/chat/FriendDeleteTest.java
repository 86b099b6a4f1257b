/*
 * Opens the message tab, long-presses a seeded friend to bring up the delete dialog, and before
 * confirming changes the backend state so another pending friendship becomes accepted. A reload
 * then inserts that contact ahead and shifts the rows. Confirming must delete the friend that was
 * pressed, not whichever contact now sits at that position. The deletion must also reach the
 * backend: the add-friend screen, searched by that friend's number, has to offer the add button
 * again.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.obtafen.activity.message.AddFriendActivity;
import com.obtafen.activity.message.ContactsActivity;
import com.obtafen.library.R;
import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The message tab's contacts: a long press deletes a friend, who then is no contact any more. */
@RunWith(RobolectricTestRunner.class)
public class FriendDeleteTest {

    /**
     * Depth-first search through each fragment and its child manager, returning the first
     * ContactsActivity found or null; the contacts list is a fragment nested inside the tab
     * fragments, so a flat scan of the top manager would miss it.
     */
    static ContactsActivity contacts(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            ContactsActivity found = f instanceof ContactsActivity ? (ContactsActivity) f : contacts(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void longPressDeletesAFriend() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            Activity main = OlderChat.messageTab();
            assertTrue(OlderChat.tabShows(main, R.id.hair_friend, R.id.friend_name, "芳芳"));
            ListView list = main.findViewById(R.id.msg_framelayout).findViewById(R.id.swipe_target);
            int position = OlderChat.rowIndex(list, R.id.friend_name, "芳芳");
            // The long-click listener is called directly with a null view, which the listener must
            // tolerate; the position doubles as the id.
            list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
            // Lets the confirmation dialog appear before the data changes underneath it.
            Screens.idle();
            // meanwhile 阿磊's request is accepted on another phone, and a push reloads the contacts: 阿磊 comes first
            for (JsonElement e : Backend.get().state().getAsJsonArray("friends")) {
                // Marks the friendship from user 23 to user 21 as accepted (status 1) in the
                // backend's JSON state; both ids are compared as ints.
                if (e.getAsJsonObject().get("userId").getAsInt() == 23 && e.getAsJsonObject().get("friendId").getAsInt() == 21) e.getAsJsonObject().addProperty("status", 1);
            }
            // pullMessage(null) forces the reload a push would trigger, so the list changes while
            // the dialog is still open.
            contacts(((FragmentActivity) main).getSupportFragmentManager()).pullMessage(null);
            assertTrue(OlderChat.waitForRow(list, R.id.friend_name, "阿磊"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idle();
            assertTrue(Screens.waitFor(() -> "删除好友成功".equals(ShadowToast.getTextOfLatestToast())));
            // rowIndex returns -1 when no row shows that name.
            assertEquals(-1, OlderChat.rowIndex(list, R.id.friend_name, "芳芳")); // the friend pressed, not the one now in her row
            assertTrue(OlderChat.rowIndex(list, R.id.friend_name, "阿磊") >= 0);

            // the stand-in forgot the friendship: searching her phone offers to add her again
            Intent search = new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class).putExtra("mobile", "13800000022");
            Activity add = Screens.start(search);
            // A visible add button means the backend no longer treats the two as friends.
            assertTrue(Screens.waitFor(() -> add.findViewById(R.id.friend_add).getVisibility() == View.VISIBLE));
        } finally {
            OlderChat.close(connection);
        }
    }
}
