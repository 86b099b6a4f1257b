package com.obtafen.library.base.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Base item decoration of the older lists: getItemOffsets hands each item to the method for the
 * list's layout manager and orientation, where a subclass sets the gaps (dashWidth px); the gaps
 * are painted in dashColor. The is* helpers tell an item's place from its position, the span
 * count and the item count.
 */
public abstract class HayBaseRecyclerViewDecortion extends RecyclerView.ItemDecoration {

    protected Context mContext;
    protected int dashWidth;
    protected int dashColor;
    private final Paint mPaint = new Paint();

    public HayBaseRecyclerViewDecortion(Context mContext, int dashWidth, int dashColor) {
        this.mContext = mContext;
        this.dashWidth = dashWidth;
        this.dashColor = dashColor;
        mPaint.setColor(dashColor);
    }

    public abstract void gridLayoutVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    public abstract void gridLayoutHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    public abstract void linearLayoutVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    public abstract void linearLayoutHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    public abstract void staggeredGridVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    public abstract void staggeredGridHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            if (((GridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL) {
                gridLayoutVerticalOffsets(outRect, view, parent, state);
            } else {
                gridLayoutHorizontalOffsets(outRect, view, parent, state);
            }
        } else if (lm instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL) {
                linearLayoutVerticalOffsets(outRect, view, parent, state);
            } else {
                linearLayoutHorizontalOffsets(outRect, view, parent, state);
            }
        } else if (lm instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL) {
                staggeredGridVerticalOffsets(outRect, view, parent, state);
            } else {
                staggeredGridHorizontalOffsets(outRect, view, parent, state);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Paints the gap around each child: the area between its decorated bounds and its own.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), mPaint);
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, mPaint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), mPaint);
        }
    }

    /** Whether the item at position is in the first row. */
    public boolean isFirstRaw(RecyclerView parent, int position, int spanCount, int childCount) {
        return position < spanCount;
    }

    /** Whether the item at position is in the last row of childCount items. */
    public boolean isLastRaw(RecyclerView parent, int position, int spanCount, int childCount) {
        int rest = childCount % spanCount;
        return position >= childCount - (rest == 0 ? spanCount : rest);
    }

    /** Whether the item at position is in the first column. */
    public boolean isFirstColum(RecyclerView parent, int position, int spanCount, int childCount) {
        return position % spanCount == 0;
    }

    /** Whether the item at position is in the last column. */
    public boolean isLastCoum(RecyclerView parent, int position, int spanCount, int childCount) {
        return (position + 1) % spanCount == 0;
    }
}
