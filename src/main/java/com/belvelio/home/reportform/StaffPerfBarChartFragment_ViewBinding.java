/*
 * Assigns the five chart and total views of the inflated layout to the fragment's fields, and
 * construction fails if any view is missing or of the wrong type. unbind nulls those fields and
 * throws if it is called twice. No click listeners are attached here; the fragment sets its own
 * listeners on the totals.
 */
package com.belvelio.home.reportform;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obtafen.library.R;

public class StaffPerfBarChartFragment_ViewBinding implements Unbinder {
  private StaffPerfBarChartFragment target;

  @UiThread
  public StaffPerfBarChartFragment_ViewBinding(StaffPerfBarChartFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.staff_perf_chart, "field 'mChart'", BarChart.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.staff_perf_chart2, "field 'mChart2'", BarChart.class);
    target.mPerformanceTotal = Utils.findRequiredViewAsType(source, R.id.staff_perf_total, "field 'mPerformanceTotal'", TextView.class);
    target.mTiChengTotal = Utils.findRequiredViewAsType(source, R.id.staff_commission_total, "field 'mTiChengTotal'", TextView.class);
    target.mmTiChengArrow = Utils.findRequiredViewAsType(source, R.id.staff_commission_arrow, "field 'mmTiChengArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffPerfBarChartFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check instead of
    // touching a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mChart2 = null;
    target.mPerformanceTotal = null;
    target.mTiChengTotal = null;
    target.mmTiChengArrow = null;
  }
}
