/*
 * Draws the 27 index letters in equal cells from top to bottom. A touch or drag maps the finger's
 * y position to a cell and reports that cell's letter on every event, so a drag reports the same
 * letter again and again while the finger stays in one cell. While the finger is down, the
 * optional centre text view shows the letter. It is hidden on ACTION_UP or ACTION_CANCEL.
 */
package com.obtafen.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index bar (A-Z and #) beside a contact list: touching or dragging over it reports the
 * letter under the finger to the listener and shows it in the centre text view while pressed.
 */
public class AlphabetScrollBar extends View {

    public interface OnTouchBarListener {
        void onTouch(String letter);
    }

    /**
     * The order of the letters is the top-to-bottom order on the bar, and both drawing and touch
     * mapping index into this array.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchBarListener mListener;
    private TextView mTextView;

    public AlphabetScrollBar(Context context) {
        this(context, null);
    }

    public AlphabetScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchBarListener(OnTouchBarListener listener) {
        mListener = listener;
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        // The text takes 80% of the cell height or of the bar width, whichever is smaller, so
        // letters fit a narrow bar.
        mPaint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 20% of a cell above the cell's bottom edge.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mTextView != null) {
                mTextView.setVisibility(GONE);
            }
            return true;
        }
        // For example, a height of 540 gives cells of 20 px, and y = 95 gives 95 / 540 * 27 =
        // 4.75, which truncates to 4, so "E".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamped because a drag can move above the bar (negative y) or below it, and those
        // positions map to "A" or "#".
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (mTextView != null) {
            mTextView.setText(LETTERS[index]);
            mTextView.setVisibility(VISIBLE);
        }
        if (mListener != null) {
            mListener.onTouch(LETTERS[index]);
        }
        // The view returns true for every event so it keeps getting the rest of the gesture.
        return true;
    }
}
