/*
 * Binds TotalPerformanceActivity's layout. The start and end time and filter text views, three
 * bottom-menu radio buttons, a bottom-menu container and a title bar are stored in the activity's
 * fields. Seven views get debounced listeners that forward to target.onViewClicked: the three text
 * views, the three radio buttons and a time view that has no field. Those seven are kept in this
 * object so unbind can detach them once and then release everything.
 */
package com.belvelio.home.reportform;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class TotalPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private TotalPerformanceActivity target;
  private View viewButtonMenuStore;
  private View viewButtonMenuStat;
  private View viewButtonMenuTable;
  private View viewStarttime;
  private View viewEndTime;
  private View viewFilter;
  private View viewTime;

  @UiThread
  public TotalPerformanceActivity_ViewBinding(final TotalPerformanceActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.startTime, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.startTime, "field 'mStartTime' and method 'onViewClicked'", TextView.class);
    viewStarttime = view;
    // All seven handlers call the same onViewClicked, so the activity must branch on the clicked
    // view. The debouncing base class ignores a tap that comes before its posted re-enable has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "field 'mFilter' and method 'onViewClicked'");
    target.mFilter = Utils.castView(view, R.id.filter, "field 'mFilter' and method 'onViewClicked'", TextView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons use button_menu_* ids while the activity fields are mStore, mStatistics
    // and mTable. The description strings name the fields, so an error message points to the
    // activity member rather than the id.
    view = Utils.findRequiredView(source, R.id.button_menu_store, "field 'mStore' and method 'onViewClicked'");
    target.mStore = Utils.castView(view, R.id.button_menu_store, "field 'mStore' and method 'onViewClicked'", RadioButton.class);
    viewButtonMenuStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_menu_stat, "field 'mStatistics' and method 'onViewClicked'");
    target.mStatistics = Utils.castView(view, R.id.button_menu_stat, "field 'mStatistics' and method 'onViewClicked'", RadioButton.class);
    viewButtonMenuStat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_menu_table, "field 'mTable' and method 'onViewClicked'");
    target.mTable = Utils.castView(view, R.id.button_menu_table, "field 'mTable' and method 'onViewClicked'", RadioButton.class);
    viewButtonMenuTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, with no type check and no listener, so no reference to it is kept
    // here for unbind.
    target.mButtomMenu = Utils.findRequiredView(source, R.id.buttom_menu, "field 'mButtomMenu'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // time is looked up only to attach a click handler; viewTime is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.time, "method 'onViewClicked'");
    viewTime = view;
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
    TotalPerformanceActivity target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;
    target.mFilter = null;
    target.mStore = null;
    target.mStatistics = null;
    target.mTable = null;
    target.mButtomMenu = null;
    target.mTitleBar = null;

    // Each listener captures target, so all seven are detached before their view references are
    // dropped.
    viewButtonMenuStore.setOnClickListener(null);
    viewButtonMenuStore = null;
    viewButtonMenuStat.setOnClickListener(null);
    viewButtonMenuStat = null;
    viewButtonMenuTable.setOnClickListener(null);
    viewButtonMenuTable = null;
    viewStarttime.setOnClickListener(null);
    viewStarttime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
