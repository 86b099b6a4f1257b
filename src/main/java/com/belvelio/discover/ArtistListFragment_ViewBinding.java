/*
 * Binds the fragment's views by id and wires the sort and distance labels to onSort() and
 * onClick() through debouncing click listeners. The constructor fills the target's fields, and
 * unbind() clears them and both listeners; it may run only once per binding.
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

public class ArtistListFragment_ViewBinding implements Unbinder {
  private ArtistListFragment target;

  private View mSortView;
  private View mDistanceView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here. The sort and
   * distance views are kept so unbind() can remove their listeners.
   */
  @UiThread
  public ArtistListFragment_ViewBinding(final ArtistListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mAnchor = Utils.findRequiredView(source, R.id.anchor, "field 'mAnchor'");
    view = Utils.findRequiredView(source, R.id.sort, "field 'mSort' and method 'onSort'");
    target.mSort = Utils.castView(view, R.id.sort, "field 'mSort'", FilterLableView.class);
    mSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.distance, "field 'mDistance' and method 'onClick'");
    target.mDistance = Utils.castView(view, R.id.distance, "field 'mDistance'", FilterLableView.class);
    mDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null first, so a second unbind() throws IllegalStateException instead of
    // clearing again.
    ArtistListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mAnchor = null;
    target.mSort = null;
    target.mDistance = null;

    mSortView.setOnClickListener(null);
    mSortView = null;
    mDistanceView.setOnClickListener(null);
    mDistanceView = null;
  }
}
