/*
 * Sets the spacing for rows of a vertical linear list. Every row gets a dashWidth inset on its
 * left, top and right. Only the row that the base class's isLastRaw check picks also gets a bottom
 * inset, so two neighbouring rows are split by a single dashWidth. The hooks for the other layouts
 * leave outRect as they receive it.
 */
package com.obtafen.base.recycle.decortion;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obtafen.library.base.recycle.HayBaseRecyclerViewDecortion;

public class BillingOrderListDecortion extends HayBaseRecyclerViewDecortion {


    public BillingOrderListDecortion(Context mContext, int dashWidth, int dashColor) {
        super(mContext, dashWidth, dashColor);
    }

    @Override
    public void gridLayoutVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void gridLayoutHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void linearLayoutVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the list uses a LinearLayoutManager or a subclass of it; any other
        // layout manager throws a ClassCastException here.
        LinearLayoutManager mLm = (LinearLayoutManager) parent.getLayoutManager();
        if (isLastRaw(parent, parent.getChildAdapterPosition(view), 1, mLm.getChildCount())) {
            outRect.set(dashWidth, dashWidth, dashWidth, dashWidth);
        } else {
            // With dashWidth 10, a middle row gets (10, 10, 10, 0). The next row's top of 10 then
            // makes the gap between the two rows 10, not 20.
            outRect.set(dashWidth, dashWidth, dashWidth, 0);
        }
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
