/*
 * Stand-in for com.github.library.bubbleview.BubbleLinearLayout (BubbleView, not served by any
 * registry here), written for this app with only the members it calls: a LinearLayout drawn on a
 * rounded speech-bubble background; setUpBubbleDrawable() redraws the bubble for the current size.
 */
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleLinearLayout extends LinearLayout {

    private int bubbleColor = 0xFFFFFFFF;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            bubbleColor = ((android.graphics.drawable.ColorDrawable) getBackground()).getColor();
        }
        setUpBubbleDrawable();
    }

    /** Sets (again) the bubble background, sized to the view by the framework. */
    public void setUpBubbleDrawable() {
        float d = getResources().getDisplayMetrics().density;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(8 * d);
        bubble.setColor(bubbleColor);
        setBackground(bubble);
    }
}
