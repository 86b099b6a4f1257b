/*
 * Binds a title bar, a menu view, four radio buttons and three text views into the activity.
 * Debouncing listeners on eight views all forward to onViewClicked(View). Clickable views are
 * stored here as well, so that unbind() can remove their listeners once it has nulled the
 * activity's fields. Construction needs the main thread and every listed id, and a second unbind()
 * throws.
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

public class StaffCashServiceCardPerfActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is what makes a second unbind() fail.
   */
  private StaffCashServiceCardPerfActivity target;
  /**
   * Kept only for unbind(). The table and pie_chart views have no activity field, so viewTable and
   * viewPieChart are their only references here.
   */
  private View viewStatistics;
  private View viewTime;
  private View viewFilter;
  private View viewStarttime;
  private View viewEndtime;
  private View viewTable;
  private View viewChart;
  private View viewPieChart;

  @UiThread
  public StaffCashServiceCardPerfActivity_ViewBinding(final StaffCashServiceCardPerfActivity target, View source) {
    this.target = target;
    View view;
    // The view is found as a plain View first, so castView can check its type while the same
    // reference is wired and kept.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.startTime, "field 'mStartTime' and method 'onViewClicked'", TextView.class);
    viewStarttime = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // them. It holds the captured target until unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call one handler, which must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.endTime, "field 'mEndTime' and method 'onViewClicked'", TextView.class);
    viewEndtime = view;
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
    view = Utils.findRequiredView(source, R.id.statistics, "field 'mStatistics' and method 'onViewClicked'");
    target.mStatistics = Utils.castView(view, R.id.statistics, "field 'mStatistics' and method 'onViewClicked'", RadioButton.class);
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time view goes into both mPercenter and viewTime: two names for one RadioButton.
    view = Utils.findRequiredView(source, R.id.time, "field 'mPercenter' and method 'onViewClicked'");
    target.mPercenter = Utils.castView(view, R.id.time, "field 'mPercenter' and method 'onViewClicked'", RadioButton.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // store, the menu view and the title bar are bound as fields without listeners, and
    // mButtomMenu is stored uncast.
    target.mStore = Utils.findRequiredViewAsType(source, R.id.store, "field 'mStore'", RadioButton.class);
    target.mButtomMenu = Utils.findRequiredView(source, R.id.buttom_menu, "field 'mButtomMenu'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // mTable receives the view with id chart, checked as RadioButton. The view with id table is
    // wired separately below and has no field.
    view = Utils.findRequiredView(source, R.id.chart, "field 'mTable' and method 'onViewClicked'");
    target.mTable = Utils.castView(view, R.id.chart, "field 'mTable' and method 'onViewClicked'", RadioButton.class);
    viewChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // table and pie_chart get listeners only.
    view = Utils.findRequiredView(source, R.id.table, "method 'onViewClicked'");
    viewTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pie_chart, "method 'onViewClicked'");
    viewPieChart = view;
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
    // The local copy and the immediate null make a repeated call throw.
    StaffCashServiceCardPerfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields read null.
    target.mStartTime = null;
    target.mEndTime = null;
    target.mFilter = null;
    target.mStatistics = null;
    target.mPercenter = null;
    target.mStore = null;
    target.mButtomMenu = null;
    target.mTitleBar = null;
    target.mTable = null;

    // Removing each listener drops the view's captured reference to the activity.
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewStarttime.setOnClickListener(null);
    viewStarttime = null;
    viewEndtime.setOnClickListener(null);
    viewEndtime = null;
    viewTable.setOnClickListener(null);
    viewTable = null;
    viewChart.setOnClickListener(null);
    viewChart = null;
    viewPieChart.setOnClickListener(null);
    viewPieChart = null;
  }
}
