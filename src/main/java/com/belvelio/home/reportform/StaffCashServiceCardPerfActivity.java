/*
 * Shows one staff-performance report (cash, service or card sales, picked by the launching Intent)
 * over a date range, as a table, bar chart or pie chart. showPerformance fills the date fields,
 * title and store/company/staff IDs from the Intent and the logged-in user, then load sends the
 * request. A response is cached in mStaffPerformanceList and handed to setTable, setBarChart or
 * setPieChart according to mChart. Each of these builds Parcelable rows and swaps a new fragment
 * into R.id.content. Changing the date, filter or grouping calls load again; changing the view
 * type reuses the cached list when there is one.
 */
package com.belvelio.home.reportform;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.reportform.chart.BarChartFragment;
import com.belvelio.home.reportform.chart.PieChartFragment;
import com.belvelio.home.reportform.chart.TableChartFragment;
import com.belvelio.model.BarChart;
import com.belvelio.model.Chart;
import com.belvelio.model.PerformanceType;
import com.belvelio.model.PieChart;
import com.belvelio.model.StaffPerformance;
import com.belvelio.model.Table;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 员工的总业绩
 */
public class StaffCashServiceCardPerfActivity extends BaseActivity {
    @BindView(R.id.startTime)
    TextView mStartTime;
    @BindView(R.id.endTime)
    TextView mEndTime;
    @BindView(R.id.filter)
    TextView mFilter;
    @BindView(R.id.statistics)
    RadioButton mStatistics;
    @BindView(R.id.time)
    RadioButton mPercenter;
    @BindView(R.id.store)
    RadioButton mStore;
    @BindView(R.id.buttom_menu)
    View mButtomMenu;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Bound to the bar-chart button (R.id.chart), despite its name.
     */
    @BindView(R.id.chart)
    RadioButton mTable;
    /**
     * Last list received from the server, or null before any response or when the response had no
     * data; the view-type buttons redraw from it without a new request.
     */
    private List<StaffPerformance.DataBean> mStaffPerformanceList;
    /**
     * Selects the renderer that load's callback uses; it starts as TABLE, so the first result is a
     * table.
     */
    private Chart mChart = Chart.TABLE;
    /**
     * Besides 1 and 2, showPerformance sets 6 for the USER_STAFF_LEAVE login level; setTable only
     * sets a first-column header for 1 and 2.
     */
    private int mType = 1;//1代表员工 2代表时间
    /**
     * Starts as the logged-in user's store, but an Intent "id" extra replaces it.
     */
    private String mStoreID;
    private String mCompanyID;
    private String mStaffID;
    /**
     * Read from the Intent's serializable "type" extra; it decides the title and which metrics
     * each renderer shows.
     */
    private PerformanceType mPerformanceType;

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_staff_perf;
    }

    @Override
    protected void afterInstanceView() {
        // Must run before load, because load reads the date text views and the ID fields that this
        // call fills.
        showPerformance();
        load();
    }

    /**
     * 初始化时间和标题
     */
    public void showPerformance() {
        // Default range used when the Intent brings no start or end time; index 0 is the start and
        // index 1 the end.
        String[] time = TimeUtil.getDateStartToday();
        Intent intent = getIntent();
        String startTime = intent.getStringExtra("startTime");
        if (!TextUtils.isEmpty(startTime)) {
            mStartTime.setText(startTime);
        } else {
            mStartTime.setText(time[0]);
        }
        String endTime = intent.getStringExtra("endTime");
        if (!TextUtils.isEmpty(endTime)) {
            mEndTime.setText(endTime);
        } else {
            mEndTime.setText(time[1]);
        }
        // Several titles can be set in turn and the last one wins: first the one for this type,
        // then the "name" extra if an "id" extra came, then a non-empty "title" extra. For
        // example, with a type, an id and a title all present, the "title" extra is what shows.
        mPerformanceType = (PerformanceType) intent.getSerializableExtra("type");
        if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
            mTitleBar.setTitle(getString(R.string.reportform_staff_cahs_perf));
        } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
            mTitleBar.setTitle(getString(R.string.reportform_staff_medical_perf));
        } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
            mTitleBar.setTitle(getString(R.string.reportform_staff_salecard_perf));
        }
        mStoreID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        mCompanyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        mStaffID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        String storeId = intent.getStringExtra("id");
        if (storeId != null) {
            mStoreID = storeId;
            String name = intent.getStringExtra("name");
            mTitleBar.setTitle(name);
        }
        // At this user level the bottom menu is hidden, so the staff/time grouping cannot be
        // switched and mType stays 6.
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            mButtomMenu.setVisibility(View.GONE);
            mType = 6;
        }
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTitleBar.setTitle(title);
        }
    }

    @OnClick({R.id.statistics, R.id.time, R.id.filter, R.id.startTime, R.id.endTime, R.id.table, R.id.chart, R.id.pie_chart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statistics://员工
                // Changing the grouping always reloads, since the server returns different rows
                // for each mType.
                mType = 1;
                load();
                break;
            case R.id.time://时间
                mType = 2;
                load();
                break;
            case R.id.startTime://开始时间
                selectTime(0);
                break;
            case R.id.endTime://结束时间
                selectTime(1);
                break;
            case R.id.filter:
                filter();
                break;
            case R.id.table:
                mChart = Chart.TABLE;
                // Without a cached list, load fetches one; its callback then renders with the
                // mChart just set.
                if (mStaffPerformanceList != null)
                    setTable(mStaffPerformanceList);
                else
                    load();
                break;
            case R.id.chart:
                mChart = Chart.BAR_CHART;
                if (mStaffPerformanceList != null)
                    setBarChart(mStaffPerformanceList);
                else
                    load();
                break;
            case R.id.pie_chart:
                mChart = Chart.PIE_CHART;
                if (mStaffPerformanceList != null)
                    setPieChart(mStaffPerformanceList);
                else
                    load();
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间
     *
     * @param type 0, 1
     */
    public void selectTime(final int type) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // Checks the new date against the other end of the range before saving it, so a bad
            // pick leaves both fields and the data unchanged.
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                String time = TimeUtil.format(date);
                if (type == 0) {
                    // This is a plain string comparison of the formatted text, not a comparison of
                    // Date objects.
                    if (time.compareTo(endTime) > 0) {
                        showToast(getString(R.string.message_start_time_biger_end_time));
                        return;
                    }
                    mStartTime.setText(time);

                } else {
                    if (time.compareTo(startTime) < 0) {
                        showToast(getString(R.string.message_end_time_less_start_time));
                        return;
                    }
                    mEndTime.setText(TimeUtil.format(date));
                }
                // Any manual date pick relabels the filter as a custom range, whatever preset was
                // shown before.
                mFilter.setText(getString(R.string.date_custom));
                load();

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())
                .setDate(Calendar.getInstance())//默认为系统当区时间
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }

    /**
     * 选择时间
     */
    public void filter() {
        final String[] time = {getString(R.string.date_day), getString(R.string.date_month), getString(R.string.date_year)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The tapped item sets both the range and the filter label, then reloads. Item 0 takes
        // TimeUtil.getCurrentYear with the date_day label, item 1 takes getCurrentMonth with
        // date_month, and every other index takes getCurrentDay with date_year.
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time;
                if (which == 0) {
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.date_day));
                } else if (which == 1) {
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.date_month));
                } else {
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.date_year));
                }
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                load();
            }
        }).show();
    }

    /**
     * 加载统计图
     */
    public void load() {
        // Skips the request when the app or user info is not ready. Nothing is rendered in that
        // case and the cache is left as it was.
        if (HayApp.getInstance() == null || HayApp.getInstance().mUserInfo == null) return;
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        // Sends the date texts, grouping, IDs, a fixed "-1" and the user's staff ID read again
        // from user info. The Transformer shows a progress indicator and delivers results on the
        // main thread.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getStaffPerformance(startTime, endTime, mType, mStoreID, mCompanyID, mStaffID, "-1", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId))
                .compose(new Transformer<StaffPerformance>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<StaffPerformance>(getApplicationContext(), mFragmentManager) {
                    @Override
                    public void onCall(StaffPerformance staffPerformance) {
                        // Cached before the emptiness check. An empty list is kept too, so a later
                        // view switch renders it without a new request, while a null makes that
                        // switch reload.
                        mStaffPerformanceList = staffPerformance.getData();
                        // Either way of having no rows ends in a toast and removeAll, so no view
                        // built from the previous data stays on screen.
                        if (mStaffPerformanceList != null && mStaffPerformanceList.size() > 0) {
                            if (mChart == Chart.BAR_CHART) {
                                setBarChart(mStaffPerformanceList);

                            } else if (mChart == Chart.TABLE) {
                                setTable(mStaffPerformanceList);
                            } else if (mChart == Chart.PIE_CHART) {
                                setPieChart(mStaffPerformanceList);
                            }
                        } else {
                            showToast(getString(R.string.message_none));
                            removeAll();
                        }
                    }
                });

    }

    /**
     * 设置柱形图数据
     */
    public void setBarChart(List<StaffPerformance.DataBean> dataBeanList) {
        // Builds one BarChart per data row, with a group for each metric of the current
        // performance type. CASH gives five groups (total, cash, service, card, other), SERVICE
        // gives four and SELL_CARD three. If mPerformanceType matches none of these, each bar gets
        // an empty group list.
        ArrayList<BarChart> barCharts = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            BarChart barchart = new BarChart();
            List<BarChart.BarChartGroup> barChartGroup = new ArrayList<>();
            BarChart.BarChartGroup b0 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b1 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b2 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b3 = new BarChart.BarChartGroup();
            // Filled in every branch and always added last, after the type-specific groups.
            BarChart.BarChartGroup other = new BarChart.BarChartGroup();
            // A row with no time is treated as a per-staff row and labelled with the staff name;
            // otherwise the x label comes from TimeUtil.getMonthDate of the time.
            if (TextUtils.isEmpty(dataBeanList.get(i).getTime())) {
                barchart.setX(dataBeanList.get(i).getStaffname());
            } else {
                barchart.setX(TimeUtil.getMonthDate(dataBeanList.get(i).getTime()));
            }
            if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
                b0.setData(dataBeanList.get(i).getTotalperf());
                b0.setDescribe(getString(R.string.perf_total));
                b1.setData(dataBeanList.get(i).getCashperf());
                b1.setDescribe(getString(R.string.reportform_staff_cahs_perf));
                b2.setData(dataBeanList.get(i).getTotal_service_perf());
                b2.setDescribe(getString(R.string.reportform_staff_medical_perf));
                b3.setData(dataBeanList.get(i).getTotal_card_perf());
                b3.setDescribe(getString(R.string.reportform_staff_card_perf));
                other.setData(dataBeanList.get(i).getOtherperf());
                other.setDescribe(getString(R.string.reportform_staff_other_perf));
                barChartGroup.add(b0);
                barChartGroup.add(b1);
                barChartGroup.add(b2);
                barChartGroup.add(b3);
                barChartGroup.add(other);
            } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
                b0.setData(dataBeanList.get(i).getTotalperf());
                b0.setDescribe(getString(R.string.perf_total));
                b1.setData(dataBeanList.get(i).getTotal_service_perf());
                b1.setDescribe(getString(R.string.reportform_staff_medical_perf));
                b2.setData(dataBeanList.get(i).getGoodperf());
                b2.setDescribe(getString(R.string.reportform_staff_core_perf));
                other.setData(dataBeanList.get(i).getOtherperf());
                other.setDescribe(getString(R.string.reportform_staff_other_perf));
                barChartGroup.add(b0);
                barChartGroup.add(b1);
                barChartGroup.add(b2);
                barChartGroup.add(other);
            } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
                b0.setData(dataBeanList.get(i).getTotalperf());
                b0.setDescribe(getString(R.string.perf_total));
                b1.setData(dataBeanList.get(i).getTotal_card_perf());
                b1.setDescribe(getString(R.string.reportform_staff_card_perf));
                other.setData(dataBeanList.get(i).getOtherperf());
                other.setDescribe(getString(R.string.reportform_staff_other_perf));
                barChartGroup.add(b0);
                barChartGroup.add(b1);
                barChartGroup.add(other);
            }
            barchart.setBarChartGroup(barChartGroup);
            barCharts.add(barchart);
        }
        // A new fragment is built on every call and gets its data through arguments under the key
        // "data"; replace swaps it into R.id.content.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", barCharts);
        BarChartFragment barChartFragment = new BarChartFragment();
        barChartFragment.setArguments(bundle);
        replace(barChartFragment, R.id.content);
    }

    /**
     * 设置饼形图数据
     */
    public void setPieChart(List<StaffPerformance.DataBean> dataBeanList) {
        // One slice per metric, each holding the sum over all rows rather than per-staff values.
        // For example, under CASH two rows with cash 100 and 50 give one 150 slice.
        PieChart pieChart, pieChart1, pieChart2, otherPieChart;
        pieChart = new PieChart();
        pieChart1 = new PieChart();
        pieChart2 = new PieChart();
        otherPieChart = new PieChart();
        ArrayList<PieChart> pieCharts = new ArrayList<>();
        // Accumulators start at zero, so an empty list gives zero-valued slices. The CASH branch
        // uses all four; SERVICE skips meiJia; SELL_CARD uses only meiRong and other.
        double meiRong = 0.0;
        double meiFa = 0.0;
        double meiJia = 0.0;
        double other = 0.0;
        // Unlike the bar chart, no total slice is built, since a total would double-count the
        // other slices. If the type matches no branch, the list stays empty.
        if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                meiRong += dataBeanList.get(i).getCashperf();
                meiFa += dataBeanList.get(i).getTotal_service_perf();
                meiJia += dataBeanList.get(i).getTotal_card_perf();
                other += dataBeanList.get(i).getOtherperf();
            }
            pieChart.setData(meiRong);
            pieChart.setDescribe(getString(R.string.reportform_staff_cahs_perf));
            pieChart1.setData(meiFa);
            pieChart1.setDescribe(getString(R.string.reportform_staff_medical_perf));
            pieChart2.setData(meiJia);
            pieChart2.setDescribe(getString(R.string.reportform_staff_card_perf));
            otherPieChart.setData(other);
            otherPieChart.setDescribe(getString(R.string.reportform_staff_other));
            pieCharts.add(pieChart);
            pieCharts.add(pieChart1);
            pieCharts.add(pieChart2);
            pieCharts.add(otherPieChart);
        } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                meiRong += dataBeanList.get(i).getTotal_service_perf();
                meiFa += dataBeanList.get(i).getGoodperf();
                other += dataBeanList.get(i).getOtherperf();
            }
            pieChart.setData(meiRong);
            pieChart.setDescribe(getString(R.string.reportform_staff_medical_perf));
            pieChart1.setData(meiFa);
            pieChart1.setDescribe(getString(R.string.reportform_staff_core_perf));
            otherPieChart.setData(other);
            otherPieChart.setDescribe(getString(R.string.reportform_staff_other));
            pieCharts.add(pieChart);
            pieCharts.add(pieChart1);
            pieCharts.add(otherPieChart);
        } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                meiRong += dataBeanList.get(i).getTotal_card_perf();
                other += dataBeanList.get(i).getOtherperf();
            }
            pieChart.setData(meiRong);
            pieChart.setDescribe(getString(R.string.reportform_staff_card_perf));
            otherPieChart.setData(other);
            otherPieChart.setDescribe(getString(R.string.reportform_staff_other));
            pieCharts.add(pieChart);
            pieCharts.add(otherPieChart);
        }
        Bundle bundle = new Bundle();
        // Uses the same "data" key as the bar chart but carries PieChart items for
        // PieChartFragment.
        bundle.putParcelableArrayList("data", pieCharts);
        PieChartFragment pieChartFragment = new PieChartFragment();
        pieChartFragment.setArguments(bundle);
        replace(pieChartFragment, R.id.content);
    }

    /**
     * 设置表格数据
     */
    public void setTable(List<StaffPerformance.DataBean> dataBeanList) {
        // The first Table is the header row and each data row follows it, so n rows give n+1
        // entries. For example, 3 staff give 4 entries.
        ArrayList<Table> tableList = new ArrayList<>();
        Table table = new Table();
        List<String> strings = new ArrayList<>();
        // The header's first column names the grouping in use: time for mType 2, staff name for 1.
        // Any other mType leaves it unset.
        if (mType == 2) {
            table.setFirstColumn(getString(R.string.date_time));
        } else if (mType == 1) {
            table.setFirstColumn(getString(R.string.staff_name));
        }
        // The header labels must stay in the same order and number as the values added for the
        // same type further down, or columns will not line up.
        if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
            strings.add(getString(R.string.perf_total));
            strings.add(getString(R.string.reportform_staff_cahs_perf));
            strings.add(getString(R.string.reportform_staff_medical_perf));
            strings.add(getString(R.string.reportform_staff_card_perf));
            strings.add(getString(R.string.reportform_staff_other));
        } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
            strings.add(getString(R.string.perf_total));
            strings.add(getString(R.string.reportform_staff_medical_perf));
            strings.add(getString(R.string.reportform_staff_core_perf));
            strings.add(getString(R.string.reportform_staff_other));
        } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
            strings.add(getString(R.string.perf_total));
            strings.add(getString(R.string.reportform_staff_card_perf));
            strings.add(getString(R.string.reportform_staff_other));
        }
        table.setOtherColumn(strings);
        tableList.add(table);
        for (int i = 0; i < dataBeanList.size(); i++) {
            Table table1 = new Table();
            List<String> strings1 = new ArrayList<>();
            // The row's first cell follows the same mType rule as the header, showing the raw time
            // string here rather than the month label used on bar charts.
            if (mType == 2) {
                table1.setFirstColumn(dataBeanList.get(i).getTime());
            } else if (mType == 1) {
                table1.setFirstColumn(dataBeanList.get(i).getStaffname());
            }
            if (mPerformanceType == PerformanceType.CASH_PERFORMANCE) {
                // Each value goes through DoubleUtil.formatTwoDigits, so the table holds strings,
                // not numbers.
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotalperf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getCashperf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotal_service_perf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotal_card_perf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getOtherperf()));
            } else if (mPerformanceType == PerformanceType.SERVICE_PERFORMANCE) {
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotalperf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotal_service_perf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getGoodperf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getOtherperf()));
            } else if (mPerformanceType == PerformanceType.SELL_CARD_PERFORMANCE) {
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotalperf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotal_card_perf()));
                strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getOtherperf()));
            }
            table1.setOtherColumn(strings1);
            tableList.add(table1);
        }
        TableChartFragment tableChartFragment = new TableChartFragment();
        Bundle bundle = new Bundle();
        // The table fragment reads its rows under the key "table", not "data" as the chart
        // fragments do.
        bundle.putParcelableArrayList("table", tableList);
        tableChartFragment.setArguments(bundle);
        replace(tableChartFragment, R.id.content);
    }

}
