/*
 * Builds two stacked bar charts for one staff member from a list of per-period records passed in
 * arguments. The first chart stacks seven performance amounts per period and the second seven
 * commission amounts, each labelled on the x axis with the period's month and date. Both totals
 * are summed while the entries are built and shown as text. Tapping the performance total opens a
 * commission count screen, and tapping the commission total opens a deduction screen unless the
 * staff member is the logged-in user. The colors and both label lists line up by position with the
 * stack segments, so each must keep seven entries in the same order.
 */
package com.belvelio.home.reportform;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.home.deduction.ProjectDeductionActivity;
import com.belvelio.model.StaffPerformance;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.global.util.TimeUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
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
import com.obtafen.activity.home.commissin.CommissinCountInfoAcitivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class StaffPerfBarChartFragment extends BaseFragment {
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.chart2)
    BarChart mChart2;
    @BindView(R.id.performance_total)
    TextView mPerformanceTotal;
    @BindView(R.id.ti_cheng_total)
    TextView mTiChengTotal;
    @BindView(R.id.ti_cheng_arrow)
    ImageView mmTiChengArrow;
    private List<String> mXShow = new ArrayList<>();
    private List<String> mPerfDescribeList = new ArrayList<>();
    private List<String> mTiChengDescribeList = new ArrayList<>();
    /**
     * Resource ids, not colors; index i colors stack segment i in both charts and swatch i in the
     * marker list.
     */
    private int[] mColors = new int[]{
            R.color.colorTheme,
            R.color.chat_friend,
            R.color.blue03,
            R.color.color_green,
            R.color.btn_orange,
            R.color.holo_orange_light,
            R.color.egg_yellow
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_chart_bar_ver;
    }

    @Override
    protected void afterInstanceView() {
        int[] colors = new int[mColors.length];
        // BarDataSet.setColors takes resolved color ints, so each resource id is resolved once
        // here.
        for (int i = 0; i < mColors.length; i++) colors[i] = getResources().getColor(mColors[i]);

        Bundle bundle = getArguments();
        ArrayList<StaffPerformance.DataBean> dataBeanList = bundle.getParcelableArrayList("data");
        String staffId = bundle.getString("staffId");
        String staffHead = bundle.getString("staffHead");
        String name = bundle.getString("name");
        String rankName = bundle.getString("rankName");
        final String companyId = bundle.getString("companyId");
        mPerfDescribeList.add(getString(R.string.cash_max_perf));
        mPerfDescribeList.add(getString(R.string.total_card_header_perfs));
        mPerfDescribeList.add(getString(R.string.cash_min_perf));
        mPerfDescribeList.add(getString(R.string.card_max_perf));
        mPerfDescribeList.add(getString(R.string.card_min_perf));
        mPerfDescribeList.add(getString(R.string.staff_card_recharge_amount));
        mPerfDescribeList.add(getString(R.string.card_good_perf));

        //单位：提成
        mTiChengDescribeList.add(getString(R.string.cash_max_comm));
        mTiChengDescribeList.add(getString(R.string.commission_detail_total_basicComm));
        mTiChengDescribeList.add(getString(R.string.cash_min_comm));
        mTiChengDescribeList.add(getString(R.string.commissionDetail_item_touka_jiachu));
        mTiChengDescribeList.add(getString(R.string.commissionDetail_item_touka_jiansuan));
        mTiChengDescribeList.add(getString(R.string.card_good_comm));
        mTiChengDescribeList.add(getString(R.string.total_card_header_commission));

        List<BarEntry> perfBarEntries = new ArrayList<>();
        List<BarEntry> tiChengBarEntries = new ArrayList<>();

        double perTotal = 0, tiChengTotal = 0;

        for (int i = 0; i < dataBeanList.size(); i++) {
            // The x value is the record index, so bar i sits at x = i and the axis formatter maps
            // it back to mXShow.get(i); the order of the seven stacked floats must match the
            // marker labels and colors.
            perfBarEntries.add(new BarEntry(i, new float[]{(float) dataBeanList.get(i).getCashmaxperf(), (float) dataBeanList.get(i).getCashminperf(), (float) dataBeanList.get(i).getCashgoodperf()
                    , (float) dataBeanList.get(i).getCardmaxperf(), (float) dataBeanList.get(i).getCardminperf(), (float) dataBeanList.get(i).getCardgoodperf()
                    , (float) dataBeanList.get(i).getTotal_card_perf()
            }));
            // The performance total adds all seven stacked values across every record; two records
            // whose values add to 100 and 50 give 150.
            perTotal = DoubleUtil.add(perTotal, dataBeanList.get(i).getCashmaxperf(), dataBeanList.get(i).getCashminperf(), dataBeanList.get(i).getCashgoodperf(), dataBeanList.get(i).getCardmaxperf(), dataBeanList.get(i).getCardminperf(), dataBeanList.get(i).getCardgoodperf(),dataBeanList.get(i).getTotal_card_perf());

            tiChengBarEntries.add(new BarEntry(i, new float[]{(float) dataBeanList.get(i).getCashmaxcomm(), (float) dataBeanList.get(i).getCashmincomm(), (float) dataBeanList.get(i).getCashgoodcomm()
                    , (float) dataBeanList.get(i).getCardmaxcomm(), (float) dataBeanList.get(i).getCardmincomm(), (float) dataBeanList.get(i).getCardgoodcomm()
                    , (float) dataBeanList.get(i).getCard_total_comm()
            }));
            // Unlike the performance total, the commission total uses each record's own total
            // field rather than its seven stacked values.
            tiChengTotal = DoubleUtil.add(tiChengTotal, dataBeanList.get(i).getTotalcomm());

            String time = dataBeanList.get(i).getTime();
            // An empty time, or a null conversion result, becomes an empty label, so mXShow always
            // holds exactly one label per record.
            String date = TextUtils.isEmpty(time) ? "" : TimeUtil.getMonthDate(time);
            mXShow.add(date == null ? "" : date);
        }
        mPerformanceTotal.setText(getResources().getString(R.string.perf_total) + DoubleUtil.formatTwoDigits(perTotal));
        mPerformanceTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommissinCountInfoAcitivity.class);
                intent.putExtra("staffId", staffId);
                startActivity(intent);
            }
        });

        mTiChengTotal.setText(getString(R.string.commission_total_money) + DoubleUtil.formatTwoDigits(tiChengTotal));
        // If the staff id equals the logged-in user's staff id, the arrow is hidden and the
        // commission total gets no listener; a null staff id always takes the clickable branch.
        if (staffId != null && staffId.equals(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)))
            mmTiChengArrow.setVisibility(View.GONE);
        else mTiChengTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProjectDeductionActivity.class);
                intent.putExtra("staffId", staffId);
                intent.putExtra("companyId", companyId);
                intent.putExtra("name", name);
                intent.putExtra("rankName", rankName);
                intent.putExtra("headUrl", staffHead);
                startActivity(intent);
            }
        });

        // The boolean tells the marker which label list to use: true for performance, false for
        // commission.
        init(mChart, loadPerformance(colors, perfBarEntries), true);
        init(mChart2, loadTiCheng(colors, tiChengBarEntries), false);
    }

    public void init(BarChart chart, BarData barData, boolean showPerf) {
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The index wraps with modulo, so a value past the last label reuses earlier ones;
                // with three labels, x = 4 shows label 1.
                return mXShow.get((int) value % mXShow.size());
            }
        });
        Legend l = chart.getLegend();
        l.setEnabled(false);


        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.recycler_view_marker_view_chart, showPerf);
        mv.setChartView(chart); // For bounds control
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        // With full-bar highlighting off, a touch selects one stack segment, and the zero
        // highlight alpha on the data sets keeps that selection invisible, so the marker is the
        // only feedback.
        chart.setHighlightFullBarEnabled(false);
        chart.setData(barData);
        chart.setMarker(mv);
        chart.setTouchEnabled(true);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        chart.invalidate();
    }

    private BarData loadPerformance(int[] colors, List<BarEntry> barEntries) {
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightAlpha(0);
        BarData d = new BarData(barDataSet);
        d.setBarWidth(0.4f);
        return d;
    }

    private BarData loadTiCheng(int[] colors, List<BarEntry> barEntries) {
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightAlpha(0);
        BarData d = new BarData(barDataSet);
        d.setBarWidth(0.4f);
        return d;
    }


    public class MyMarkerView extends MarkerView {
        /**
         * Java runs this initializer after the MarkerView constructor has inflated the layout, so
         * the lookup finds the recycler view.
         */
        private RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.bar_chart_marker_view_recycler);
        private boolean mIsPerf = true;

        public MyMarkerView(Context context, int layoutResource, boolean isPerf) {
            super(context, layoutResource);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mIsPerf = isPerf;
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            if (e instanceof BarEntry) {
                BarEntry brBarEntry = (BarEntry) e;
                // In a stacked entry each Range spans one segment from its lower to its upper
                // bound, so to minus from is that segment's own value; a segment from 30 to 45
                // shows 15.
                final Range[] range = brBarEntry.getRanges();
                // The item list is always the performance labels, which fixes the row count at
                // seven for both charts; commission rows take their text from the commission list
                // at the same position.
                mRecyclerView.setAdapter(new RecyclerViewAdapter<String>(mPerfDescribeList, R.layout.item_bar_chart_marker_view) {
                    @Override
                    public void onBindViewHolder(MyViewHolder holder, int position) {
                        if (mIsPerf)
                            holder.setText(R.id.name, mPerfDescribeList.get(position) + DoubleUtil.formatTwoDigits(range[position].to - range[position].from));
                        else
                            holder.setText(R.id.name, mTiChengDescribeList.get(position) + DoubleUtil.formatTwoDigits(range[position].to - range[position].from));
                        View viewColor = holder.findViewById(R.id.color);
                        viewColor.setBackgroundColor(getContext().getResources().getColor(mColors[position]));
                    }
                });
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Shifts the marker left by half its width and up by its full height so it sits
            // centered above the touched point; a 200 by 80 marker is offset by (-100, -80).
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
