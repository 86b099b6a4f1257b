/*
 * Binds the fragment's chart field to the view with id chart1 when constructed and sets it back to
 * null on unbind. Calling unbind a second time throws IllegalStateException because the target has
 * already been cleared.
 */
package com.belvelio.home.reportform;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obtafen.library.R;

public class TotalPerformanceBarChartFragment_ViewBinding implements Unbinder {
  private TotalPerformanceBarChartFragment target;

  @UiThread
  public TotalPerformanceBarChartFragment_ViewBinding(TotalPerformanceBarChartFragment target,
      View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalPerformanceBarChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
  }
}
