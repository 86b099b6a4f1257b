/*
 * Custom view that draws a circular gauge: a background ring, a progress arc starting at the top,
 * three centred text lines and a tappable area under the centre. onDraw recomputes all geometry
 * from the view width on each pass, and setProgress clamps the value, then animates it up from
 * zero with a redraw per frame. onTouchEvent reuses the centre and text width saved by the last
 * onDraw, so touches only register after a first draw.
 */
package com.belvelio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvelio.staff.R;

public class ProgressBar extends View {
    /*
    绘制边缘进度条背景颜色
     */
    private int mRoundColor;
    /*
    是一个圆圈的宽度
     */
    private float mRoundWidth;
    /*
    文字颜色
     */
    private int mTextColor;
    private int mProgress;
    private int mMax;

    private int mCenter;
    private String mUserNumber = "54/120";
    private Paint mPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private int mProgressColor;
    private OnclickDetailListen mOnclickDetailListen;
    private float mTextWidth;
    private ValueAnimator mPercentAnimator;



    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray= context.obtainStyledAttributes(attrs,R.styleable.ProgressBar);
        mRoundColor=typedArray.getColor(0,getResources().getColor(com.obtafen.library.R.color.color_cccccc));
        mProgressColor=typedArray.getColor(2,getResources().getColor(com.obtafen.library.R.color.color_33ccff));
        mRoundWidth=typedArray.getDimension(1,10);
        mUserNumber=typedArray.hasValue(3) ? typedArray.getString(3) : "";
        mMax=typedArray.getInteger(4,1);
        // Both default to 1, so with neither attribute the arc sweeps the full 360 degrees.
        mProgress=typedArray.getInteger(5,1);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCenter = getWidth() / 2;
        // The stroke is centred on this radius, so with width 200 and ring width 10 the circle has
        // r = 90 and its paint spans 85 to 95 from the centre.
        final int r = (int) (mCenter - mRoundWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mRoundColor);
        canvas.drawCircle(mCenter, mCenter, r, mPaint);
        //绘制文字
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(com.obtafen.library.R.color.color_999999));
        mTextPaint.setTextSize(32);
        float textWidth = mTextPaint.measureText("出勤人数/应到人数");
        // Baselines are fractions of the half-width: with mCenter 150 this line sits at y 100, the
        // count at 183 and the detail link at 245.
        canvas.drawText("出勤人数/应到人数", mCenter - textWidth / 2, mCenter - mCenter / 3, mTextPaint);
        //绘制用户数 54/120
        mTextPaint.setColor(getResources().getColor(com.obtafen.library.R.color.color_343434));
        mTextPaint.setTextSize(66);
        float userNumberWidth = mTextPaint.measureText(mUserNumber);
        canvas.drawText(mUserNumber, mCenter - userNumberWidth / 2, mCenter + 33, mTextPaint);
        //查看详情
        mTextPaint.setColor(getResources().getColor(com.obtafen.library.R.color.color_33ccff));
        mTextPaint.setTextSize(40);
        // Kept in a field because onTouchEvent sizes its hit area from it.
        mTextWidth = mTextPaint.measureText("查看详情");
        canvas.drawText("查看详情", mCenter - mTextWidth / 2, mCenter + mCenter / 2 + 20, mTextPaint);
        //绘制进度条
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(mProgressColor);
        final RectF oval = new RectF();
        mPaint.setStyle(Paint.Style.STROKE);
        oval.set(mCenter - r, mCenter - r, mCenter + r, mCenter + r);
        // The sweep is progress over max in degrees, e.g. 54 of 120 gives 162 degrees clockwise
        // from -90, which is twelve o'clock; a max of 0 draws a full circle instead of dividing by
        // zero.
        canvas.drawArc(oval, -90, mMax == 0 ? 360 : 360f * mProgress / mMax, false, mPaint);


    }

    /**
     * Setters here only store the value; the change appears at the next redraw.
     */
    public void setProgressColor(int progressColor){
        mProgressColor=progressColor;
    }

    /**
     * 设置最大值
     */

    public synchronized void setMax(int max) {
        // The current progress is not re-clamped here, so call this before setProgress.
        mMax = max;
    }

    /**
     * 设置进度（不超过最大值），并以动画方式从0刷新到该进度
     */
    public synchronized void setProgress(int progress) {
        if (progress > mMax) {
            mProgress = mMax;
        } else {
            mProgress = progress;
        }
        // The animator rewrites mProgress from 0 up to the target over one second and invalidates
        // on each frame. Each call cancels any earlier animator before starting a new one.
        if (mPercentAnimator != null) {
            mPercentAnimator.cancel();
        }
        ValueAnimator percentAnimator  = ValueAnimator.ofInt(0, mProgress);
        mPercentAnimator = percentAnimator;
        percentAnimator .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This overwrites the clamped target, so mProgress holds the intermediate value
                // while the animation runs.
                mProgress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        percentAnimator .setDuration(1000);
        percentAnimator .start();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF rectF = new RectF();
        // The region spans from the count baseline to the bottom of a square view and is as wide
        // as the detail text; before the first onDraw mTextWidth is 0, the rectangle is empty and
        // contains never matches.
        rectF.top = mCenter + 33;
        rectF.left = mCenter - mTextWidth / 2;
        rectF.right = mCenter + mTextWidth / 2;
        rectF.bottom = mCenter * 2;

        // Every touch action inside the region, not only a release, calls the listener and is
        // consumed.
        if (rectF.contains(event.getX(), event.getY())) {
            if (mOnclickDetailListen != null) {
                mOnclickDetailListen.onClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnclickDetailListen {
        void onClick();
    }

    public void setOnclickDetailListen(OnclickDetailListen onclickDetailListen) {
        mOnclickDetailListen = onclickDetailListen;
    }

    public void setRoundColor(int roundColor) {
        this.mRoundColor = roundColor;
    }

    public void setRoundWidth(float roundWidth) {
        this.mRoundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setUserNumber(String userNumber) {
        mUserNumber = userNumber;
    }
}
