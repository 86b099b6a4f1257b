/*
 * Stand-in for com.github.library.bubbleview.BubbleTextView (BubbleView, not served by any
 * registry here), written for this app: a TextView drawn on a rounded speech-bubble background.
 * The app only uses TextView members on it.
 */
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            float d = context.getResources().getDisplayMetrics().density;
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(8 * d);
            bubble.setColor(0xFFFFFFFF);
            setBackground(bubble);
        }
    }
}
