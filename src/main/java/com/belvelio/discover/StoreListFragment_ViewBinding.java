/*
 * Wires StoreListFragment to its layout: the constructor finds each required view under source,
 * stores it in the fragment's fields, and routes clicks on the brand and area views through
 * debounced listeners to onBrank and onArea. The two clicked views are kept here so unbind can
 * detach their listeners. unbind nulls target first, so a second call throws, then clears the five
 * fields and both listeners.
 */
package com.belvelio.discover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;

public class StoreListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the already-unbound signal.
   */
  private StoreListFragment target;

  private View mBrandView;
  private View mAreaView;

  @UiThread
  public StoreListFragment_ViewBinding(final StoreListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The anchor is stored as a plain View with no cast.
    target.mAnchor = Utils.findRequiredView(source, R.id.anchor, "field 'mAnchor'");
    view = Utils.findRequiredView(source, R.id.brand, "field 'mBrand' and method 'onBrank'");
    target.mBrand = Utils.castView(view, R.id.brand, "field 'mBrand'", FilterLableView.class);
    mBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBrank();
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'mArea' and method 'onArea'");
    target.mArea = Utils.castView(view, R.id.area, "field 'mArea'", FilterLableView.class);
    mAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mAnchor = null;
    target.mBrand = null;
    target.mArea = null;

    // Removing the listeners drops their captured reference to the fragment.
    mBrandView.setOnClickListener(null);
    mBrandView = null;
    mAreaView.setOnClickListener(null);
    mAreaView = null;
  }
}
