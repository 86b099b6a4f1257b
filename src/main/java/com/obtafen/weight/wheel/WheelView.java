/*
 * Shows the adapter's items as text rows of 36 dp, with the current item centred on a tinted band.
 * While the finger drags, the rows follow it by the drag offset. On release the offset is rounded
 * to whole rows and becomes the new current item through setCurrentItem. setCurrentItem tells
 * every changing listener only when the index really changes. Rows outside the item range are left
 * blank.
 */
package com.obtafen.weight.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obtafen.weight.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems rows around the current item, which sits in the
 * middle band; dragging up or down moves the current item by the rows dragged. Each change of the
 * current item, by dragging or setCurrentItem, is told to the changing listeners.
 */
public class WheelView extends View {
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    /**
     * Starts at 0, and setCurrentItem keeps it within the adapter's range.
     */
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    private final int itemHeight;
    private float downY;
    /**
     * The pixel distance dragged since ACTION_DOWN; it is 0 when the wheel is at rest.
     */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The first byte of this colour is its alpha, so the band is a light tint over the rows.
        bandPaint.setColor(0x22D0455A);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** An index outside the items is ignored. */
    public void setCurrentItem(int index) {
        // An unchanged index returns early, so listeners are not told of a change that did not
        // happen.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        // The loop runs over a copy, so a listener may add listeners during its callback without
        // breaking the iteration.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The preferred height is exactly visibleItems rows, for example 5 × 36 dp = 180 dp; the
        // width is taken from the spec as given.
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int middle = getHeight() / 2;
        canvas.drawRect(0, middle - itemHeight / 2f, getWidth(), middle + itemHeight / 2f, bandPaint);
        if (adapter == null) return;
        // offset is split into whole rows and a remainder. For example, with a row height of 100
        // px and an offset of 250, shift is 2 and rest is 50, so the middle row shows item
        // currentItem - 2, moved down 50 px.
        int shift = (int) (offset / itemHeight);
        float rest = offset - shift * itemHeight;
        // One extra row is drawn above and below the visible ones, so rows sliding in from the
        // edges are not missing mid-drag.
        for (int row = -visibleItems / 2 - 1; row <= visibleItems / 2 + 1; row++) {
            int index = currentItem - shift + row;
            CharSequence text = adapter.getItemText(index);
            if (text == null) continue;
            // Only the middle row at rest is black; every row is grey while the wheel is off a row
            // boundary.
            textPaint.setColor(row == 0 && rest == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent centres the text vertically on its row line.
            float y = middle + row * itemHeight + rest - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                offset = 0;
                // Without this, a scrolling parent could take over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A downward drag moves to earlier items. For example, an offset of -130 with rows
                // of 100 px gives round(-1.3) = -1, so the target is currentItem + 1.
                int target = currentItem - Math.round(offset / itemHeight);
                offset = 0;
                // The target is clamped to the item range first, so dragging past either end stops
                // at the first or last item.
                setCurrentItem(Math.max(0, Math.min(target, adapter.getItemsCount() - 1)));
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
