/*
 * Binds CityListActivity's views and its current-city click by ID. The constructor looks up each
 * required view in source, stores it in the activity's fields, and routes clicks on
 * linear_current_city to onCurrentCity. unbind reverses this and may run only once.
 */
package com.belvelio.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view2131689847;

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCurrentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'mCurrentCity'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ProgressBar.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_current_city, "method 'onCurrentCity'");
    view2131689847 = view;
    // The binding library's debouncing listener collapses rapid repeated taps before they reach
    // onCurrentCity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCurrentCity = null;
    target.mRefresh = null;
    target.mTip = null;

    // Removes the listener so the row no longer calls into the activity once its fields are
    // cleared.
    view2131689847.setOnClickListener(null);
    view2131689847 = null;
  }
}
