/*
 * Wraps whatever adapter is set in a MenuAdapter, so each row becomes a SwipeMenuLayout with a
 * menu from the creator, and handles horizontal drags itself. dispatchTouchEvent records the down
 * point and the row that was hit, and closes any other open row. onInterceptTouchEvent or
 * onTouchEvent switch into swiping once the drag passes the touch slop and is more horizontal than
 * vertical. From then on, moves slide the row and the release settles it. touchRow, openRow,
 * downX, downY, startOffset and swiping carry the state from one call to the next within a
 * gesture.
 */
package com.obtafen.library.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows each get a menu (made by the SwipeMenuCreator) that a swipe to the left
 * uncovers; a tap on a menu button is told to the OnMenuItemClickListener with the row's position,
 * the button's index and this list's id, and closes the row. One row is open at a time.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index, int currentViewId);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * Distance in pixels the finger must move sideways before a drag counts as a swipe, scaled for
     * the device by ViewConfiguration.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The touched row's offset at the down event, so a drag on a row that is already open
     * continues from there rather than jumping back to 0.
     */
    private float startOffset;
    private boolean swiping;
    /**
     * The row under the latest down event, or null when the down hit no row or a child that is not
     * a SwipeMenuLayout.
     */
    private SwipeMenuLayout touchRow;
    private SwipeMenuLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null is passed through without wrapping, so clearing the adapter works as it does in
        // ListView.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Done in dispatchTouchEvent, which sees the down before any child or interception does,
        // so the state is reset for every gesture even when a menu button consumes it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            // pointToPosition gives an adapter position; subtracting the first visible position
            // turns it into an index among the current children.
            View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            touchRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
            // Touching another row or empty space closes the open row; touching the open row
            // itself leaves it open so it can be dragged back.
            if (openRow != null && openRow != touchRow) {
                openRow.close();
                openRow = null;
            }
            startOffset = touchRow == null ? 0 : touchRow.getOffset();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the move away from a child once it turns horizontal; after true is returned, the
        // rest of the gesture goes to onTouchEvent, and swiping is already set so no second cancel
        // is sent.
        if (touchRow != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            swiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchRow == null) return super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // When no child took the down, ListView itself is handling the touch, so before swiping it
        // gets a copy of the event as ACTION_CANCEL to end its own handling of the gesture.
        if (!swiping && action == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            swiping = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!swiping) return super.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_MOVE) {
            // Example: the row was open at -300 and the finger moved 120 px right, so swipeTo gets
            // -180.
            touchRow.swipeTo(startOffset + ev.getX() - downX);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // settle snaps the row fully open or closed; only an open row is remembered, so that
            // the next down elsewhere can close it.
            openRow = touchRow.settle() ? touchRow : null;
            swiping = false;
        }
        return true;
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // Example with a slop of 16: dx 20 and dy 10 counts; dx 20 and dy 25 does not, and neither
        // does dx 12 with any dy.
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    /** Wraps each row view of the given adapter in a SwipeMenuLayout. */
    private class MenuAdapter implements WrapperListAdapter, SwipeMenuLayout.OnMenuClick {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row;
            // A recycled row keeps its menu, because the creator runs only when a row is first
            // built; it is closed because it now shows another position, and it stops counting as
            // the open row.
            if (convertView instanceof SwipeMenuLayout) {
                row = (SwipeMenuLayout) convertView;
                row.setContentView(adapter.getView(position, row.getContentView(), parent));
                row.close();
                if (openRow == row) openRow = null;
            } else {
                // Each new row gets its own SwipeMenu; with no creator the menu stays empty,
                // menuWidth is 0 and the row cannot open.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) menuCreator.create(menu);
                row = new SwipeMenuLayout(getContext(), adapter.getView(position, null, parent), menu, this);
            }
            // Set on reuse too, so a button tap reports the position the row shows now.
            row.setPosition(position);
            return row;
        }

        @Override
        public void onMenuClick(SwipeMenuLayout row, SwipeMenu menu, int index) {
            if (menuItemClickListener != null) {
                // getId is this list's view id, so one listener can serve several lists.
                menuItemClickListener.onMenuItemClick(row.getPosition(), menu, index, getId());
            }
            row.close();
            if (openRow == row) openRow = null;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            // Returns the caller's adapter, so code that unwraps through WrapperListAdapter gets
            // it rather than this wrapper.
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types come from the wrapped adapter, so ListView hands a recycled row back only
            // for a position of the same type, whose content view the wrapped adapter can then
            // reuse.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
