/*
 * Binds SelectStoreActivity's annotated fields to views in the given source view and routes clicks
 * on the tip to the activity's onClick. The constructor fills all three fields at once. unbind
 * clears them and detaches the click listener, and it may run only once per binding.
 */
package com.belvelio.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;

public class SelectStoreActivity_ViewBinding implements Unbinder {
    private SelectStoreActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View mTipView;

    @UiThread
    public SelectStoreActivity_ViewBinding(final SelectStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with a message naming the field if the id is missing or has
        // the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source , R.id.recycler_view , "field 'mRecyclerView'" , RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source , R.id.swipe_to_load_layout , "field 'mSwipeToLoadLayout'" , SwipeToLoadLayout.class);
        // One lookup serves both the field and the click handler, so the description names both.
        view = Utils.findRequiredView(source , R.id.tip , "field 'mTip' and method 'onClick'");
        target.mTip = Utils.castView(view , R.id.tip , "field 'mTip'" , TextView.class);
        mTipView = view;
        // The debouncing listener drops clicks that arrive in quick succession before calling the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectStoreActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mTip = null;

        // Detaching the listener drops its reference to the activity, which the anonymous class
        // captured.
        mTipView.setOnClickListener(null);
        mTipView = null;
    }
}
