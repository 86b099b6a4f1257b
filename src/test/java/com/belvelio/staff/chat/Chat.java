package com.belvelio.staff.chat;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import com.belvelio.module.message.MessageFragment;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;

import org.robolectric.Robolectric;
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

    /** The text of a view in the first row of a list, "" when there is none. */
    static String rowText(RecyclerView list, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        if (row == null) return "";
        View view = row.itemView.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** Empties a user's chat queue on the broker (messages left by earlier runs). */
    static void purgeQueue(String userId) throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        factory.setUsername("rabbitmq");
        factory.setPassword("YOUR_RABBITMQ_PASSWORD");
        Connection connection = factory.newConnection();
        try {
            Channel channel = connection.createChannel();
            channel.queueDeclare("belvelio_receive_chat_queue_" + userId, true, false, false, null);
            channel.queuePurge("belvelio_receive_chat_queue_" + userId);
        } finally {
            connection.close();
        }
    }
}
