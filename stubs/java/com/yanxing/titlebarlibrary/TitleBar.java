// Stand-in for the unserved com.yanxing:titlebarlibrary, written for this app: only the members it calls.
package com.yanxing.titlebarlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A title bar: a back arrow that finishes the activity, a centred title, a right-hand text action. */
public class TitleBar extends FrameLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mRightTitle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        mBack = text(context, Gravity.START | Gravity.CENTER_VERTICAL);
        mBack.setText("‹");
        mBack.setTextSize(24);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            }
        });
        mTitle = text(context, Gravity.CENTER);
        mTitle.setTextSize(18);
        mRightTitle = text(context, Gravity.END | Gravity.CENTER_VERTICAL);
        mRightTitle.setVisibility(GONE);
        // app:rightTitle in the layout shows the right-hand action from the start
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"rightTitle".equals(attrs.getAttributeName(i))) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            setRightTitle(res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
        }
    }

    private TextView text(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.BLACK);
        view.setPadding(24, 0, 24, 0); // no vertical padding: a 48dp bar keeps room for the text
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightTitle(String title) {
        mRightTitle.setText(title);
        mRightTitle.setVisibility(VISIBLE);
    }

    public void setRightTitleClick(OnClickListener listener) {
        mRightTitle.setOnClickListener(listener);
    }

    public void setRightTitleVisibility(int visibility) {
        mRightTitle.setVisibility(visibility);
    }

    public void setRightIconVisibility(int visibility) {
        mRightTitle.setVisibility(visibility);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        ((MarginLayoutParams) mTitle.getLayoutParams()).setMargins(left, top, right, bottom);
        mTitle.requestLayout();
    }
}
