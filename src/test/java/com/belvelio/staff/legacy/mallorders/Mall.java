package com.belvelio.staff.legacy.mallorders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the mall tests share: opening an older screen by its starter's intent, rows, toasts and the stand-in's state. */
final class Mall {
    private Mall() {
    }

    /** Tony陈 signed in on the seeded stand-in (each test starts from the seed, whatever the one before wrote). */
    static void login() throws Exception {
        Backend.get().reset();
        Session.login(Session.STAFF);
    }

    static Activity open(Class<?> screen, Intent extras) throws Exception {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    /** The row view of a list adapter's position, as the list would show it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The stand-in's state list entries of the staff member. */
    static List<JsonObject> state(String list, int staffId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Backend.get().state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("staffId").getAsInt() == staffId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static View child(View v, int... path) {
        for (int i : path) v = ((ViewGroup) v).getChildAt(i);
        return v;
    }
}
