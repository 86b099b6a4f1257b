/*
 * Shows two pie charts, each with a legend list, one built from the "data" argument list and one
 * from "data2". Each item's share of its list's total sets its slice and its legend percentage.
 * afterInstanceView builds both sections and creates the two list adapters. update later rebuilds
 * the same state from new lists and reuses those adapters, so it must run only after
 * afterInstanceView. In each section the describe list holds the legend text, and the slice-index
 * list ties every legend row to a slice so the row and its slice share a colour from mColors.
 */
package com.belvelio.home.order.statistics;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OrderChartFragment extends BaseFragment {

    @BindView(R.id.pieChart)
    PieChart mPieChart;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pieChart2)
    PieChart mPieChart2;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.money)
    TextView mMoney;

    /**
     * Legend row texts for the first chart, one per input item including zero-valued ones; the
     * adapter's bind reads this field directly.
     */
    private List<String> mDescribeList = new ArrayList<>();
    /**
     * Same role as mDescribeList, for the second chart.
     */
    private List<String> mDescribeList2 = new ArrayList<>();
    /**
     * For each row of the matching describe list, the index of the slice whose colour it uses.
     */
    private List<Integer> mSliceIndex = new ArrayList<>();
    /**
     * Slice indices for the rows of mDescribeList2, filled the same way as mSliceIndex.
     */
    private List<Integer> mSliceIndex2 = new ArrayList<>();
    /**
     * Resource ids, indexed by slice index.
     */
    private int[] mColors = {R.color.chart_color_1, R.color.chart_color_2, R.color.chart_color_3, R.color.chart_color_4, R.color.chart_color_5, R.color.chart_color_6, R.color.chart_color_7, R.color.color_000000, R.color.color_b99055, R.color.color_4182f5, R.color.chart_color_11};
    /**
     * Kept as fields so update can hand rebuilt rows to the adapters created in afterInstanceView.
     */
    private RecyclerViewAdapter<String> mRecyclerViewAdapter;
    private RecyclerViewAdapter<String> mRecyclerViewAdapter2;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_order_chart;
    }

    @Override
    protected void afterInstanceView() {

        Bundle bundle = getArguments();

        List<com.belvelio.model.PieChart> list = bundle.getParcelableArrayList("data");//人数
        List<PieEntry> pieEntryList = new ArrayList<>();

        double money = 0;

        for (int i = 0; i < list.size(); i++) {
            money += list.get(i).getData();
        }

        for (int i = 0; i < list.size(); i++) {
            // With a zero total the label carries no percentage instead of one computed by
            // dividing by zero.
            if (money == 0) {
                mDescribeList.add(list.get(i).getDescribe());
            } else {
                String percentage = DoubleUtil.formatTwoDigits(list.get(i).getData() / money * 100);
                mDescribeList.add(list.get(i).getDescribe() + " " + percentage + "%");
            }

            // Recorded before the entry is added, so the row gets the index its slice will have. A
            // zero item adds no slice, so it takes the index of the next non-zero item's slice.
            // Example: values 3, 0, 1 give total 4, slice indices 0, 1, 1 and entries 75 and 25,
            // so the second and third rows share a colour.
            mSliceIndex.add(pieEntryList.size());
            //如果是0 则不显示
            if (list.get(i).getData() != 0)
                pieEntryList.add(new PieEntry((float) (list.get(i).getData() / money * 100), list.get(i).getDescribe()));
        }

        // This only hides; update is what shows the section again once later data has slices.
        if (pieEntryList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mNumber.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<String>(mDescribeList, R.layout.item_pie_legend) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.describe, mDescribeList.get(position));

                View view = holder.findViewById(R.id.color);
                // Rows use the colour of their slice, repeating mColors in the same cycle as the
                // pie.
                if (position >= mColors.length) {
                    Random random = new Random();

                    view.setBackgroundColor(getContext().getResources().getColor(mColors[mSliceIndex.get(position) % mColors.length]));
                } else {
                    // This indexes mColors without the modulo and stays in range, because a row's
                    // slice index is never larger than its position and the position is below
                    // mColors.length here.
                    view.setBackgroundColor(getContext().getResources().getColor(mColors[mSliceIndex.get(position)]));
                }
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        addPieChart(pieEntryList, mPieChart);

        List<com.belvelio.model.PieChart> list2 = bundle.getParcelableArrayList("data2");//入帐
        List<PieEntry> pieEntryList2 = new ArrayList<>();

        // Summed in a separate pass so every percentage in the next loop uses the full total.
        double Number = 0;

        for (int i = 0; i < list2.size(); i++) {
            Number += list2.get(i).getData();
        }

        for (int i = 0; i < list2.size(); i++) {
            if (Number == 0) {
                mDescribeList2.add(list2.get(i).getDescribe());
            } else {
                String percentage = DoubleUtil.formatTwoDigits(list2.get(i).getData() / Number * 100);
                mDescribeList2.add(list2.get(i).getDescribe() + " " + percentage + "%");
            }

            // Same pairing as for the first chart: the row takes the index the next slice will
            // get.
            mSliceIndex2.add(pieEntryList2.size());
            //如果是0 则不显示
            if (list2.get(i).getData() != 0)
                pieEntryList2.add(new PieEntry((float) (list2.get(i).getData() / Number * 100), list2.get(i).getDescribe()));
        }

        if (pieEntryList2.size() == 0) {
            mRecyclerView2.setVisibility(View.GONE);
            mMoney.setVisibility(View.GONE);
        }


        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter2 = new RecyclerViewAdapter<String>(mDescribeList2, R.layout.item_pie_legend) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.describe, mDescribeList2.get(position));

                View view = holder.findViewById(R.id.color);
                if (position >= mColors.length) {
                    Random random = new Random();

                    view.setBackgroundColor(getContext().getResources().getColor(mColors[mSliceIndex2.get(position) % mColors.length]));
                } else {
                    view.setBackgroundColor(getContext().getResources().getColor(mColors[mSliceIndex2.get(position)]));
                }
            }
        };
        mRecyclerView2.setAdapter(mRecyclerViewAdapter2);
        addPieChart(pieEntryList2, mPieChart2);
    }

    /**
     * Replaces both charts' contents with new lists. It relies on the adapters built in
     * afterInstanceView. The four lists are cleared first because bound rows read their text and
     * slice index from these same fields, and stale entries would otherwise remain.
     */
    public void update(List<com.belvelio.model.PieChart> list1, List<com.belvelio.model.PieChart> list2){
        mDescribeList.clear();
        mDescribeList2.clear();
        mSliceIndex.clear();
        mSliceIndex2.clear();

        List<PieEntry> pieEntryList = new ArrayList<>();

        double money = 0;

        for (int i = 0; i < list1.size(); i++) {
            money += list1.get(i).getData();
        }

        for (int i = 0; i < list1.size(); i++) {
            if (money == 0) {
                mDescribeList.add(list1.get(i).getDescribe());
            } else {
                String percentage = DoubleUtil.formatTwoDigits(list1.get(i).getData() / money * 100);
                mDescribeList.add(list1.get(i).getDescribe() + " " + percentage + "%");
            }

            mSliceIndex.add(pieEntryList.size());
            //如果是0 则不显示
            if (list1.get(i).getData() != 0)
                pieEntryList.add(new PieEntry((float) (list1.get(i).getData() / money * 100), list1.get(i).getDescribe()));
        }

        // Unlike the first build, this sets visibility both ways, so a section hidden for lack of
        // slices reappears once it has data.
        if (pieEntryList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mNumber.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNumber.setVisibility(View.VISIBLE);
        }

        addPieChart(pieEntryList, mPieChart);
        mRecyclerViewAdapter.update(mDescribeList);

        List<PieEntry> pieEntryList2 = new ArrayList<>();
        double Number = 0;

        for (int i = 0; i < list2.size(); i++) {
            Number += list2.get(i).getData();
        }

        for (int i = 0; i < list2.size(); i++) {
            if (Number == 0) {
                mDescribeList2.add(list2.get(i).getDescribe());
            } else {

                String percentage = DoubleUtil.formatTwoDigits(list2.get(i).getData() / Number * 100);
                mDescribeList2.add(list2.get(i).getDescribe() + " " + percentage + "%");
            }

            mSliceIndex2.add(pieEntryList2.size());
            //如果是0 则不显示
            if (list2.get(i).getData() != 0)
                pieEntryList2.add(new PieEntry((float) (list2.get(i).getData() / Number * 100), list2.get(i).getDescribe()));
        }

        if (pieEntryList2.size() == 0) {
            mRecyclerView2.setVisibility(View.GONE);
            mMoney.setVisibility(View.GONE);
        } else {
            mRecyclerView2.setVisibility(View.VISIBLE);
            mMoney.setVisibility(View.VISIBLE);
        }

        addPieChart(pieEntryList2, mPieChart2);
        mRecyclerViewAdapter2.update(mDescribeList2);


    }

    /**
     * Builds one chart's data set and redraws it. The colour array takes the first min(entries,
     * mColors.length) palette colours in order, so slice i gets mColors[i] until the palette runs
     * out and the data set then reuses the colours in turn, matching the modulo in the legend
     * rows. Example: 13 slices with 11 colours give slices 11 and 12 colours 0 and 1.
     */
    private void addPieChart(List<PieEntry> list, PieChart pieChart) {

        //数据颜色
        int[] colors = new int[list.size() < mColors.length ? list.size() : mColors.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = getResources().getColor(mColors[i]);
        }
        //数据输入
        PieDataSet dataSet = new PieDataSet(list, "");
        // Colour order must follow mColors order because the legend rows pick colours by the same
        // slice indices.
        dataSet.setColors(colors);
        //显示百分比
        pieChart.setUsePercentValues(true);
        //高亮
        pieChart.setHighlightPerTapEnabled(true);
        //数据格式
        dataSet.setValueFormatter(new PercentFormatter(new DecimalFormat("0.00")));

        //初始化PieData
        PieData pieData = new PieData();
        pieData.setDataSet(dataSet);
        //设置百分比数据颜色
        pieData.setValueTextColor(getResources().getColor(R.color.sign_view_line));

        pieData.setValueTextSize(12);
        pieChart.setData(pieData);

        //描述
        pieChart.getDescription().setEnabled(false);

        //不绘制中间的空心圆
        pieChart.setDrawHoleEnabled(false);
        //文字
        pieChart.setDrawEntryLabels(false);
        //设置动画
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        //底部的色块
        Legend legend = pieChart.getLegend();
        // The RecyclerView rows serve as the legend, coloured by slice index, so the chart's own
        // legend is off.
        legend.setEnabled(false);

        pieChart.invalidate();
    }
}
