/*
 * Compound label view that inflates a layout holding a title TextView into itself and fills that
 * title from the first styled attribute, or later from setTitle.
 */
package com.belvelio.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtafen.library.R;

public class FilterLableView extends LinearLayout {
    private TextView mTitle;

    public FilterLableView(Context context) {
        this(context, null);
    }

    public FilterLableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterLableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.filter_lable_view_layout, this);
        mTitle = (TextView) view.findViewById(R.id.title);

        // The styleable comes from a different R class than the layout; index 0 is its first
        // declared attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.belvelio.staff.R.styleable.FilterLableView);
        // The title is set and made visible only when the attribute is present; otherwise the
        // layout's own text and visibility stay.
        if (typedArray.hasValue(0)) {
            mTitle.setText(typedArray.getText(0));
            mTitle.setVisibility(VISIBLE);
        }
        typedArray.recycle();
    }

    public void setTitle(CharSequence text) {
        mTitle.setText(text);
    }
}
