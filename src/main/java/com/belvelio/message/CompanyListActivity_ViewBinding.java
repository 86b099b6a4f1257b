/*
 * Looks up CompanyListActivity's list and select views in the inflated layout and wires a tap on
 * select to target.onSelect(). unbind undoes both, after which the activity must not touch
 * mRecyclerView.
 */
package com.belvelio.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;

/**
 * ButterKnife's binding for CompanyListActivity (generated code, missing from the tree): its views and click handlers.
 */
public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;
  private View view1;

  @UiThread
  public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when recyclerView is missing or is not a RecyclerView, so a
    // layout change shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view1 = Utils.findRequiredView(source, R.id.select, "method 'onSelect'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
