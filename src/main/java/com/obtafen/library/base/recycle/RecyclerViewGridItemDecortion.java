/*
 * Sets each item's gaps on its right and bottom edges only. It leaves out the right gap on the
 * last column and the bottom gap on the last row, so the grid has no outer border, and the base
 * class's onDraw then fills the gaps with colour. Lists get a gap after every item. Grids and
 * staggered grids work out the item's place from its adapter position, the span count and the
 * adapter's item count.
 */
package com.obtafen.library.base.recycle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Divider for lists and grids: a gap of dashWidth px (1 px light grey by default) below each row
 * and, in grids, between the columns.
 */
public class RecyclerViewGridItemDecortion extends HayBaseRecyclerViewDecortion {

    public RecyclerViewGridItemDecortion(Context mContext) {
        this(mContext, 1, Color.parseColor("#EEEEEE"));
    }

    public RecyclerViewGridItemDecortion(int dashWidth, int dashColor) {
        // The context is left null; neither this class nor its base reads it.
        this(null, dashWidth, dashColor);
    }

    public RecyclerViewGridItemDecortion(Context mContext, int dashWidth, int dashColor) {
        super(mContext, dashWidth, dashColor);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // A linear layout manager gives 1, so a plain list counts as a single column.
        return 1;
    }

    private void gridOffsets(Rect outRect, View view, RecyclerView parent) {
        int span = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, which makes isLastRaw true for every position, so no
        // item gets a bottom gap.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int right = isLastCoum(parent, position, span, count) ? 0 : dashWidth;
        int bottom = isLastRaw(parent, position, span, count) ? 0 : dashWidth;
        // Example with 7 items and 3 spans: position 5 ends its row, so right is 0 and bottom is
        // dashWidth; position 6 is alone in the last row, so bottom is 0 and right stays
        // dashWidth.
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void gridLayoutVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        gridOffsets(outRect, view, parent);
    }

    @Override
    public void gridLayoutHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // In a horizontal grid each span is a row, so the row and column tests trade places.
        int right = isLastRaw(parent, position, span, count) ? 0 : dashWidth;
        int bottom = isLastCoum(parent, position, span, count) ? 0 : dashWidth;
        // Example with 3 rows and 7 items: position 2 is at the bottom of its column, so bottom is
        // 0; position 6 is in the last column, so right is 0.
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void linearLayoutVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dashWidth);
    }

    @Override
    public void linearLayoutHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, dashWidth, 0);
    }

    @Override
    public void staggeredGridVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        gridOffsets(outRect, view, parent);
    }

    @Override
    public void staggeredGridHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A horizontal staggered grid takes the same offsets as a horizontal grid.
        gridLayoutHorizontalOffsets(outRect, view, parent, state);
    }
}
