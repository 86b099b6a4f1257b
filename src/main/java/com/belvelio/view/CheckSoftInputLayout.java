package com.belvelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout of a screen with text input; it holds its children as a vertical LinearLayout
 * (the soft keyboard resizes it like any root).
 */
public class CheckSoftInputLayout extends LinearLayout {

    public CheckSoftInputLayout(Context context) {
        this(context, null);
    }

    public CheckSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
