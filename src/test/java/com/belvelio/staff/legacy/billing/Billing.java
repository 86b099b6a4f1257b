package com.belvelio.staff.legacy.billing;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

/** Helpers of the billing and service order tests: toasts, the stand-in's orders, laid-out rows. */
final class Billing {
    private Billing() {
    }

    static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The stand-in's order whose key holds the value, or null. */
    static JsonObject order(String key, String value) {
        for (JsonElement e : Backend.get().state().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }
}
