/*
 * Draws a stacked bar chart from fragment arguments: "data" holds a list of groups, and "int"
 * picks the marker style. Each group becomes one bar at x = its index, with one stack segment per
 * group item. afterInstanceView sets up the axes and then calls load, which fills the x-label and
 * description lists and sets mIsInt. Only after that does it choose between a marker showing an
 * integer count with a unit and a marker listing each segment of the touched bar. The x-axis
 * formatter and both markers read the lists that load filled, and the segment colors and marker
 * swatches follow the same palette order.
 */
package com.belvelio.home.reportform.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.utils.MPPointF;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BarChartFragment extends BaseFragment  {

    @BindView(R.id.chart)
    BarChart mChart;

    /**
     * X-axis labels, one per group in group order; a group with a null label is stored as an empty
     * string.
     */
    private ArrayList<String> mXShowList = new ArrayList<>();
    /**
     * Segment descriptions, taken from the first group only, so the marker rows follow that
     * group's item order.
     */
    private ArrayList<String> mDescribeList = new ArrayList<>();
    /**
     * Set from the "int" argument inside load and read afterwards to pick the marker.
     */
    private boolean mIsInt = false;
    /**
     * Palette of eight color resources; stack segment j is drawn with entry j, and the marker rows
     * use the same index.
     */
    private int[] mColors = {R.color.chart_color_1, R.color.chart_color_2, R.color.chart_color_3,
            R.color.chart_color_4, R.color.chart_color_5, R.color.chart_color_6, R.color.chart_color_7,
            R.color.chart_color_8};

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_bar_chart;
    }

    @Override
    protected void afterInstanceView() {

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole values, so each label maps to exactly one bar
        // index.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        IAxisValueFormatter iAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Bars sit at x = 0, 1, 2 and so on, so the cast value indexes mXShowList
                // directly; for example, value 2.0 gives the third label. The modulo wraps any
                // value past the last bar back into the list.
                return mXShowList.get(((int) value % mXShowList.size()));
            }
        };

        xAxis.setValueFormatter(iAxisValueFormatter);

        // Must run before the mIsInt check below, because load is what reads the "int" argument.
        BarData data = load();

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        if (mIsInt) {
            XYMarkerView mv = new XYMarkerView(getActivity(), iAxisValueFormatter);
            mv.setChartView(mChart);
            mChart.setMarker(mv);
        } else {
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.bar_chart_marker_view);
            mv.setChartView(mChart);
            mChart.setMarker(mv);
        }

        mChart.getAxisRight().setEnabled(false);
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setData(data);
        mChart.setPinchZoom(false);
        mChart.setTouchEnabled(true);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mChart.invalidate();
    }

    /**
     * 加载数据
     */
    private BarData load() {
        // Requires the arguments bundle to carry a "data" list; the loop below reads it without a
        // null check.
        Bundle bundle = getArguments();
        List<com.belvelio.model.BarChart> barCharts = bundle.getParcelableArrayList("data");
        mIsInt = bundle.getBoolean("int", false);

        List<BarEntry> sets = new ArrayList<>();
        int colors = 0;
        // Each group i becomes a single BarEntry at x = i whose float array holds the group's
        // values as stacked segments; groups [[5,3],[2,4]] give entries (0,{5,3}) and (1,{2,4}).
        for (int i = 0; i < barCharts.size(); i++) {
            float[] f = new float[barCharts.get(i).getBarChartGroup().size()];
            for (int j = 0; j < barCharts.get(i).getBarChartGroup().size(); j++) {
                // The descriptions and the segment count come from group 0 alone.
                if (i == 0) {
                    mDescribeList.add(barCharts.get(i).getBarChartGroup().get(j).getDescribe());
                    colors = barCharts.get(i).getBarChartGroup().size();
                }
                f[j] = ((float) barCharts.get(i).getBarChartGroup().get(j).getData());
            }
            sets.add(new BarEntry(i, f));
            mXShowList.add(barCharts.get(i).getX() == null ? "" : barCharts.get(i).getX());
        }

        BarDataSet barDataSet = new BarDataSet(sets, "");
        // The color count is capped at the palette size, so 10 segments in group 0 still give 8
        // colors.
        colors = colors >= mColors.length ? mColors.length : colors;
        int[] color = new int[colors];

        for (int i = 0; i < color.length; i++) {
            color[i] = getResources().getColor(mColors[i]);
        }

        barDataSet.setColors(color);
        barDataSet.setDrawValues(false);
        // Alpha 0 makes the highlight overlay invisible, so a tap shows only the marker.
        barDataSet.setHighLightAlpha(0);
        BarData data = new BarData(barDataSet);
        data.setBarWidth(0.4f);
        return data;
    }


    /**
     * Marker used when "int" is false: on each refresh it builds a new list adapter over
     * mDescribeList, with one row per segment showing its description and value.
     */
    public class MyMarkerView extends MarkerView {

        private RecyclerView mRecyclerView;

        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            if (e instanceof BarEntry) {
                // Each range spans one stack segment, and to - from gives back that segment's
                // value; segments {5,3} give ranges 0–5 and 5–8, so row 1 shows 3.
                final Range[] range = ((BarEntry) e).getRanges();
                RecyclerViewAdapter<String> recyclerViewAdapter = new RecyclerViewAdapter<String>(mDescribeList, R.layout.item_bar_marker_row) {
                    @Override
                    public void onBindViewHolder(MyViewHolder holder, int position) {
                        holder.setText(R.id.describe, mDescribeList.get(position) + DoubleUtil.formatTwoDigits(range[position].to - range[position].from));
                        View view = holder.findViewById(R.id.view);
                        // position % 8 picks the same palette index that the bar segment at this
                        // position is drawn with.
                        view.setBackgroundColor(MyMarkerView.this.getContext().getResources().getColor(mColors[position % mColors.length]));
                    }
                };

                mRecyclerView.setAdapter(recyclerViewAdapter);
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Shifts the marker left by half its width and up by its full height, so it sits
            // centered above the touched point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }

    /**
     * Marker used when "int" is true: it shows the bar's x label, then its value truncated to an
     * int, then a unit string.
     */
    public class XYMarkerView extends MarkerView {

        private TextView tvContent;
        private IAxisValueFormatter xAxisValueFormatter;

        public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
            super(context, R.layout.xy_marker_view);
            this.xAxisValueFormatter = xAxisValueFormatter;
            tvContent = (TextView) findViewById(R.id.describe);
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // For a stacked BarEntry, getY is the sum of its segments, and the cast drops any
            // fraction; the null axis is passed to the formatter above, which does not use it.
            tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + ": " + (int) e.getY() + getString(R.string.marker_unit_person));
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
