/*
 * Sets the spacing for rows of a vertical linear list. The row that the base class's isFirstRaw
 * check picks gets dashWidth on all four sides. Every other row gets dashWidth on its left, right
 * and bottom but nothing on top. Only the linear vertical hook sets anything; the others leave
 * outRect as received.
 */
package com.obtafen.base.recycle.decortion;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obtafen.library.base.recycle.HayBaseRecyclerViewDecortion;

public class OrderListDecortion extends HayBaseRecyclerViewDecortion {

    public OrderListDecortion(Context mContext, int dashWidth, int dashColor) {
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
        // The cast assumes a LinearLayoutManager or a subclass of it; any other layout manager
        // throws a ClassCastException here.
        LinearLayoutManager mLm = (LinearLayoutManager) parent.getLayoutManager();
        if (isFirstRaw(parent, parent.getChildAdapterPosition(view), 1, mLm.getChildCount())) {
            outRect.set(dashWidth, dashWidth, dashWidth, dashWidth);
        } else {
            // With dashWidth 10, the first row gets (10, 10, 10, 10) and each later row gets (10,
            // 0, 10, 10). Each gap of 10 therefore comes from the bottom of the row above alone.
            outRect.set(dashWidth, 0, dashWidth, dashWidth);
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
