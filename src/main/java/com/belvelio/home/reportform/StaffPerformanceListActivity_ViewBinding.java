/*
 * Binds StaffPerformanceListActivity to its layout: the constructor finds seven required views by
 * id and stores them in the activity's fields. It then attaches click listeners to the start-time,
 * end-time and filter layouts, and each listener forwards to onViewClicked. unbind undoes both
 * steps, and calling it a second time throws.
 */
package com.belvelio.home.reportform;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class StaffPerformanceListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is also how a repeated unbind is detected.
   */
  private StaffPerformanceListActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View view2131690832;
  private View view2131690833;
  private View view2131690713;

  @UiThread
  public StaffPerformanceListActivity_ViewBinding(final StaffPerformanceListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view, with the field name in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mAllButton = Utils.findRequiredViewAsType(source, R.id.all, "field 'mAllButton'", RadioButton.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'mFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
    view2131690832 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
    view2131690833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_layout, "method 'onViewClicked'");
    view2131690713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffPerformanceListActivity target = this.target;
    // Clearing the target first makes a second unbind fail here instead of writing null to the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mRadioGroup = null;
    target.mAllButton = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mFilter = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131690832.setOnClickListener(null);
    view2131690832 = null;
    view2131690833.setOnClickListener(null);
    view2131690833 = null;
    view2131690713.setOnClickListener(null);
    view2131690713 = null;
  }
}
