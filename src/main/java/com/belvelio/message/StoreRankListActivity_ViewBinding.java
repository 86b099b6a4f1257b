/*
 * Binds the activity's single RecyclerView field to its view under the given root and clears it on
 * unbind, which throws if called a second time.
 */
package com.belvelio.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtafen.library.R;

public class StoreRankListActivity_ViewBinding implements Unbinder {
    private StoreRankListActivity target;

    @UiThread
    public StoreRankListActivity_ViewBinding(StoreRankListActivity target, View source) {
        this.target = target;

        // Fails with an error naming mRecyclerView if the id is absent or not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreRankListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
