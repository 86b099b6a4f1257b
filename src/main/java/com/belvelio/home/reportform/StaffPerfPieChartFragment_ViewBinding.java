/*
 * Binds the fragment's two charts and two lists from the inflated layout by view id, and clears
 * those fields again on unbind.
 */
package com.belvelio.home.reportform;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.github.mikephil.charting.charts.PieChart;

public class StaffPerfPieChartFragment_ViewBinding implements Unbinder {
    private StaffPerfPieChartFragment target;

    /**
     * Each lookup fails with an error naming the field if the id is missing or the view has a
     * different type, so the layout must contain all four views.
     */
    @UiThread
    public StaffPerfPieChartFragment_ViewBinding(StaffPerfPieChartFragment target, View source) {
        this.target = target;

        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
        target.mPieChart2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'mPieChart2'", PieChart.class);
        target.mPerfRecyclerView = Utils.findRequiredViewAsType(source, R.id.perf_recyclerview, "field 'mPerfRecyclerView'", RecyclerView.class);
        target.mTiChengRecyclerView = Utils.findRequiredViewAsType(source, R.id.ticheng_recyclerview, "field 'mTiChengRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffPerfPieChartFragment target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of doing nothing; after a successful unbind, the fragment's view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPieChart = null;
        target.mPieChart2 = null;
        target.mPerfRecyclerView = null;
        target.mTiChengRecyclerView = null;
    }
}
