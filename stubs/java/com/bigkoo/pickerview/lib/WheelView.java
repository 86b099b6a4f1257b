/*
 * Stand-in for com.bigkoo.pickerview.lib.WheelView from
 * Android-PickerView (com.bigkoo.pickerview / com.contrarywind:Android-PickerView, not served by any registry here), written for this app with only the members its code calls.
 * A vertical wheel: shows itemsVisible rows of its adapter's items with the selected one in the
 * middle between two lines; dragging or flinging scrolls it and it settles on one item.
 * The field "itemsVisible" keeps that name because the app sets it by reflection.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends View {

    /** Told when the wheel settles on an item. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private ArrayWheelAdapter<?> adapter;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private boolean cyclic = true;
    private int currentItem;
    private float scroll; // px, item i is centred when scroll == i * itemHeight
    private OnItemSelectedListener listener;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocity;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        textSize = sp(18);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    // ---- members the app calls

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.max(0, Math.min(currentItem, count() - 1)));
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            scroll = currentItem * itemHeight();
            requestLayout();
        }
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = sp(size);
            scroll = currentItem * itemHeight();
            requestLayout();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // ---- members the pickers of this package use

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        currentItem = Math.max(0, index);
        scroll = currentItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    // ---- drawing

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = Math.max(1, itemsVisible);
        int wantH = (int) (itemHeight() * visible) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        centerPaint.setTextSize(textSize);
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, centerPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int wantW = (int) (widest + textSize * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
        if (n == 0) {
            return;
        }
        centerPaint.setTextSize(textSize);
        outerPaint.setTextSize(textSize * 0.9f);
        int first = (int) Math.floor((scroll - centerY) / h) - 1;
        int last = (int) Math.ceil((scroll + centerY) / h) + 1;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % n) + n) % n;
            } else if (i < 0 || i >= n) {
                continue;
            }
            float y = centerY + i * h - scroll;
            boolean center = Math.abs(y - centerY) < h / 2;
            Paint p = center ? centerPaint : outerPaint;
            float baseline = y - (p.descent() + p.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), cx, baseline, p);
        }
    }

    // ---- scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scroll += lastY - event.getY();
                lastY = event.getY();
                clampScroll();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                int vy = (int) velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                if (Math.abs(vy) > 300) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * itemHeight());
                    scroller.fling(0, (int) scroll, 0, -vy, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scroll = scroller.getCurrY();
            clampScroll();
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void clampScroll() {
        if (!cyclic) {
            float max = Math.max(0, (count() - 1) * itemHeight());
            scroll = Math.max(0, Math.min(scroll, max));
        }
    }

    /** Snaps to the nearest item and reports it. */
    private void settle() {
        int n = count();
        if (n == 0) {
            return;
        }
        int i = Math.round(scroll / itemHeight());
        int index = cyclic ? ((i % n) + n) % n : Math.max(0, Math.min(i, n - 1));
        scroll = index * itemHeight();
        invalidate();
        if (index != currentItem) {
            currentItem = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }
}
