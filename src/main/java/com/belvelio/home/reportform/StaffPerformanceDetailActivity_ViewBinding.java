/*
 * Wires the StaffPerformanceDetailActivity layout to the activity. The constructor finds a title
 * bar, three text views and three radio buttons by id and stores them in the activity's fields. It
 * then makes each of the six tappable views forward clicks to target.onViewClicked. The tappable
 * views are also kept in this object's own fields, so unbind can later detach their listeners and
 * drop every reference, freeing the activity and its views. unbind may run only once, after the
 * constructor.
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

public class StaffPerformanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks this binding as
   * already released.
   */
  private StaffPerformanceDetailActivity target;
  private View viewFilter;
  private View viewTable;
  private View viewStatistics;
  private View viewPercenter;
  private View viewStartTime;
  private View viewEndTime;

  /**
   * Must run on the UI thread with source being the inflated root. Each findRequired call throws
   * IllegalStateException naming the quoted field or method if an id is absent. castView throws if
   * the view is not of the given class. So a layout change fails here rather than later inside the
   * activity.
   */
  @UiThread
  public StaffPerformanceDetailActivity_ViewBinding(final StaffPerformanceDetailActivity target, View source) {
    this.target = target;
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'", TextView.class);
    viewStartTime = view;
    // All six listeners call the same onViewClicked, so the activity must tell them apart by the
    // view passed in, for example by its id. The debouncing base class drops a click that arrives
    // before its posted re-enable has run on the main thread, which blocks double taps.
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
    view = Utils.findRequiredView(source, R.id.statistics, "field 'mStatistics' and method 'onViewClicked'");
    target.mStatistics = Utils.castView(view, R.id.statistics, "field 'mStatistics' and method 'onViewClicked'", RadioButton.class);
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.percenter, "field 'mPercenter' and method 'onViewClicked'");
    target.mPercenter = Utils.castView(view, R.id.percenter, "field 'mPercenter' and method 'onViewClicked'", RadioButton.class);
    viewPercenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table, "field 'mTable' and method 'onViewClicked'");
    target.mTable = Utils.castView(view, R.id.table, "field 'mTable' and method 'onViewClicked'", RadioButton.class);
    viewTable = view;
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
    StaffPerformanceDetailActivity target = this.target;
    // A second unbind call ends here and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mFilter = null;
    target.mStatistics = null;
    target.mPercenter = null;
    target.mTable = null;

    // Each anonymous listener captures target, so leaving a listener set would keep the activity
    // reachable through the view after unbind.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewTable.setOnClickListener(null);
    viewTable = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
    viewPercenter.setOnClickListener(null);
    viewPercenter = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
