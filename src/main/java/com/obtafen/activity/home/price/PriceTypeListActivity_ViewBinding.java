/*
 * Binds PriceTypeListActivity's RecyclerView field to the view with id rcv_datas in the source
 * view, and clears the field again on unbind.
 */
package com.obtafen.activity.home.price;

import com.obtafen.library.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PriceTypeListActivity_ViewBinding implements Unbinder {
  private PriceTypeListActivity target;

  @UiThread
  public PriceTypeListActivity_ViewBinding(PriceTypeListActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
    // RecyclerView. The field description in the error message names the target field.
    target.mRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_datas, "field 'mRefreshRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceTypeListActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRecycleView = null;
  }
}
