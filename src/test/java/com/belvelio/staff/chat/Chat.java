package com.belvelio.staff.chat;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.util.ParseUtil;
import com.belvelio.global.util.TimeFactory;
import com.belvelio.messagemodule.RabbitMQManager;
import com.belvelio.messagemodule.model.MessageAttr;
import com.belvelio.messagemodule.model.MessageBodyAttr;
import com.belvelio.utils.AppUtil;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import com.belvelio.module.chatmessage.ChatActivity;
import com.belvelio.module.message.MessageFragment;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;

import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import org.robolectric.Shadows;

/** Helpers of the chat tests: the service the program starts, the rows a list shows, a clean queue. */
final class Chat {
    private Chat() {
    }

    /** Runs the service the activity asked to start (Robolectric only records the request). */
    @SuppressWarnings("unchecked")
    static Service startMessageService(Activity activity) throws Exception {
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedService();
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
    }

    /** From the main screen of a signed-in Tony陈: his message service on, his chat with 芳芳 (22) open. */
    static ChatActivity chatWithFangfang(Activity main) throws Exception {
        startMessageService(main);
        return (ChatActivity) Screens.start(new Intent(main, ChatActivity.class).putExtra("friendId", "22")
                .putExtra("friendName", "芳芳").putExtra("friendIcon", ""));
    }

    /** The next screen the activity started that is of the given class (skips system screens started before). */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        for (Intent next = Screens.nextStarted(from); next != null; next = Screens.nextStarted(from)) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        }
        return null;
    }

    /** Picks the message tab of MainActivity, as a user does; returns the tab's view. */
    static View messageTab(Activity main) {
        main.findViewById(R.id.rbMessage).performClick();
        Screens.idle();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f.getView();
        }
        throw new AssertionError("no message tab");
    }

    /** Forgets the screens started so far (e.g. system settings MainActivity asks for), so the next sign-in finds its own. */
    static void forgetStarted(Activity from) {
        while (Screens.nextStarted(from) != null) {
        }
    }

    /** The row of a list whose view with the given id shows the text (contains it), or null. */
    static RecyclerView.ViewHolder row(RecyclerView list, int id, String text) {
        list.requestLayout();
        Screens.idle();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && text(row, id).contains(text)) return row;
        }
        return null;
    }

    /** True when the view or one inside it shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static String text(RecyclerView.ViewHolder row, int id) {
        View view = row.itemView.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** The text of a view in the first row of a list, "" when there is none. */
    static String rowText(RecyclerView list, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        if (row == null) return "";
        View view = row.itemView.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** Signs out as the program does (AppUtil.exitLoginState closes the broker connection) and waits for the close. */
    static void signOut() throws Exception {
        if (DataHelper.INSTANCE.getLogin() == null) return;
        AppUtil.exitLoginState();
        if (RabbitMQManager.INSTANCE.ismExectuorServiceInitialized()) {
            RabbitMQManager.INSTANCE.getMExecutorService().submit(() -> { }).get();
        }
    }

    /** Publishes a notice of the given message type to the whole company, as the backend pushes it. */
    static void publishNotice(int messageType, String title, String content) throws Exception {
        publishNotice(messageType, title, content, TimeFactory.getCurrentTime());
    }

    static void publishNotice(int messageType, String title, String content, String time) throws Exception {
        MessageBodyAttr body = new MessageBodyAttr();
        body.setMessageType(messageType);
        body.setMessageContentType(1);
        body.setTitle(title);
        body.setMessageContent(content);
        body.setMessageTime(time);
        MessageAttr attr = new MessageAttr();
        attr.setType(1);
        attr.setBody(body);
        Connection connection = factory().newConnection();
        try {
            Channel channel = connection.createChannel();
            channel.exchangeDeclare("belvelio_notification_exchange_topic", BuiltinExchangeType.TOPIC, true);
            channel.basicPublish("belvelio_notification_exchange_topic", "xtsf.1.0.0", null,
                    ParseUtil.objectToJson(attr).getBytes(StandardCharsets.UTF_8));
        } finally {
            connection.close();
        }
    }

    /** Waits until the user's message service consumes its queue (its bindings are made before that). */
    static boolean awaitConsumer(String userId) {
        return Screens.waitFor(() -> {
            try {
                Connection connection = factory().newConnection();
                try {
                    return connection.createChannel().consumerCount("belvelio_receive_chat_queue_" + userId) > 0;
                } finally {
                    connection.close();
                }
            } catch (Exception e) {
                return false;
            }
        });
    }

    private static ConnectionFactory factory() {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        factory.setUsername("rabbitmq");
        factory.setPassword("YOUR_RABBITMQ_PASSWORD");
        return factory;
    }

    /** Empties a user's chat queue on the broker (messages left by earlier runs). */
    static void purgeQueue(String userId) throws Exception {
        Connection connection = factory().newConnection();
        try {
            Channel channel = connection.createChannel();
            channel.queueDeclare("belvelio_receive_chat_queue_" + userId, true, false, false, null);
            channel.queuePurge("belvelio_receive_chat_queue_" + userId);
        } finally {
            connection.close();
        }
    }
}
