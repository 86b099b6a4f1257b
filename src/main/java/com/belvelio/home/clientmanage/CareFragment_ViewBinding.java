/*
 * Binds CareFragment's SwipeToLoadLayout, RecyclerView and RadioGroup fields to the views with ids
 * swipe, rv and tab_bar under the given root view, and sets all three fields back to null on
 * unbind.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;

public class CareFragment_ViewBinding implements Unbinder {
    private CareFragment target;

    @UiThread
    public CareFragment_ViewBinding(CareFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view found is not of the
        // requested class.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mRadioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CareFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first call has already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeToLoadLayout = null;
        target.mRecyclerView = null;
        target.mRadioGroup = null;
    }
}
