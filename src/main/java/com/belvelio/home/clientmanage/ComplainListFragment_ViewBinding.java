/*
 * Fills ComplainListFragment's RecyclerView and SwipeToLoadLayout fields from the inflated view by
 * id, and clears them on unbind.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;

public class ComplainListFragment_ViewBinding implements Unbinder {
    private ComplainListFragment target;

    @UiThread
    public ComplainListFragment_ViewBinding(ComplainListFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has the wrong type, so the layout
        // must contain both ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.client_list_fragment_view_1, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplainListFragment target = this.target;
        // Binding can be cleared only once; after that, target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
