package com.obtafen.library.weight;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

/**
 * Row of a single/multiple choice list (ChoiceListAdapter): it is Checkable, so the ListView's
 * choice mode checks it, and it passes the state to its check box. hold(id) keeps a child view
 * that get(id) then returns without a new lookup.
 */
public class ChoiceLayout extends FrameLayout implements Checkable {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final int mCheckId;
    private boolean mChecked;

    public ChoiceLayout(Context context, View content, int checkId) {
        super(context);
        mCheckId = checkId;
        addView(content);
        View check = content.findViewById(checkId);
        if (check != null) {
            // The row takes the click; the check box only shows the state.
            check.setClickable(false);
            check.setFocusable(false);
        }
    }

    public View hold(int id) {
        View view = findViewById(id);
        mViews.put(id, view);
        return view;
    }

    public View get(int id) {
        View view = mViews.get(id);
        return view != null ? view : hold(id);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        View check = findViewById(mCheckId);
        if (check instanceof Checkable) {
            ((Checkable) check).setChecked(checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
