/*
 * Draws a pie chart from the "data" argument, with a separate RecyclerView acting as its legend.
 * afterInstanceView sets up the legend adapter over mDescribeList first. Then addPieChart fills
 * that list with each item's description and percentage share, leaves zero items out of the
 * slices, and gives each slice the palette color of its legend row so the two stay matched.
 */
package com.belvelio.home.reportform.chart;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChartFragment extends BaseFragment {

    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RecyclerViewAdapter<String> mRecyclerViewAdapter;
    /**
     * Legend texts shared with the adapter; addPieChart clears and refills this list.
     */
    private List<String> mDescribeList = new ArrayList<>();
    /**
     * Seven color resources; legend row i and its slice both use entry i % 7.
     */
    private int[] mColors = {R.color.chart_color_1, R.color.chart_color_2, R.color.chart_color_3,
            R.color.chart_color_4, R.color.chart_color_5, R.color.chart_color_6, R.color.chart_color_7};


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_pie_chart;
    }

    @Override
    protected void afterInstanceView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<String>(mDescribeList, R.layout.item_pie_legend) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.describe, mDescribeList.get(position));
                View view = holder.findViewById(R.id.view);
                view.setBackgroundColor(PieChartFragment.this.getContext().getResources().getColor(mColors[position % mColors.length]));
            }
        };

        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // Must come after the adapter is created, because addPieChart pushes the new legend rows
        // through it.
        addPieChart();
    }

    private void addPieChart() {
        Bundle bundle = getArguments();
        List<com.belvelio.model.PieChart> pieCharts = bundle.getParcelableArrayList("data");

        List<PieEntry> pieEntryList = new ArrayList<>();
        List<Integer> sliceColors = new ArrayList<>();
        mDescribeList.clear();

        // Sum of all values; each share below is a value divided by this sum, times 100.
        double total = 0;
        for (int i = 0; i < pieCharts.size(); i++) {
            total += pieCharts.get(i).getData();
        }

        for (int i = 0; i < pieCharts.size(); i++) {
            // With a zero total no share can be computed, so the legend shows the descriptions
            // alone.
            if (total == 0) {
                mDescribeList.add(pieCharts.get(i).getDescribe());
            } else {
                String per = DoubleUtil.formatTwoDigits(pieCharts.get(i).getData() / total * 100);
                mDescribeList.add(pieCharts.get(i).getDescribe() + " " + per + "%");
            }

            // A zero item gets a legend row but no slice, and sliceColors keeps each slice on its
            // row's palette index so a skipped item does not shift later colors; values 30, 0, 70
            // give slices 30 and 70 colored with palette entries 0 and 2.
            if (pieCharts.get(i).getData() != 0) {
                pieEntryList.add(new PieEntry(((float) (pieCharts.get(i).getData() / total * 100)), pieCharts.get(i).getDescribe()));
                sliceColors.add(mColors[i % mColors.length]);
            }
        }

        mRecyclerViewAdapter.update(mDescribeList);

        // Each slice takes the palette color of its legend row.
        int[] colors = new int[sliceColors.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = getResources().getColor(sliceColors.get(i));
        }

        PieDataSet dataSet = new PieDataSet(pieEntryList, "");
        dataSet.setColors(colors);

        // With percent values on, each slice is labeled as its share of the whole, formatted with
        // two decimals by the PercentFormatter.
        mPieChart.setUsePercentValues(true);
        mPieChart.setHighlightPerTapEnabled(true);
        dataSet.setValueFormatter(new PercentFormatter(new DecimalFormat("0.00")));

        PieData pieData = new PieData();
        pieData.setDataSet(dataSet);
        pieData.setValueTextColor(getResources().getColor(R.color.sign_view_line));
        pieData.setValueTextSize(12);

        mPieChart.setData(pieData);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawHoleEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.invalidate();
    }
}
