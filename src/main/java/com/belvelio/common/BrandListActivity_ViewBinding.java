/*
 * Binds BrandListActivity's recycler view, swipe layout and filter label into its fields, and
 * routes taps on the filter label to onArea. unbind nulls those fields and detaches the click
 * listener, and it may be called only once.
 */
package com.belvelio.common;

import com.obtafen.library.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;

public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131689829;

  @UiThread
  public BrandListActivity_ViewBinding(final BrandListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_lable_view, "field 'mArea' and method 'onArea'");
    target.mArea = Utils.castView(view, R.id.filter_lable_view, "field 'mArea'", FilterLableView.class);
    view2131689829 = view;
    // The debouncing listener drops repeated taps that come in quick succession, so onArea runs
    // once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandListActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mArea = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous click handler.
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
  }
}
