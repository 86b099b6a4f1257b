/*
 * Draws a count badge on top of the radio button's normal drawing. The binding adapter setNumber
 * stores the count and asks for a redraw, and onDraw skips the badge when the count is 0 or less.
 */
package com.belvelio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableInt;

/**
 * Bottom-tab radio button that shows a red badge with a count at its top right while the count
 * is above 0 (over 99 reads "99+").
 */
public class BadgeRadioButton extends AppCompatRadioButton {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumber;

    public BadgeRadioButton(Context context) {
        this(context, null);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBadgePaint.setColor(Color.parseColor("#E0404F"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The text is 10sp, scaled by the user's font scale through scaledDensity.
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Binding adapter of the message tab: the badge follows the observed count; null clears it.
     */
    @BindingAdapter("number")
    public static void setNumber(BadgeRadioButton view, ObservableInt number) {
        view.mNumber = number == null ? 0 : number.get();
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumber <= 0) {
            return;
        }
        String text = mNumber > 99 ? "99+" : String.valueOf(mNumber);
        float density = getResources().getDisplayMetrics().density;
        float radius = 8 * density;
        // The badge is a circle of radius 8dp until the text needs more room; then it becomes a
        // pill whose half width is half the text width plus 4dp. At density 2 with text 40px wide,
        // the half width is max(16, 20 + 8) = 28px.
        float halfWidth = Math.max(radius, mTextPaint.measureText(text) / 2 + 4 * density);
        // The badge is centered 12dp right of the button's horizontal middle, with its top 2dp
        // below the view's top.
        float cx = getWidth() / 2f + 12 * density;
        float cy = radius + 2 * density;
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, mBadgePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the mean of ascent and descent moves the baseline so the glyphs sit centered
        // on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
