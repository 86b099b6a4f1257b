/*
 * Binds ReservationActivity's RecyclerView and SwipeToLoadLayout fields to views found under the
 * given root view, and clears them again on unbind. The constructor must run before the activity
 * uses those fields.
 */
package com.belvelio.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;

public class ReservationActivity_ViewBinding implements Unbinder {
    private ReservationActivity target;

    @UiThread
    public ReservationActivity_ViewBinding(ReservationActivity target, View source) {
        this.target = target;

        // Each lookup casts the view with the given id to the requested type; the quoted text
        // names the field in the error raised when the view is missing or of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind works once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
