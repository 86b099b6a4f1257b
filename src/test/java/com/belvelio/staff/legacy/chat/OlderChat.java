package com.belvelio.staff.legacy.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelio.staff.Screens;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.broadreceiver.MessageBroadCastRevicer;
import com.obtafen.library.R;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.service.MessageService;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the older chat tests: the broker, the older message service, the rows of a list. */
final class OlderChat {
    private OlderChat() {
    }

    /** BaseMainActivity starts the older message service, which points the broker client at the host. */
    static void startMessageService() {
        Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
    }

    /**
     * A connection of the tests' own to the broker the app uses. The older chat's broker client, message listeners and
     * message database are process-wide and outlive a test's app here: they are dropped first (the client closed), so
     * no consumer or screen of an earlier test takes this test's messages and no closed database of an earlier app is
     * used; the app makes them again as a new process does.
     */
    static Connection broker() throws Exception {
        RabbitMQManager.newInstance().discountConnection();
        Thread.sleep(500);
        RabbitMQManager.mRabbitMQUtil = null;
        for (MessageBroadCastRevicer.MessageListenerFrom from : MessageBroadCastRevicer.MessageListenerFrom.values()) {
            MessageBroadCastRevicer.resetMessagePullListener(from); // screens of an earlier test's app
        }
        MessageManager.mMessageInterface = null;
        java.lang.reflect.Field helper = HayLibrary.class.getDeclaredField("mSqlHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        factory.setUsername("rabbitmq");
        factory.setPassword("YOUR_RABBITMQ_PASSWORD");
        return factory.newConnection();
    }

    /** Closes the app's broker connection (other tests' services read the same queues) and the tests' one. */
    static void close(Connection connection) throws Exception {
        RabbitMQManager.newInstance().discountConnection();
        Thread.sleep(500); // it closes on a thread of its own: the next test class must not find it half closed
        connection.close();
    }

    /** The older main shell as the older login opens it for a signed-in user ("login" false), on its message tab. */
    static Activity messageTab() throws ClassNotFoundException {
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BaseMainActivity.class).putExtra("login", false));
        main.findViewById(R.id.tab_item_message).performClick();
        Screens.idle();
        return main;
    }

    /** Taps a switch of the message tab and waits until the list it shows has a row showing the text. */
    static boolean tabShows(Activity main, int button, int id, String text) {
        main.findViewById(button).performClick();
        View tab = main.findViewById(R.id.msg_framelayout);
        return Screens.waitFor(() -> tab.findViewById(R.id.swipe_target) instanceof ListView
                && row((ListView) tab.findViewById(R.id.swipe_target), id, text) != null);
    }

    /** Whether the exchange has been declared on the broker. */
    static boolean exists(Connection connection, String exchange) {
        try {
            Channel channel = connection.createChannel();
            channel.exchangeDeclarePassive(exchange);
            channel.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Whether a probe sent to the exchange under the key lands in the queue (the app binds them in the background). The
     * probe is of no chat type, which the older message service only takes as a cue to refresh its lists.
     */
    static boolean bound(Connection connection, String exchange, String key, String queue) {
        try {
            Channel channel = connection.createChannel();
            channel.exchangeDeclarePassive(exchange);
            channel.basicPublish(exchange, key, null, "{\"type\":0}".getBytes());
            Thread.sleep(50);
            boolean got = channel.basicGet(queue, true) != null;
            channel.close();
            return got;
        } catch (Exception e) {
            return false;
        }
    }

    /** How many consumers read the queue (the app's message service, once it has bound and consumes), 0 if unknown. */
    static long consumers(Channel channel, String queue) {
        try {
            return channel.consumerCount(queue);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The position of the row of a list whose view with the given id shows the text, or -1. */
    static int rowIndex(ListView list, int id, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView view = adapter.getView(i, null, list).findViewById(id);
            if (view != null && view.getText().toString().contains(text)) return i;
        }
        return -1;
    }

    /** The next screen the activity started that is of the given class (skips others started before), or null. */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        for (Intent next = Screens.nextStarted(from); next != null; next = Screens.nextStarted(from)) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        }
        return null;
    }

    /** The row of a list whose view with the given id shows the text (contains it), or null. */
    static View row(ListView list, int id, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView view = row.findViewById(id);
            if (view != null && view.getText().toString().contains(text)) return row;
        }
        return null;
    }

    static boolean waitForRow(ListView list, int id, String text) {
        return Screens.waitFor(() -> row(list, id, text) != null);
    }
}
