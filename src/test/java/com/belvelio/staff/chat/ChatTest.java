/*
 * Robolectric tests run the app's chat with its own message service against a RabbitMQ broker on
 * this machine. Users 21 and 22 are used. Each test signs in, starts the message service the main
 * screen requested, and opens the chat with user 22 through Chat's helpers. A message status of 1
 * is taken as the broker's confirmation. The broker queue and the Room message store outlive a
 * test, so tests purge the queue or delete the stored chat before they rely on counts.
 */
package com.belvelio.staff.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.messagemodule.model.MessageBodyAttr;
import com.belvelio.module.chatmessage.ChatActivity;
import com.belvelio.staff.centre.WorksTest;
import com.belvelio.util.ChatHelper;
import com.belvelio.util.RoomUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** Two seeded users chat through the broker on this machine, with the app's own message service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
    /**
     * After every test, signing out closes the broker connection and waits for it to close, so the
     * next test's sign-in starts without one.
     */
    @After
    public void signOut() throws Exception {
        Chat.signOut();
    }

    @Test
    public void textFromOneUserReachesTheOthersListAndChat() throws Exception {
        // Purging 22's queue leaves messages from earlier runs out of her message list.
        Chat.purgeQueue("22");
        // System.nanoTime makes the text unique, so the match below can only be this run's
        // message.
        String text = "晚上一起吃饭 " + System.nanoTime();
        // Tony (21) signs in; MainActivity starts the message service, which connects to the broker.
        Activity main = Screens.start(Session.login(Session.STAFF));
        Activity chat = Chat.chatWithFangfang(main);
        ((EditText) chat.findViewById(R.id.etChatMessage)).setText(text);
        chat.findViewById(R.id.btnSendMessage).performClick();
        ChatActivity sender = (ChatActivity) chat;
        // The last entry of messageData is the message just sent. Status 1 marks the broker's
        // confirmation.
        assertTrue("the broker confirms the send", Screens.waitFor(() ->
                sender.messageData.get(sender.messageData.size() - 1).getMessageStatus() == 1));

        // Fangfang (22) signs in on this machine; her message service takes the text from her queue.
        Chat.forgetStarted(main);
        // Both users run in one process, so Tony's session and connection are closed before
        // Fangfang signs in.
        Chat.signOut();
        Activity main2 = Screens.start(Session.login("13800000022", "staff123"));
        Chat.startMessageService(main2);
        RecyclerView list = Chat.messageTab(main2).findViewById(R.id.recyclerView);
        // The first row of her message list shows the text once her service has taken it from her
        // queue. The sender's name and an unread count of 1 are checked on the same row.
        assertTrue(Screens.waitFor(() -> Chat.rowText(list, R.id.content).contains(text)));
        assertEquals("Tony陈", Chat.rowText(list, R.id.name));
        assertEquals("1", Chat.rowText(list, R.id.messageNumber));
        Screens.shoot(main2, "chat_message_tab");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Chat.started skips any other screens the main activity recorded and returns the
        // ChatActivity Intent the row click made.
        Activity chat2 = Screens.start(Chat.started(main2, ChatActivity.class));
        RecyclerView messages = chat2.findViewById(R.id.recyclerView);
        // The opened chat holds exactly the one received message, shown in the incoming message
        // view.
        assertTrue(Screens.waitFor(() -> messages.getAdapter().getItemCount() == 1));
        assertEquals(text, ((TextView) messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.messageFromPopLayout)).getText().toString());
        Screens.shoot(chat2, "chat_screen");
    }

    @Test
    public void aHeldVoiceButtonSendsAVoiceMessage() throws Exception {
        ChatActivity chat = Chat.chatWithFangfang(Screens.start(Session.login(Session.STAFF)));
        com.belvelio.staff.Views.hold(chat.findViewById(R.id.btnVoice), 3000); // no microphone here: an empty recording
        // Holding the voice button for 3000 ms records a voice length of "3". The test also waits
        // for status 1 on that last message.
        assertTrue("the broker confirms the voice message", Screens.waitFor(() -> !chat.messageData.isEmpty()
                && "3".equals(chat.messageData.get(chat.messageData.size() - 1).getVoiceTime())
                && chat.messageData.get(chat.messageData.size() - 1).getMessageStatus() == 1));
    }

    @Test
    public void olderPagesAreNotReadAgainAfterASend() throws Exception {
        Activity main = Screens.start(Session.login(Session.STAFF));
        RoomUtil.INSTANCE.getMRoomDataBaseHelper().getSingleMessageDao().delete("21", "22"); // an earlier test's chat
        for (int i = 10; i < 35; i++) { // 25 stored messages: a page of 20 and 5 older
            MessageBodyAttr body = ChatHelper.INSTANCE.createMessage1("旧消息" + i, "", "22", "芳芳").getBody();
            // i runs from 10 to 34, so the seconds keep two digits and the time strings sort in
            // time order.
            body.setMessageTime("2026-01-01 10:00:" + i);
            ChatHelper.INSTANCE.insertSingleMessageUpdateMessageFragment(body);
        }
        // Opening the chat loads only the newest page of 20 stored messages.
        ChatActivity chat = Chat.chatWithFangfang(main);
        assertEquals(20, chat.messageData.size());
        SmartRefreshLayout pull = chat.findViewById(R.id.mySmartRefreshLayout);
        // Pulling to refresh loads the 5 older messages, bringing the count to 25.
        pull.autoRefresh();
        assertTrue(Screens.waitFor(() -> chat.messageData.size() == 25));
        ((EditText) chat.findViewById(R.id.etChatMessage)).setText("新消息");
        chat.findViewById(R.id.btnSendMessage).performClick();
        // Index 25 is the 26th entry, the message just sent, appended after the 25 loaded ones.
        assertTrue(Screens.waitFor(() -> chat.messageData.get(25).getMessageStatus() == 1));
        pull.autoRefresh(); // nothing older is left
        Screens.settle();
        // The count stays at 26 after the second pull, so no page already shown was read and added
        // again.
        assertEquals(26, chat.messageData.size());
    }

    @Test
    public void aGalleryPictureIsSentWithoutTheCameraPermission() throws Exception {
        WorksTest.Gallery.PATHS.clear();
        WorksTest.Gallery.PATHS.add(WorksTest.photo("chat.png"));
        Robolectric.setupContentProvider(WorksTest.Gallery.class, MediaStore.AUTHORITY);
        ChatActivity chat = Chat.chatWithFangfang(Screens.start(Session.login(Session.STAFF)));
        // With the camera permission denied, the photo button must still open a picker for a
        // gallery picture.
        Shadows.shadowOf(chat.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        chat.findViewById(R.id.selectPhoto).performClick();
        Intent pick = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        // The content Uri's lookup is answered by Gallery, which returns PATHS[0] as the picture's
        // data path.
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The picture is added to the chat at once, with the gallery file as its local URL. Status
        // 1 follows once it has been uploaded and sent.
        assertEquals(1, chat.messageData.size());
        assertEquals(WorksTest.Gallery.PATHS.get(0), chat.messageData.get(0).getLocalUrl());
        assertTrue("uploaded and sent", Screens.waitFor(() -> chat.messageData.get(0).getMessageStatus() == 1));
    }
}
