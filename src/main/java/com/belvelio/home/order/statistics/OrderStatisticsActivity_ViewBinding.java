/*
 * Ties the order-statistics layout to the activity: the constructor finds each required view in
 * source and stores it in an activity field. Clickable views also get a debouncing listener that
 * forwards to the activity's one onViewClicked(View) handler. Each clickable view is kept in a
 * field of this object as well, so that unbind() can detach its listener later. unbind() clears
 * the activity's view fields and then all seven listeners, and it works once only, since a second
 * call throws.
 */
package com.belvelio.home.order.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvelio.view.TableView;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

/**
 * Implements ButterKnife's Unbinder, so a holder can release these bindings through the interface
 * without knowing the activity type.
 */
public class OrderStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); that null is how a repeated unbind() is caught.
   */
  private OrderStatisticsActivity target;
  /**
   * These view fields exist only so unbind() can remove listeners. The all and table views have no
   * activity field, so viewAll and viewTable are the only references to them here.
   */
  private View viewStarttime;
  private View viewEndtime;
  private View viewFilter;
  private View viewAll;
  private View viewChart;
  private View viewTable;
  private View viewLoadMore;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of another class
   * throws IllegalStateException quoting the field or method description. By then, the bindings
   * made earlier keep their fields and listeners.
   */
  @UiThread
  public OrderStatisticsActivity_ViewBinding(final OrderStatisticsActivity target, View source) {
    this.target = target;
    // view is reused for each clickable lookup, so one reference can be cast into the activity
    // field and also remembered for unbind().
    View view;
    // findRequiredViewAsType finds and type-checks in one step; these views get a field but no
    // listener.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mGross = Utils.findRequiredViewAsType(source, R.id.gross, "field 'mGross'", TextView.class);
    target.mMax = Utils.findRequiredViewAsType(source, R.id.max, "field 'mMax'", TextView.class);
    target.mMin = Utils.findRequiredViewAsType(source, R.id.min, "field 'mMin'", TextView.class);
    target.mAverage = Utils.findRequiredViewAsType(source, R.id.average, "field 'mAverage'", TextView.class);
    // A clickable view is found first as a plain View, then castView checks that it is a TextView,
    // so the same reference is stored, wired and kept.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.startTime, "field 'mStartTime' and method 'onViewClicked'", TextView.class);
    viewStarttime = view;
    // The debouncing listener drops further clicks that arrive before the main thread runs its
    // posted re-enable step, so a quick double tap reaches the handler once. The anonymous class
    // captures target, so the view keeps the activity reachable until unbind() removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this handler, so onViewClicked has to tell them apart by
        // the clicked view's id.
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
    // The radio group, the layouts and the table view are bound as fields only; clicks on them are
    // not routed through this class.
    target.mProjectClassifyRadioGroup = Utils.findRequiredViewAsType(source, R.id.project_classify_radioGroup, "field 'mProjectClassifyRadioGroup'", RadioGroup.class);
    target.mAreaClassifyLayout = Utils.findRequiredViewAsType(source, R.id.area_classify_layout, "field 'mAreaClassifyLayout'", LinearLayout.class);
    target.mBusinessClassifyLayout = Utils.findRequiredViewAsType(source, R.id.business_classify_layout, "field 'mBusinessClassifyLayout'", LinearLayout.class);
    target.mTotalHead = Utils.findRequiredViewAsType(source, R.id.total_head, "field 'mTotalHead'", LinearLayout.class);
    target.mTotalContent = Utils.findRequiredViewAsType(source, R.id.total_content, "field 'mTotalContent'", LinearLayout.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
    // The chart view is assigned without a castView check, so mChart takes a plain View.
    view = Utils.findRequiredView(source, R.id.chart, "field 'mChart' and method 'onViewClicked'");
    target.mChart = view;
    viewChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_more, "field 'mLoadMore' and method 'onViewClicked'");
    target.mLoadMore = Utils.castView(view, R.id.load_more, "field 'mLoadMore' and method 'onViewClicked'", TextView.class);
    viewLoadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The all and table views only call the handler and are not stored on the activity, which is
    // why their descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table, "method 'onViewClicked'");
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
    // Copying into a local lets the field be nulled at once, so a repeat call fails the check
    // instead of clearing twice.
    OrderStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads these activity fields gets null rather than views from the
    // unbound layout.
    target.mTitleBar = null;
    target.mGross = null;
    target.mMax = null;
    target.mMin = null;
    target.mAverage = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mFilter = null;
    target.mProjectClassifyRadioGroup = null;
    target.mAreaClassifyLayout = null;
    target.mBusinessClassifyLayout = null;
    target.mTotalHead = null;
    target.mTotalContent = null;
    target.mTableView = null;
    target.mChart = null;
    target.mLoadMore = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener; the
    // stored view is then dropped.
    viewStarttime.setOnClickListener(null);
    viewStarttime = null;
    viewEndtime.setOnClickListener(null);
    viewEndtime = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewChart.setOnClickListener(null);
    viewChart = null;
    viewTable.setOnClickListener(null);
    viewTable = null;
    viewLoadMore.setOnClickListener(null);
    viewLoadMore = null;
  }
}
