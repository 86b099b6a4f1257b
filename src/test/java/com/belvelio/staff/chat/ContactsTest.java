/*
 * Drives the contact screens under Robolectric after a sign-in through Session. The message tab's
 * contact icon opens the address book, a row there opens a friend's detail, the detail's menu
 * deletes a friendship, and the search screen finds friends and offers earlier keys. Each next
 * screen is built by passing the Intent that Chat.started reports for the current activity to
 * Screens.start, so screens are chained in the order a user taps them. Chat.signOut runs after
 * every test.
 */
package com.belvelio.staff.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.module.addressbook.AddressBookActivity;
import com.belvelio.module.chatmessage.ChatActivity;
import com.belvelio.module.frienddetail.FriendDetailActivity;
import com.belvelio.module.search.SearchActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The address book from the message tab, a friend's detail (delete) and the friend search. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @After
    public void signOut() throws Exception {
        Chat.signOut();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addressBookFromTheMessageTabListsFriendsAndWaitingRequests() throws Exception {
        // 强哥 (12): friend of 王总, a request from 小悦 waits for him.
        Activity main = Screens.start(Session.login("13800000012", "manager2"));
        View tab = Chat.messageTab(main);
        TextView badge = tab.findViewById(R.id.newContactIcon);
        // The waiting-request count arrives after an asynchronous load, so the badge text is
        // waited for rather than read at once.
        assertTrue(Screens.waitFor(() -> "1".equals(badge.getText().toString())));
        // The click only records a start request under Robolectric; the address book exists once
        // Screens.start is given the Intent that Chat.started returns.
        tab.findViewById(R.id.contactIconLayout).performClick();
        Activity book = Screens.start(Chat.started(main, AddressBookActivity.class));
        RecyclerView list = book.findViewById(R.id.recyclerView);
        // Chat.row gives null until a row whose name view shows the given text is bound, so this
        // wait covers the list's asynchronous load.
        assertTrue(Screens.waitFor(() -> Chat.row(list, R.id.name, "王总") != null));
        // The list's new-contact entry carries the same waiting-request count as the badge on the
        // message tab.
        assertEquals("1", Chat.text(Chat.row(list, R.id.name, book.getString(R.string.new_contact)), R.id.newContactIcon));
        // The test runs in Robolectric's native graphics mode, set by its annotation, while this
        // screenshot is taken.
        Screens.shoot(book, "chat_address_book");

        Chat.row(list, R.id.name, "王总").itemView.performClick();
        Activity detail = Screens.start(Chat.started(book, FriendDetailActivity.class));
        // The detail screen shows the name and store of the row that was tapped.
        assertEquals("王总", ((TextView) detail.findViewById(R.id.friendName)).getText().toString());
        assertEquals("静安旗舰店", ((TextView) detail.findViewById(R.id.storeName)).getText().toString());
    }

    @Test
    public void friendDetailDeletesTheFriendship() throws Exception {
        // 静姐 (11) and 小悦 (24) are friends.
        Screens.start(Session.login(Session.MANAGER));
        // The address book is opened straight from the application context, without going through
        // the main screen's message tab.
        Activity book = Screens.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddressBookActivity.class));
        RecyclerView list = book.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> Chat.row(list, R.id.name, "小悦") != null));
        Chat.row(list, R.id.name, "小悦").itemView.performClick();
        Activity detail = Screens.start(Chat.started(book, FriendDetailActivity.class));
        // The right icon opens a sheet of choices, and ShadowDialog.getLatestDialog returns it as
        // the most recently created dialog.
        detail.findViewById(R.id.rightIcon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView choices = sheet.findViewById(R.id.rv_list);
        Chat.row(choices, R.id.tv_item, detail.getString(R.string.delete_contact)).itemView.performClick();
        // The detail screen finishes only after the delete has gone through, so the wait is for
        // isFinishing.
        assertTrue(Screens.waitFor(detail::isFinishing));

        Activity again = Screens.start(new android.content.Intent(detail, AddressBookActivity.class));
        RecyclerView after = again.findViewById(R.id.recyclerView);
        // A fresh address book loads the list again; the count reaching 1 shows the reload has
        // finished before the deleted friend's absence is checked.
        assertTrue(Screens.waitFor(() -> after.getAdapter().getItemCount() == 1));
        assertNull(Chat.row(after, R.id.name, "小悦"));
    }

    @Test
    public void searchFindsAFriendByNameKeepsTheKeyAndOpensTheChat() throws Exception {
        Screens.start(Session.login("13800000012", "manager2"));
        Activity book = Screens.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddressBookActivity.class));
        // Tapping the search field in the address book starts SearchActivity instead of letting
        // the user type in place.
        book.findViewById(R.id.etSearch).performClick();
        Activity search = Screens.start(Chat.started(book, SearchActivity.class));
        EditText key = search.findViewById(R.id.etSearch);
        View results = search.findViewById(R.id.searchResultLayout);
        key.setText("王");
        // the friends load in the background; Enter searches what has loaded
        assertTrue(Screens.waitFor(() -> {
            // waitFor may evaluate this lambda more than once, and each check presses Enter again,
            // so a search made before the friends loaded is repeated until results show.
            key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            return results.getVisibility() == View.VISIBLE;
        }));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Tapping a search result starts the chat with that friend.
        Chat.row(list, R.id.name, "王总").itemView.performClick();
        assertNotNull(Chat.started(search, ChatActivity.class));

        // The friends are already loaded at this point, so a key with no match shows the
        // no-information view without any wait.
        key.setText("没有这个人");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, search.findViewById(R.id.noInformation).getVisibility());

        // the next search screen offers the keys searched before (SearchPopupWindow)
        Screens.start(new android.content.Intent(book, SearchActivity.class));
        // The popup is taken from the application's shadow as the latest PopupWindow, and the key
        // searched at 101 is expected among its entries.
        android.widget.PopupWindow history = org.robolectric.Shadows.shadowOf(book.getApplication()).getLatestPopupWindow();
        assertTrue(history.isShowing());
        assertTrue(Chat.shows(history.getContentView(), "没有这个人"));
    }
}
