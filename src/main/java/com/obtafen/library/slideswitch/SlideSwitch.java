package com.obtafen.library.slideswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it and tells the listener (open when it turns on, close when it
 * turns off, with the switch's id). Drawn as a rounded track, green when on and grey when off,
 * with a white knob on the side of its state.
 */
public class SlideSwitch extends View implements View.OnClickListener {

    public interface SlideListener {
        void open(int id);

        void close(int id);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpen;
    private SlideListener mListener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setSlideListener(SlideListener listener) {
        mListener = listener;
    }

    /** Sets the state without telling the listener. */
    public void setState(boolean open) {
        mOpen = open;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        setState(!mOpen);
        if (mListener != null) {
            if (mOpen) {
                mListener.open(getId());
            } else {
                mListener.close(getId());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        mPaint.setColor(mOpen ? Color.rgb(76, 175, 80) : Color.rgb(200, 200, 200));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mOpen ? w - r : r, r, r - 3, mPaint);
    }
}
