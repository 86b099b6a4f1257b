/*
 * Static helpers the inspection tests share. row waits through Screens.waitFor until a
 * RecyclerView has more children than the index, then returns that child. text reads a TextView's
 * current text, and toast waits until a toast with the given text has been shown. The Activity
 * overloads take the window's decor view and hand off to the View versions.
 */
package com.belvelio.staff.legacy.inspection;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.Screens;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** What the area's tests look at: a list's row once it shows, a text, a toast shown. */
final class Inspections {

    private Inspections() {
    }

    static View row(View parent, int list, int index) {
        RecyclerView rv = parent.findViewById(list);
        // The test fails here, rather than getting null back, if the row never attaches.
        assertTrue(Screens.waitFor(() -> rv.getChildCount() > index));
        return rv.getChildAt(index);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(Activity screen, int list, int index) {
        return row(screen.getWindow().getDecorView(), list, index);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static boolean toast(String text) {
        return Screens.waitFor(() -> ShadowToast.showedToast(text));
    }
}
