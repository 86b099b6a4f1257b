package com.belvelio.staff.centre;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.module.main.MainActivity;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.utils.UserSp;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Signs in, opens the main screen the login opens and picks a tab, as a user does. */
final class Main {
    private Main() {
    }

    static MainActivity open(String phone, int tab) throws Exception {
        drain();
        Intent main = Session.login(phone);
        MainActivity activity = (MainActivity) Screens.start(main);
        activity.findViewById(tab).performClick();
        Screens.idle();
        drain();
        return activity;
    }

    /**
     * Binds UserSp's process-wide store to this test's app, as in a real process: the singleton
     * otherwise keeps the preferences of the app of whichever earlier test in this JVM built it.
     */
    static void freshUserStore() throws Exception {
        Field field = Class.forName("com.belvelio.utils.UserSp$UserSpHolder").getDeclaredField("instance");
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), new UserSp(RuntimeEnvironment.getApplication()));
    }

    /** Forgets the activities started so far (the queue is the app's, not one activity's). */
    static void drain() {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The view of tab slot i (0 message, 1 show, 2 home, 3 market, 4 centre). */
    static View tab(MainActivity activity, int slot) {
        return activity.getFragments().get(slot).requireView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays a list out and clicks its row at position. */
    static void clickRow(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
