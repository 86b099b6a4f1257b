/*
 * Binds the more-functions activity: one RecyclerView goes into mDayFunction, and eleven clickable
 * views are routed through debouncing listeners to the activity's onClick with the tapped view.
 * unbind clears the field, detaches each listener and works only once.
 */
package com.belvelio.home;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds StoreManageMoreActivity's views and clicks (written in the form of the committed ButterKnife bindings).
 */
public class StoreManageMoreActivity_ViewBinding implements Unbinder {
  private StoreManageMoreActivity target;

  /**
   * Must hold exactly as many slots as ids has entries (11). Extra ids would overflow it, and
   * fewer would leave nulls that unbind's loop would dereference.
   */
  private View[] clickViews = new View[11];

  @UiThread
  public StoreManageMoreActivity_ViewBinding(final StoreManageMoreActivity target, View source) {
    this.target = target;

    target.mDayFunction = Utils.findRequiredViewAsType(source, R.id.dynaFunction, "field 'mDayFunction'", RecyclerView.class);

    int[] ids = {R.id.staff, R.id.total_performance, R.id.apply_record, R.id.notice, R.id.inspect, R.id.report_form, R.id.store_message, R.id.sign, R.id.news, R.id.join_me, R.id.publish_work};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManageMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call hits the exception above.
    this.target = null;

    target.mDayFunction = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
