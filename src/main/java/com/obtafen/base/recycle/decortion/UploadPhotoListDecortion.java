/*
 * Sets the spacing for cells of a vertical grid. Cells outside the first row get a dashWidth gap
 * on top, and cells outside the last column get a dashWidth gap on the right. Left and bottom
 * always stay 0, so gaps appear only between cells and never around the edge of the grid. Row and
 * column membership come from the base class's isFirstRaw, isFirstColum and isLastCoum checks,
 * which are given the adapter position, the span count and the parent's child count.
 */
package com.obtafen.base.recycle.decortion;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obtafen.library.base.recycle.HayBaseRecyclerViewDecortion;

public class UploadPhotoListDecortion extends HayBaseRecyclerViewDecortion {


    public UploadPhotoListDecortion(Context mContext, int dashWidth, int dashColor) {
        super(mContext, dashWidth, dashColor);
    }

    @Override
    public void gridLayoutVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a GridLayoutManager; its span count is the column count passed to every
        // row and column check.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        // 第一行不留顶部间距，最后一列不留右侧间距
        if (isFirstRaw(parent, parent.getChildAdapterPosition(view), gridLayoutManager.getSpanCount(), parent.getChildCount())) {
            // The first-column case and the middle case set the same rect, so within a row only
            // the last-column check changes the result.
            if (isFirstColum(parent, parent.getChildAdapterPosition(view), gridLayoutManager.getSpanCount(), parent.getChildCount())) {
                outRect.set(0, 0, dashWidth, 0);
            } else if (isLastCoum(parent, parent.getChildAdapterPosition(view), gridLayoutManager.getSpanCount(), parent.getChildCount())) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, dashWidth, 0);
            }
        } else {
            if (isFirstColum(parent, parent.getChildAdapterPosition(view), gridLayoutManager.getSpanCount(), parent.getChildCount())) {
                outRect.set(0,dashWidth, dashWidth, 0);
            } else if (isLastCoum(parent, parent.getChildAdapterPosition(view), gridLayoutManager.getSpanCount(), parent.getChildCount())) {
                outRect.set(0, dashWidth, 0, 0);
            } else {
                // With spanCount 3 and dashWidth 8, a middle cell in the second row gets (0, 8, 8,
                // 0) and the last cell of that row gets (0, 8, 0, 0).
                outRect.set(0, dashWidth, dashWidth, 0);
            }
        }
    }

    @Override
    public void gridLayoutHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void linearLayoutVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void linearLayoutHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void staggeredGridVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void staggeredGridHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }
}
