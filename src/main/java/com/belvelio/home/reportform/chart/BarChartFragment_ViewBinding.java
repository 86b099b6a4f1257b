/*
 * Binds BarChartFragment's chart field to the view with id chart in the given root and clears it
 * again on unbind. The lookup fails if that view is missing or is not a BarChart, and a second
 * unbind throws IllegalStateException.
 */
package com.belvelio.home.reportform.chart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obtafen.library.R;

public class BarChartFragment_ViewBinding implements Unbinder {
  private BarChartFragment target;

  @UiThread
  public BarChartFragment_ViewBinding(BarChartFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
  }
}
