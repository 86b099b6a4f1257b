/*
 * Butter Knife binder for OrderChartFragment. The constructor finds each of the six views by id in
 * the given root view, checks its type and stores it in the matching fragment field. unbind clears
 * those fields and the link to the fragment, and may run only once per binder.
 */
package com.belvelio.home.order.statistics;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.obtafen.library.R;

public class OrderChartFragment_ViewBinding implements Unbinder {
  private OrderChartFragment target;

  @UiThread
  public OrderChartFragment_ViewBinding(OrderChartFragment target, View source) {
    this.target = target;

    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPieChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart2, "field 'mPieChart2'", PieChart.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChartFragment target = this.target;
    // The target is nulled before the fields, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart = null;
    target.mRecyclerView = null;
    target.mPieChart2 = null;
    target.mRecyclerView2 = null;
    target.mNumber = null;
    target.mMoney = null;
  }
}
