/*
 * Checks notices and booking messages as they reach staff Session.STAFF. Notices are published to
 * the staff's queue once Chat.awaitConsumer reports a consumer there; then the message tab's rows,
 * their time labels, the notice list and the web page of a notice's detail are checked. A booking
 * notification is imitated by broadcasting the Intent that sits behind a notification, straight to
 * MessageNotificationBroadcastReceiver, which opens the booking messages. Chat.signOut runs after
 * each test.
 */
package com.belvelio.staff.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.Constant.GlobalConstant;
import com.belvelio.messagemodule.model.MessageBodyAttr;
import com.belvelio.module.bookmessage.BookingMessageActivity;
import com.belvelio.module.systemmessagelist.SystemMessageListActivity;
import com.belvelio.receiver.MessageNotificationBroadcastReceiver;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Notices pushed through the broker, the notice list and the booking messages a notification opens. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @After
    public void signOut() throws Exception {
        Chat.signOut();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pushedNoticeShowsOnTheMessageTabAndOpensTheNoticeList() throws Exception {
        Activity main = Screens.start(Session.login(Session.STAFF));
        Chat.startMessageService(main);
        RecyclerView tab = Chat.messageTab(main).findViewById(R.id.recyclerView);
        // The nanoTime suffix keeps the text unique, so a row left from an earlier run cannot
        // satisfy the waits below.
        String text = "门店例会改到周五 " + System.nanoTime();
        // Publishing waits until staff 21's queue has a consumer, so the notices published next
        // have a listener to reach.
        assertTrue(Chat.awaitConsumer("21"));
        // a notice sent late yesterday, less than a day ago, is labelled as yesterday's
        String late = "昨晚的公告 " + System.nanoTime();
        // The timestamp is yesterday's ISO date with its dashes replaced by slashes, then 23:59:59
        // and a millisecond field of 000.
        Chat.publishNotice(2, "系统公告", late, java.time.LocalDate.now().minusDays(1).toString().replace('-', '/') + " 23:59:59 000");
        assertTrue(Screens.waitFor(() -> Chat.row(tab, R.id.content, late) != null));
        // The time column shows the yesterday label followed by hours and minutes, not the full
        // date.
        assertEquals("昨天 23:59", Chat.text(Chat.row(tab, R.id.content, late), R.id.time));
        Chat.publishNotice(2, "系统公告", text);
        assertTrue(Screens.waitFor(() -> Chat.row(tab, R.id.content, text) != null));
        // The name column shows the system-notice label from resources, not the title passed to
        // publishNotice.
        assertEquals(main.getString(R.string.chat_system_notice), Chat.text(Chat.row(tab, R.id.content, text), R.id.name));

        Chat.forgetStarted(main);
        Chat.row(tab, R.id.content, text).itemView.performClick();
        // Chat.forgetStarted was called before the click, so the started activity found here is
        // the notice list opened by the row.
        Activity notices = Screens.start(Chat.started(main, SystemMessageListActivity.class));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // The notice list loads from the backend, and the test waits for a notice title taken from
        // that backend data.
        assertTrue(Screens.waitFor(() -> Chat.row(list, R.id.title, "国庆排班通知") != null));
        Screens.shoot(notices, "chat_system_notices");
        Chat.row(list, R.id.title, "国庆排班通知").itemView.findViewById(R.id.viewDetail).performClick();
        Intent web = Screens.nextStarted(notices);
        assertEquals("com.belvelio.module.web.WebActivity", web.getComponent().getClassName());
        // The detail button starts the web screen, named by its class name, with a URL extra
        // pointing at the notice's page for id 601.
        assertTrue(web.getStringExtra(GlobalConstant.Companion.getWEB_URL()).contains("h5/notice?id=601"));
    }

    @Test
    public void bookingNotificationOpensTheBookingMessages() throws Exception {
        Activity main = Screens.start(Session.login(Session.STAFF));
        MessageBodyAttr body = new MessageBodyAttr();
        // A messageType of 3 is what leads the receiver to the booking messages, as the activity
        // started at 410 shows.
        body.setMessageType(3);
        body.setTitle("新预约");
        body.setMessageContent("张女士预约了明天14:00");
        // the intent MessageService puts behind its notification
        Intent click = new Intent(MessageNotificationBroadcastReceiver.Companion.getACTION())
                .setComponent(new ComponentName(main, MessageNotificationBroadcastReceiver.class))
                .putExtra("notificationId", 0).putExtra("data", body);
        Chat.forgetStarted(main);
        // The explicit component delivers the broadcast only to
        // MessageNotificationBroadcastReceiver; Screens.idle then runs the receiver and the start
        // it makes.
        main.sendBroadcast(click);
        Screens.idle();
        Activity booking = Screens.start(Chat.started(main, BookingMessageActivity.class));
        RecyclerView list = booking.findViewById(R.id.recyclerView);
        // The booking list loads asynchronously, so the test waits for the row with the expected
        // title.
        assertTrue(Screens.waitFor(() -> Chat.row(list, R.id.title, "新预约：张女士") != null));
        assertTrue(Chat.shows(booking.findViewById(R.id.titleView), "预约消息"));
    }
}
