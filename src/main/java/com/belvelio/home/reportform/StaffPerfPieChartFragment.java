/*
 * Sums each staff member's performance and commission amounts into seven categories each. It then
 * shows every category's share of its group total twice: as a pie slice and as a colored row in a
 * list. afterInstanceView reads the "data" argument and fills mPerfList and mTiChengList. It then
 * attaches the two list adapters and passes the non-zero slices to addPieChart and addPieChart2,
 * with colors chosen by sliceColors. Row i and its slice both use mColors[i], so the category
 * order used for the entries, the rows and the sliceColors arguments must stay the same.
 */
package com.belvelio.home.reportform;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvelio.R;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.StaffPerformance;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工绩效饼状图Fragment
 */
public class StaffPerfPieChartFragment extends BaseFragment {

    /**
     * The generated binding class fills these four views by id, and unbind sets them back to null.
     */
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.pie_chart2)
    PieChart mPieChart2;
    @BindView(R.id.perf_recyclerview)
    RecyclerView mPerfRecyclerView;
    @BindView(R.id.ticheng_recyclerview)
    RecyclerView mTiChengRecyclerView;

    /**
     * One row text per category, seven per list, in the same order as mColors; each text is the
     * category label followed by its share in percent.
     */
    private List<String> mPerfList = new ArrayList<>();
    private List<String> mTiChengList = new ArrayList<>();
    /**
     * Holds color resource ids, not color values. Index i colors row i in both lists and, after
     * the filtering in sliceColors, the slice of category i. The adapters index this array by row
     * position, so a list with more than seven rows would need more colors here.
     */
    private int[] mColors = new int[]{R.color.pieChartRed,
                                    R.color.pieChartPurpleDark,
                                    R.color.blue1,
                                    R.color.aaGreen,
                                    R.color.colorPrimary,
                                    R.color.pieChartYellowDark,
                                    R.color.mainColor};

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_staffperf_piechart;
    }

    @Override
    protected void afterInstanceView() {
        // Requires an arguments Bundle holding a parcelable ArrayList under "data"; if that entry
        // is missing, nothing is filled or drawn.
        Bundle bundle = getArguments();
        ArrayList<StaffPerformance.DataBean> dataBeanList = bundle.getParcelableArrayList("data");
        if (dataBeanList != null) {
            // Seven performance sums and seven commission sums, each accumulated over all staff
            // entries; every sum starts at 0, so an empty list leaves all of them at 0.
            double cash_max_perf = 0;
            double cash_min_perf = 0;
            double cash_good_perf = 0;
            double card_max_perf = 0;
            double card_min_perf = 0;
            double card_good_perf = 0;
            double card_total_perf = 0;

            double cash_max_comm = 0;
            double cash_min_comm = 0;
            double cash_good_comm = 0;
            double card_max_comm = 0;
            double card_min_comm = 0;
            double card_good_comm = 0;
            double card_total_comm = 0;

            List<PieEntry> perfPieEntryList = new ArrayList<>();
            List<PieEntry> tiChengPieEntryList = new ArrayList<>();

            for (int i = 0; i < dataBeanList.size(); i++) {
                cash_max_perf += dataBeanList.get(i).getCashmaxperf();
                cash_min_perf += dataBeanList.get(i).getCashminperf();
                cash_good_perf += dataBeanList.get(i).getCashgoodperf();
                card_max_perf += dataBeanList.get(i).getCardmaxperf();
                card_min_perf += dataBeanList.get(i).getCardminperf();
                card_good_perf += dataBeanList.get(i).getCardgoodperf();
                card_total_perf += dataBeanList.get(i).getTotal_card_perf();

                cash_max_comm += dataBeanList.get(i).getCashmaxcomm();
                cash_min_comm += dataBeanList.get(i).getCashmincomm();
                cash_good_comm += dataBeanList.get(i).getCashgoodcomm();
                card_max_comm += dataBeanList.get(i).getCardmaxcomm();
                card_min_comm += dataBeanList.get(i).getCardmincomm();
                card_good_comm += dataBeanList.get(i).getCardgoodcomm();
                card_total_comm += dataBeanList.get(i).getCard_total_comm();
            }

            // Denominator for every performance share. Example: cash max 30 and card total 70 with
            // the rest 0 gives a total of 100, so the slices are 30 and 70, and the rows show
            // shares of 30, 0, 0, 0, 0, 0 and 70 percent.
            double perf_total_money = cash_max_perf +
                    cash_min_perf +
                    cash_good_perf +
                    card_max_perf +
                    card_min_perf +
                    card_good_perf +
                    card_total_perf;

            // Computed independently of the performance total, so one chart can have slices while
            // the other has none.
            double ticheng_total_money = cash_max_comm +
                    cash_min_comm +
                    cash_good_comm +
                    card_max_comm +
                    card_min_comm +
                    card_good_comm +
                    card_total_comm;

            // Only non-zero shares become pie slices; every category is still listed
            if (cash_max_perf != 0) {
                // The entry value is the share already multiplied by 100, with an empty label;
                // entry labels are switched off on the chart anyway.
                perfPieEntryList.add(new PieEntry((float) (cash_max_perf / perf_total_money * 100), ""));
            }
            // When the total is 0 the row shows only the label, so no share is computed; otherwise
            // the share is formatted by DoubleUtil.formatTwoDigits and a percent sign is appended.
            mPerfList.add(getString(R.string.cash_max_perf) + (perf_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(cash_max_perf / perf_total_money * 100) + "%"));

            if (cash_min_perf != 0) {
                perfPieEntryList.add(new PieEntry((float) (cash_min_perf / perf_total_money * 100), ""));
            }
            mPerfList.add(getString(R.string.cash_min_perf) + (perf_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(cash_min_perf / perf_total_money * 100) + "%"));

            if (cash_good_perf != 0) {
                perfPieEntryList.add(new PieEntry((float) (cash_good_perf / perf_total_money * 100), ""));
            }
            mPerfList.add(getString(R.string.cash_good_perf) + (perf_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(cash_good_perf / perf_total_money * 100) + "%"));

            if (card_max_perf != 0) {
                perfPieEntryList.add(new PieEntry((float) (card_max_perf / perf_total_money * 100), ""));
            }
            mPerfList.add(getString(R.string.card_max_perf) + (perf_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(card_max_perf / perf_total_money * 100) + "%"));

            if (card_min_perf != 0) {
                perfPieEntryList.add(new PieEntry((float) (card_min_perf / perf_total_money * 100), ""));
            }
            mPerfList.add(getString(R.string.card_min_perf) + (perf_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(card_min_perf / perf_total_money * 100) + "%"));

            if (card_good_perf != 0) {
                perfPieEntryList.add(new PieEntry((float) (card_good_perf / perf_total_money * 100), ""));
            }
            mPerfList.add(getString(R.string.card_good_perf) + (perf_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(card_good_perf / perf_total_money * 100) + "%"));

            if (card_total_perf != 0) {
                perfPieEntryList.add(new PieEntry((float) (card_total_perf / perf_total_money * 100), ""));
            }
            mPerfList.add(getString(R.string.card_total_perf) + (perf_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(card_total_perf / perf_total_money * 100) + "%"));

            mPerfRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The anonymous adapter sets each row's text and colors its dot view from mColors by
            // position, so row i always gets color i whether or not its category has a slice.
            mPerfRecyclerView.setAdapter(new RecyclerViewAdapter<String>(mPerfList, R.layout.inventoryscore_textview_colorful) {
                @Override
                public void onBindViewHolder(MyViewHolder holder, int position) {
                    holder.setText(R.id.inventory_score_textstr, mPerfList.get(position));
                    View view = holder.findViewById(R.id.inventory_score_point);
                    view.setBackgroundColor(getContext().getResources().getColor(mColors[position]));
                }
            });

            // Commission entries and rows follow the same seven-category order and the same zero
            // rules as the performance block above.
            if (cash_max_comm != 0) {
                tiChengPieEntryList.add(new PieEntry((float) (cash_max_comm / ticheng_total_money * 100), ""));
            }
            mTiChengList.add(getString(R.string.cash_max_comm) + (ticheng_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(cash_max_comm / ticheng_total_money * 100) + "%"));

            if (cash_min_comm != 0) {
                tiChengPieEntryList.add(new PieEntry((float) (cash_min_comm / ticheng_total_money * 100), ""));
            }
            mTiChengList.add(getString(R.string.cash_min_comm) + (ticheng_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(cash_min_comm / ticheng_total_money * 100) + "%"));

            if (cash_good_comm != 0) {
                tiChengPieEntryList.add(new PieEntry((float) (cash_good_comm / ticheng_total_money * 100), ""));
            }
            mTiChengList.add(getString(R.string.cash_good_comm) + (ticheng_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(cash_good_comm / ticheng_total_money * 100) + "%"));

            if (card_max_comm != 0) {
                tiChengPieEntryList.add(new PieEntry((float) (card_max_comm / ticheng_total_money * 100), ""));
            }
            mTiChengList.add(getString(R.string.card_max_comm) + (ticheng_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(card_max_comm / ticheng_total_money * 100) + "%"));

            if (card_min_comm != 0) {
                tiChengPieEntryList.add(new PieEntry((float) (card_min_comm / ticheng_total_money * 100), ""));
            }
            mTiChengList.add(getString(R.string.card_min_comm) + (ticheng_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(card_min_comm / ticheng_total_money * 100) + "%"));

            if (card_good_comm != 0) {
                tiChengPieEntryList.add(new PieEntry((float) (card_good_comm / ticheng_total_money * 100), ""));
            }
            mTiChengList.add(getString(R.string.card_good_comm) + (ticheng_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(card_good_comm / ticheng_total_money * 100) + "%"));

            if (card_total_comm != 0) {
                tiChengPieEntryList.add(new PieEntry((float) (card_total_comm / ticheng_total_money * 100), ""));
            }
            mTiChengList.add(getString(R.string.card_total_comm) + (ticheng_total_money == 0 ? "" : DoubleUtil.formatTwoDigits(card_total_comm / ticheng_total_money * 100) + "%"));

            mTiChengRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mTiChengRecyclerView.setAdapter(new RecyclerViewAdapter<String>(mTiChengList, R.layout.inventoryscore_textview_colorful) {
                @Override
                public void onBindViewHolder(MyViewHolder holder, int position) {
                    holder.setText(R.id.inventory_score_textstr, mTiChengList.get(position));
                    View view = holder.findViewById(R.id.inventory_score_point);
                    view.setBackgroundColor(getContext().getResources().getColor(mColors[position]));
                }
            });

            // Resolves the resource ids to color values once, for both charts; setColors on the
            // data set receives these values.
            int[] colors = new int[mColors.length];
            for (int i = 0; i < mColors.length; i++) {
                colors[i] = getResources().getColor(mColors[i]);
            }

            // The values must be passed in the same order the entries were added, because
            // sliceColors keeps colors by position. In the example above, colors[0] and colors[6]
            // are kept, matching the 30 and 70 slices.
            addPieChart(perfPieEntryList, sliceColors(colors, cash_max_perf, cash_min_perf, cash_good_perf,
                    card_max_perf, card_min_perf, card_good_perf, card_total_perf));
            addPieChart2(tiChengPieEntryList, sliceColors(colors, cash_max_comm, cash_min_comm, cash_good_comm,
                    card_max_comm, card_min_comm, card_good_comm, card_total_comm));
        }
    }


    /**
     * Keeps the colors of the categories that became slices, in row order, so each slice matches
     * its row color.
     */
    private int[] sliceColors(int[] colors, double... values) {
        List<Integer> kept = new ArrayList<>();
        // values[i] is paired with colors[i], so there must be no more values than colors; here
        // there are seven of each.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != 0) {
                kept.add(colors[i]);
            }
        }
        // When every value is 0, the full color array is returned instead of an empty one, even
        // though the data set then has no entries.
        if (kept.isEmpty()) {
            return colors;
        }
        int[] result = new int[kept.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = kept.get(i);
        }
        return result;
    }

    /**
     * Draws the performance shares on mPieChart. The entries already hold percentages, so
     * usePercentValues stays false, and PercentFormatter only formats each value with two decimals
     * and adds the percent sign.
     */
    public void addPieChart(List<PieEntry> pieEntryList, int[] colors) {
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        pieDataSet.setColors(colors);

        mPieChart.setUsePercentValues(false);
        mPieChart.setHighlightPerTapEnabled(true);

        pieDataSet.setValueFormatter(new PercentFormatter(new DecimalFormat("0.00")));

        PieData pieData = new PieData();
        pieData.setDataSet(pieDataSet);
        pieData.setValueTextColor(getResources().getColor(R.color.white));
        pieData.setValueTextSize(12f);

        mPieChart.setData(pieData);
        // The description, center hole, entry labels and legend are all switched off; the colored
        // rows in the list beside the chart carry the category names instead.
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawHoleEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        // The chart is revealed along Y over 1400 ms with ease-in-out, and the invalidate call at
        // the end redraws it with the new data.
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setEnabled(false);

        mPieChart.invalidate();
    }


    /**
     * Same setup as addPieChart, applied to mPieChart2 for the commission shares; any styling
     * change made to one chart has to be repeated in the other.
     */
    public void addPieChart2(List<PieEntry> pieEntryList, int[] colors) {
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        pieDataSet.setColors(colors);

        mPieChart2.setUsePercentValues(false);
        mPieChart2.setHighlightPerTapEnabled(true);

        pieDataSet.setValueFormatter(new PercentFormatter(new DecimalFormat("0.00")));

        PieData pieData = new PieData();
        pieData.setDataSet(pieDataSet);
        pieData.setValueTextColor(getResources().getColor(R.color.white));
        pieData.setValueTextSize(12f);

        mPieChart2.setData(pieData);
        mPieChart2.getDescription().setEnabled(false);
        mPieChart2.setDrawHoleEnabled(false);
        mPieChart2.setDrawEntryLabels(false);
        mPieChart2.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart2.getLegend();
        l.setEnabled(false);

        mPieChart2.invalidate();
    }
}
