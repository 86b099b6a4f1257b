/*
 * Builds a centered vertical tile in code, with a square icon view and the title text under it.
 * Callers set the picture through getImage and the text through setTitle.
 */
package com.belvelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tile of a function grid: an icon above its title.
 */
public class FunctionView extends LinearLayout {

    private final ImageView mImage;
    private final TextView mTitle;

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 32dp to pixels and truncates the result, e.g. 64 px at density 2. The same
        // value is used for the icon's width and its height.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        mImage = new ImageView(context);
        addView(mImage, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getImage() {
        return mImage;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
