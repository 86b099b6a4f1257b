/*
 * Looks up the three views by id in the given root view and assigns them to the activity's bound
 * fields, then clears them again on unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, so the layout must contain all three ids.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.SwipeToLoadLayout;
import com.yanxing.titlebarlibrary.TitleBar;

public class StoreListActivity_ViewBinding implements Unbinder {
    private StoreListActivity target;

    @UiThread
    public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StoreListActivity target = this.target;
        // A cleared target marks the bindings as already released, so a second unbind throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mTitleBar = null;
    }
}
