package com.belvelio.staff.legacy.staffmanagement;

import android.os.Looper;

import com.belvelio.staff.Backend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Shadows;

import java.time.Duration;

/** The stand-in's state as the area's tests read it after an action; a drawn frame. */
final class StaffState {
    private StaffState() {
    }

    /** Lets the main looper draw a frame, so a list lays out the rows its adapter changed. */
    static void frame() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The last entry of a state array whose key has the value (null if none). */
    static JsonObject find(String array, String key, Object value) {
        JsonObject found = null;
        for (JsonElement e : Backend.get().state().getAsJsonArray(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) found = o;
        }
        return found;
    }
}
