/*
 * Builds a horizontal strip of TextView buttons from the SwipeMenu's items and places it at the
 * end of the frame, under the content view. It keeps one horizontal offset, which swipeTo clamps
 * and applies as the content view's translation. SwipeMenuListView drives it: it calls swipeTo
 * while a finger drags, settle on release, and close when another row is touched or a button is
 * tapped. The row's adapter position is stored so that a button tap can be reported against it.
 */
package com.obtafen.library.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's row view over its menu; swiping moves the row
 * view left and uncovers the menu (hidden while the row is closed, so it takes no taps then).
 */
class SwipeMenuLayout extends FrameLayout {
    interface OnMenuClick {
        void onMenuClick(SwipeMenuLayout row, SwipeMenu menu, int index);
    }

    private final LinearLayout menuView;
    private final SwipeMenu menu;
    private View contentView;
    /**
     * Sum of the item widths, which is the furthest the content can slide left; an empty menu
     * gives 0, so the row never opens.
     */
    private int menuWidth;
    private float offset;
    private int position;

    SwipeMenuLayout(Context context, View content, final SwipeMenu menu, final OnMenuClick listener) {
        super(context);
        this.menu = menu;
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(context);
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) button.setTextSize(item.getTitleSize());
            if (item.getBackground() != 0) button.setBackgroundResource(item.getBackground());
            button.setGravity(Gravity.CENTER);
            // Copied into a final local so each listener reports its own button's index, not the
            // loop's final value.
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMenuClick(SwipeMenuLayout.this, menu, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            menuWidth += item.getWidth();
        }
        menuView.setVisibility(INVISIBLE);
        // Added before the content view, so the content is drawn on top and covers the menu while
        // the offset is 0.
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        // Must come after menuWidth is summed, because it calls swipeTo, which clamps with that
        // width and translates the new content view.
        setContentView(content);
    }

    View getContentView() {
        return contentView;
    }

    void setContentView(View content) {
        // When the adapter hands back the same view it was given, nothing is swapped; otherwise
        // the old view is replaced and the current offset is applied to the new one.
        if (content == contentView) return;
        if (contentView != null) removeView(contentView);
        contentView = content;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        swipeTo(offset);
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    float getOffset() {
        return offset;
    }

    /** Moves the row view to x (0 closed, -menu width fully open). */
    void swipeTo(float x) {
        // Example with a 300 px menu: x = -450 clamps to -300, and x = 20 clamps to 0.
        offset = Math.max(-menuWidth, Math.min(0, x));
        contentView.setTranslationX(offset);
        menuView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    /** Opens the menu when more than half of it shows, else closes; true when open. */
    boolean settle() {
        // Example with a 300 px menu: an offset of -160 is past -150, so the row opens to -300; an
        // offset of -140 snaps back to 0.
        boolean open = menuWidth > 0 && offset < -menuWidth / 2f;
        swipeTo(open ? -menuWidth : 0);
        return open;
    }

    void close() {
        swipeTo(0);
    }
}
