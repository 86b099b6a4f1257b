/*
 * Binds the views of a GoodsListFragment from its layout into the fragment's fields, and later
 * undoes that binding. The constructor looks up each required view by id and casts it to the
 * field's type. It makes the sort and brand labels forward clicks to onSortSelect and
 * onBrandSelect. It also keeps those two clickable views in its own fields so unbind can detach
 * their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.belvelio.discover.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null is how unbind detects an earlier
   * call.
   */
  private GoodsListFragment target;

  private View view2131690696;

  private View view2131690712;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mAnchor = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'mAnchor'", LinearLayout.class);
    // One lookup serves both the field and the click method, so the description names both and
    // appears in the failure if the view is missing.
    view = Utils.findRequiredView(source, R.id.sort, "field 'mSort' and method 'onSortSelect'");
    target.mSort = Utils.castView(view, R.id.sort, "field 'mSort'", FilterLableView.class);
    view2131690696 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap asks for the sort
    // choice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_brand, "field 'mAllBrand' and method 'onBrandSelect'");
    target.mAllBrand = Utils.castView(view, R.id.all_brand, "field 'mAllBrand'", FilterLableView.class);
    view2131690712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mAnchor = null;
    target.mSort = null;
    target.mAllBrand = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    view2131690696.setOnClickListener(null);
    view2131690696 = null;
    view2131690712.setOnClickListener(null);
    view2131690712 = null;
  }
}
