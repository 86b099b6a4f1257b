/*
 * Binds MarketHistoryListActivity's start and end date TextViews into fields. Taps on five views,
 * including those two, go to onViewClicked through debouncing listeners. unbind clears the fields,
 * detaches every listener and may run only once.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obtafen.library.R;

/**
 * ButterKnife's binding for MarketHistoryListActivity (generated code, missing from the tree): the two date fields,
 * and the date, mode and filter views routed to onViewClicked.
 */
public class MarketHistoryListActivity_ViewBinding implements Unbinder {
  private MarketHistoryListActivity target;

  private View[] clickViews;

  @UiThread
  public MarketHistoryListActivity_ViewBinding(final MarketHistoryListActivity target, View source) {
    this.target = target;

    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    int[] ids = {R.id.start_time, R.id.end_time, R.id.time, R.id.project, R.id.filter};
    // Sized from ids here, so adding or removing an id keeps the array and the unbind loop in
    // step.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // For start_time and end_time this returns the same views already stored in mStartTime and
      // mEndTime.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second unbind throws.
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
