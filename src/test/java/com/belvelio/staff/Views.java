package com.belvelio.staff;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

/** Finds the views a user types into or ticks, and holds a button down. */
public final class Views {
    private Views() {
    }

    public static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Ticks the user-agreement box of a sign-in screen, where it has one. */
    public static void agree(Activity activity) {
        View agreement = activity.findViewById(R.id.agreementLeftText);
        if (agreement instanceof CompoundButton && !((CompoundButton) agreement).isChecked()) agreement.performClick();
    }

    /** Holds a button down while the main looper's clock runs on for the given time, then lets go. */
    public static void hold(View button, long ms) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
