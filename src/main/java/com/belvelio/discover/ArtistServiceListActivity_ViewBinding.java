/*
 * Binds the service RecyclerView of ArtistServiceListActivity to its mServiceList field and clears
 * it again on unbind.
 */
package com.belvelio.discover;

import com.obtafen.library.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ArtistServiceListActivity_ViewBinding implements Unbinder {
    private ArtistServiceListActivity target;

    @UiThread
    public ArtistServiceListActivity_ViewBinding(ArtistServiceListActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout lacks R.id.service_list or the
        // view is not a RecyclerView.
        target.mServiceList = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'mServiceList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtistServiceListActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServiceList = null;
    }
}
