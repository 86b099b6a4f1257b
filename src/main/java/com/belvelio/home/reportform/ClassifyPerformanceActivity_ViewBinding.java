/*
 * Binds a title bar, a menu view, two radio buttons and three text views into the activity.
 * Debouncing listeners on seven views all forward to onViewClicked(View). The clickable views are
 * kept here, one under the name view2131690713, so that unbind() can remove every listener after
 * clearing the activity's fields. Construction needs the main thread and every listed id; unbind()
 * works once.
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

public class ClassifyPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind() nulls it, so any later unbind() throws
   * IllegalStateException.
   */
  private ClassifyPerformanceActivity target;
  /**
   * Holds the filter_time view. Like the other view fields, it exists only so unbind() can detach
   * a listener.
   */
  private View view2131690713;
  private View viewTable;
  private View viewStatistics;
  private View viewFilterStore;
  private View viewTime;
  private View viewOne;
  private View viewTwo;

  /**
   * A missing id or a wrong view class throws IllegalStateException naming the field or method,
   * after the earlier bindings have already been applied.
   */
  @UiThread
  public ClassifyPerformanceActivity_ViewBinding(final ClassifyPerformanceActivity target, View source) {
    this.target = target;
    View view;
    // The first three clickable TextViews come from filter_time, one and two, and become mFilter,
    // mStartTime and mEndTime in that order.
    view = Utils.findRequiredView(source, R.id.filter_time, "field 'mFilter' and method 'onViewClicked'");
    target.mFilter = Utils.castView(view, R.id.filter_time, "field 'mFilter' and method 'onViewClicked'", TextView.class);
    view2131690713 = view;
    // Quick repeat clicks are debounced. The anonymous listener captures target, so the view
    // refers to the activity until unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls this one handler, so onViewClicked tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.one, "field 'mStartTime' and method 'onViewClicked'", TextView.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.two, "field 'mEndTime' and method 'onViewClicked'", TextView.class);
    viewTwo = view;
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
    view = Utils.findRequiredView(source, R.id.statistics, "field 'mStatistics' and method 'onViewClicked'");
    target.mStatistics = Utils.castView(view, R.id.statistics, "field 'mStatistics' and method 'onViewClicked'", RadioButton.class);
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar and menu view are bound without listeners, and mButtonMenu takes its view
    // uncast.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mButtonMenu = Utils.findRequiredView(source, R.id.button_menu, "field 'mButtonMenu'");
    // filter_store and time only get listeners; the activity has no field for either.
    view = Utils.findRequiredView(source, R.id.filter_store, "method 'onViewClicked'");
    viewFilterStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The field is nulled before any clearing, so a second call fails fast on the null check.
    ClassifyPerformanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields read null.
    target.mFilter = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTable = null;
    target.mStatistics = null;
    target.mTitleBar = null;
    target.mButtonMenu = null;

    // Removing the listeners releases the captured activity from each view.
    view2131690713.setOnClickListener(null);
    view2131690713 = null;
    viewTable.setOnClickListener(null);
    viewTable = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
    viewFilterStore.setOnClickListener(null);
    viewFilterStore = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
  }
}
