/*
 * Binds PieChartFragment's pie chart and legend RecyclerView fields to the views with ids
 * pie_chart and recycler_view in the given root, and fails if either view is missing or of another
 * type. unbind sets both fields back to null and works only once; a second call throws
 * IllegalStateException.
 */
package com.belvelio.home.reportform.chart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.obtafen.library.R;

public class PieChartFragment_ViewBinding implements Unbinder {
  private PieChartFragment target;

  @UiThread
  public PieChartFragment_ViewBinding(PieChartFragment target, View source) {
    this.target = target;

    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart = null;
    target.mRecyclerView = null;
  }
}
