package com.belvelio.staff;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

/** Finds the views a user types into or ticks. */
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
}
