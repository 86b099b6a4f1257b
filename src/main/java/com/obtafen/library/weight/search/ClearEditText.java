/*
 * Puts a grey 16 dp circle in the right compound drawable slot while the field has focus and holds
 * text. Lifting a finger over the right strip of the field while the circle is shown empties the
 * field. updateClear recomputes whether the circle is shown after construction, after every text
 * change and after every focus change. Clearing through setText goes through the text watcher,
 * which hides the circle again.
 */
package com.obtafen.library.weight.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with a clear mark at its right end: the mark shows while the field has focus and
 * text, and a tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * One drawable instance is reused for every show and hide; it is only attached to or removed
     * from the right slot.
     */
    private final GradientDrawable mClear = new GradientDrawable();

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        mClear.setShape(GradientDrawable.OVAL);
        mClear.setColor(Color.parseColor("#BBBBBB"));
        // The bounds are set by hand because setCompoundDrawables uses the drawable's bounds as
        // given, and a GradientDrawable with no size set has no usable intrinsic size.
        mClear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    private void updateClear() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // touched.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], show ? mClear : null,
                getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable and its padding, so the tap area is the
        // strip from that edge to the right border.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
