/*
 * Binds StaffProductListActivity's views: the constructor finds the required product_list
 * RecyclerView in the source view and assigns it to mServiceList. unbind clears that field and
 * drops its own reference to the activity.
 */
package com.belvelio.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StaffProductListActivity_ViewBinding implements Unbinder {
  private StaffProductListActivity target;

  @UiThread
  public StaffProductListActivity_ViewBinding(StaffProductListActivity target, View source) {
    this.target = target;

    target.mServiceList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mServiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffProductListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceList = null;
  }
}
