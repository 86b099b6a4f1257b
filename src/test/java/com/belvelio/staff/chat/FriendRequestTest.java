/*
 * Covers adding a contact: the add-contact search's checks on the phone number, sending a request
 * from the verification screen, the receiver's message service turning it into a notification that
 * opens the new-contacts list, accepting a waiting request, and phone contacts offered as new
 * contacts. The request test signs in as two users one after the other, starting the message
 * service for each, so the request crosses between two sessions. A nested content provider,
 * registered under the contacts authority, supplies the phone book for the last test. Chat.signOut
 * runs after every test.
 */
package com.belvelio.staff.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.module.addcontact.AddContactActivity;
import com.belvelio.module.addressbook.AddressBookActivity;
import com.belvelio.module.callHistory.CallHistoryActivity;
import com.belvelio.module.friendverification.FriendVerificationActivity;
import com.belvelio.module.newcontact.NewContactActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Adding a contact by phone, the friend request over the broker, its notification and its acceptance. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {
    @After
    public void signOut() throws Exception {
        Chat.signOut();
    }

    /**
     * Types a number into the EditText wrapped by SearchEditText (reached through getEt) and
     * presses Enter. Only the ACTION_UP key event is sent, and that is the event the screen's
     * search reacts to.
     */
    private static void search(Activity addContact, String phone) {
        EditText field = ((com.belvelio.widget.SearchEditText) addContact.findViewById(R.id.etSearch)).getEt();
        field.setText(phone);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void addContactSearchesByPhoneAndChecksTheNumber() throws Exception {
        Activity main = Screens.start(Session.login("13800000022", "staff123"));
        Chat.messageTab(main).findViewById(R.id.addContract).performClick();
        Activity add = Screens.start(Chat.started(main, AddContactActivity.class));
        // A seven-digit number is rejected with the enter-a-phone-number toast before any lookup,
        // so the toast can be read at once.
        search(add, "1380000");
        assertEquals(add.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast());
        // The signed-in user's own number is refused with its own toast text.
        search(add, "13800000022");
        assertEquals("不能添加自己到通讯录!", ShadowToast.getTextOfLatestToast());

        search(add, "13800000023");
        // A valid number belonging to someone else is looked up asynchronously, so the test waits
        // for the result layout to become visible.
        assertTrue(Screens.waitFor(() -> add.findViewById(R.id.searchResultLayout).getVisibility() == View.VISIBLE));
        assertEquals("阿磊", ((TextView) add.findViewById(R.id.friendName)).getText().toString());
        add.findViewById(R.id.addToAddressBook).performClick();
        // The add button passes the found user's id in the "friendId" extra; "23" is the id of the
        // number searched at 180.
        assertEquals("23", Chat.started(add, FriendVerificationActivity.class).getStringExtra("friendId"));
    }

    @Test
    public void friendRequestReachesTheOtherAsANotificationThatOpensNewContacts() throws Exception {
        // Called first so that the notification read at get(0) below belongs to this run's
        // request.
        Chat.purgeQueue("23");
        // 芳芳 (22) asks 阿磊 (23) to be friends.
        Activity main = Screens.start(Session.login("13800000022", "staff123"));
        Chat.startMessageService(main);
        Activity verify = Screens.start(new Intent(main, FriendVerificationActivity.class)
                .putExtra("friendId", "23").putExtra("friendName", "阿磊"));
        // The verification text is filled in ahead of time from the signed-in user's name.
        assertEquals("我是芳芳", ((EditText) verify.findViewById(R.id.et)).getText().toString());
        verify.findViewById(R.id.tvRight).performClick();
        // The verification screen finishes once the request is sent, so isFinishing marks the end
        // of the send.
        assertTrue(Screens.waitFor(verify::isFinishing));

        // 阿磊 signs in; his message service gets the request and shows a notification.
        Chat.forgetStarted(main);
        // The sender is signed out before the receiver signs in, so the two sessions do not
        // overlap.
        Chat.signOut();
        Activity main2 = Screens.start(Session.login("13800000023", "staff123"));
        Chat.startMessageService(main2);
        NotificationManager notifications = (NotificationManager) main2.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification exists only after the receiver's message service has taken the request,
        // so the wait is for any notification at all.
        assertTrue(Screens.waitFor(() -> !Shadows.shadowOf(notifications).getAllNotifications().isEmpty()));
        Notification notice = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        // Done before sending the notification's intent, so Chat.started below can only find what
        // the notification opens.
        Chat.forgetStarted(main2);
        // send fires the notification's PendingIntent, and Screens.idle lets the looper run the
        // start it causes.
        notice.contentIntent.send();
        Screens.idle();
        Activity newContacts = Screens.start(Chat.started(main2, NewContactActivity.class));
        RecyclerView list = newContacts.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> Chat.row(list, R.id.tvName, "芳芳") != null));
        RecyclerView.ViewHolder row = Chat.row(list, R.id.tvName, "芳芳");
        // The request row shows the message typed on the verification screen, and its button still
        // reads accept.
        assertEquals("我是芳芳", Chat.text(row, R.id.tvMessage));
        assertEquals(newContacts.getString(R.string.accept), Chat.text(row, R.id.tvAccept));
    }

    @Test
    public void acceptingAWaitingRequestMakesAFriend() throws Exception {
        // 阿磊 (23) has asked Tony (21).
        Activity main = Screens.start(Session.login(Session.STAFF));
        Chat.startMessageService(main);
        Activity newContacts = Screens.start(new Intent(main, NewContactActivity.class));
        RecyclerView list = newContacts.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> Chat.row(list, R.id.tvName, "阿磊") != null));
        // The accept control is the row's tvAccept view, not the whole row.
        Chat.row(list, R.id.tvName, "阿磊").itemView.findViewById(R.id.tvAccept).performClick();
        String added = newContacts.getString(R.string.has_been_added);
        // After the accept, that same row's button text changes to has_been_added; the test waits
        // for the change because the accept goes through asynchronously.
        assertTrue(Screens.waitFor(() -> added.equals(Chat.text(Chat.row(list, R.id.tvName, "阿磊"), R.id.tvAccept))));

        Activity book = Screens.start(new Intent(main, AddressBookActivity.class));
        RecyclerView friends = book.findViewById(R.id.recyclerView);
        // The accepted sender now appears in the address book as a friend.
        assertTrue(Screens.waitFor(() -> Chat.row(friends, R.id.name, "阿磊") != null));
    }

    /** The phone's contacts, as the contacts app would serve them. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Returning true tells the platform that the provider loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same single row, whatever the uri, selection or sort order. The
         * columns follow the caller's projection, so the name lands in the first requested column
         * and the number in the second.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The number contains spaces; the test at 257 expects them to be removed before
            // display.
            cursor.addRow(new Object[]{"小悦", "138 0000 0024"});
            return cursor;
        }
        /**
         * The provider is read-only: insert returns null, and update and delete report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void phoneContactsAmongTheStaffAreOfferedUnderNewContacts() throws Exception {
        // Registering under ContactsContract.AUTHORITY routes queries for the contacts content
        // URIs to PhoneContacts.
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
        Activity main = Screens.start(Session.login("13800000022", "staff123"));
        Activity add = Screens.start(new Intent(main, AddContactActivity.class));
        // The address-book entry on the add-contact screen opens CallHistoryActivity, which lists
        // the phone's contacts.
        add.findViewById(R.id.addressBookLayout).performClick();
        Activity phone = Screens.start(Chat.started(add, CallHistoryActivity.class));
        RecyclerView contacts = phone.findViewById(R.id.recyclerView);
        // The spaced number from PhoneContacts is shown with its spaces removed.
        assertEquals("13800000024", Chat.text(Chat.row(contacts, R.id.name, "小悦"), R.id.mobile));

        Activity newContacts = Screens.start(new Intent(main, NewContactActivity.class));
        RecyclerView list = newContacts.findViewById(R.id.recyclerView);
        // The phone contact who is also on the staff is offered under new contacts, and tapping
        // its button opens verification with their id.
        assertTrue(Screens.waitFor(() -> Chat.row(list, R.id.tvName, "小悦") != null));
        Chat.row(list, R.id.tvName, "小悦").itemView.findViewById(R.id.tvAccept).performClick();
        assertEquals("24", Chat.started(newContacts, FriendVerificationActivity.class).getStringExtra("friendId"));
    }
}
