/*
 * Looks up WorksListFragment's views by id into its fields and sends anchor taps to its onClick;
 * unbind clears both. Each lookup is required, so the source view must already hold all four ids.
 */
package com.belvelio.discover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;

public class WorksListFragment_ViewBinding implements Unbinder {
  private WorksListFragment target;

  /**
   * Keeps the anchor view so unbind can remove its click listener after the fragment's fields are
   * cleared.
   */
  private View view2131689828;

  @UiThread
  public WorksListFragment_ViewBinding(final WorksListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.anchor, "field 'mAnchor' and method 'onClick'");
    target.mAnchor = Utils.castView(view, R.id.anchor, "field 'mAnchor'", LinearLayout.class);
    view2131689828 = view;
    // Taps pass through ButterKnife's debouncing listener before reaching the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'mSort'", FilterLableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mAnchor = null;
    target.mSort = null;

    view2131689828.setOnClickListener(null);
    view2131689828 = null;
  }
}
