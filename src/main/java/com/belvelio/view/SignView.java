/*
 * Custom view drawing a badge of two stroked rings around a filled disc, all centred on half the
 * view width, with a title and a smaller content line centred over the disc. Colours and the title
 * come from styled attributes, and setTitle and setContent redraw at once.
 */
package com.belvelio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belvelio.staff.R;
import com.belvelio.baselibrary.util.CommonUtil;

public class SignView extends View {

    private int mRound1Color;
    private int mRound2Color;
    private int mRound3Color;
    private Paint mPaint = new Paint();
    private String mTitle = "签到打卡";
    private String mContent = "09:00:13";

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignView);
        mRound1Color = typedArray.getColor(0, Color.GRAY);
        mRound2Color = typedArray.getColor(1, Color.RED);
        mRound3Color = typedArray.getColor(2, Color.BLUE);
        if (typedArray.hasValue(3)) {
            mTitle = typedArray.getString(3);
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = getWidth();
        int mCenter = mWidth / 2;

        // Each stroke is centred on its radius: with width 200, this ring (radius 94, width 6)
        // covers 91 to 97 from the centre, the next (radius 88, width 12) covers 82 to 94 and
        // overlaps it, and the disc fills out to 82.
        int radius = mCenter - 3 * 2;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3 * 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mRound1Color);
        canvas.drawCircle(mCenter, mCenter, radius, mPaint);

        radius = mCenter - 6 * 2;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(6 * 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mRound2Color);
        canvas.drawCircle(mCenter, mCenter, radius, mPaint);

        mPaint.setAntiAlias(true);
        radius = mCenter - 9 * 2;
        mPaint.setStrokeWidth(9 * 2);
        // With FILL the stroke width set just above does not affect the disc.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mRound3Color);
        canvas.drawCircle(mCenter, mCenter, radius, mPaint);

        mPaint.setColor(getResources().getColor(R.color.sign_view_line));
        mPaint.setTextSize(CommonUtil.sp2px(getContext(), 16));
        float titleWidth = mPaint.measureText(mTitle);
        // The title baseline lands 5 pixels below the centre.
        canvas.drawText(mTitle, mCenter - titleWidth / 2, mCenter + 25 - 20, mPaint);

        // Measured while the 16sp title size is still set, so h is the title's line height; the
        // content baseline goes h plus 20 below the centre.
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float h = (float) Math.ceil(fm.descent - fm.ascent);

        mPaint.setColor(getResources().getColor(R.color.sign_view_line));
        mPaint.setTextSize(CommonUtil.sp2px(getContext(), 12));
        float contentWidth = mPaint.measureText(mContent);
        canvas.drawText(mContent, mCenter - contentWidth / 2, mCenter + 20 + h, mPaint);

    }

    public void setTitle(String title) {
        mTitle = title;
        invalidate();
    }

    public void setContent(String content) {
        mContent = content;
        invalidate();
    }
}
