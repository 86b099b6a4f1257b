/*
 * getItemOffsets reserves a strip below every item, and in a grid a strip to its right as well.
 * onDraw paints the drawable into exactly those strips for each attached child. Both methods check
 * the layout manager on every call, so a change of manager takes effect on the next layout.
 */
package com.belvelio.module.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表/网格分割线：用给定的 drawable 画在每行下方（网格时也画在每列右侧），
 * 线宽取 drawable 的固有宽高
 */
public class MyGridDivider extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public MyGridDivider(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Intrinsic sizes are -1 for drawables without one, such as a plain colour, so they are
        // clamped to 0 and such a divider takes no space.
        int right = isGrid(parent) ? Math.max(mDivider.getIntrinsicWidth(), 0) : 0;
        outRect.set(0, 0, right, Math.max(mDivider.getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int lineHeight = Math.max(mDivider.getIntrinsicHeight(), 0);
        int lineWidth = Math.max(mDivider.getIntrinsicWidth(), 0);
        boolean grid = isGrid(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // In a grid, the horizontal line also covers the right-hand strip so that adjacent
            // lines meet at the corners. In a list, it spans the padded width.
            int left = grid ? child.getLeft() - params.leftMargin : parent.getPaddingLeft();
            int right = grid ? child.getRight() + params.rightMargin + lineWidth : parent.getWidth() - parent.getPaddingRight();
            // Starts just below the bottom margin, inside the reserved offset: child bottom 200,
            // margin 4 and height 2 draw from 204 to 206.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + lineHeight);
            mDivider.draw(c);
            if (grid) {
                int l = child.getRight() + params.rightMargin;
                mDivider.setBounds(l, child.getTop() - params.topMargin, l + lineWidth, child.getBottom() + params.bottomMargin);
                mDivider.draw(c);
            }
        }
    }

    private boolean isGrid(RecyclerView parent) {
        return parent.getLayoutManager() instanceof GridLayoutManager;
    }
}
