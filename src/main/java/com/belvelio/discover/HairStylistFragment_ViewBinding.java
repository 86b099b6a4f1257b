/*
 * Connects HairStylistFragment's five view fields to the layout and wires the tip view's clicks to
 * its onClick. The tip view is kept in mTipView so that unbind can remove its click listener after
 * clearing all the fields.
 */
package com.belvelio.discover;

import com.obtafen.library.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;

public class HairStylistFragment_ViewBinding implements Unbinder {
    private HairStylistFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View mTipView;

    @UiThread
    public HairStylistFragment_ViewBinding(final HairStylistFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mFilter = Utils.findRequiredView(source, R.id.filter, "field 'mFilter'");
        // The tip is both a field and a click target, so it is found once, then cast for the field
        // and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tip, "field 'mTip' and method 'onClick'");
        target.mTip = Utils.castView(view, R.id.tip, "field 'mTip'", TextView.class);
        mTipView = view;
        // A debouncing listener, so rapid repeated taps do not start several refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HairStylistFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mFilter = null;
        target.mTip = null;
        target.mRadioGroup = null;

        // Detaching the listener drops the view's reference to the fragment through target.
        mTipView.setOnClickListener(null);
        mTipView = null;
    }
}
