/*
 * Shows one store's product sales performance, split into beauty goods and hair goods, for a date
 * range, grouped either by staff or by date. The range lives in the start and end TextViews,
 * seeded from the intent or from defaults and changed by the date picker or the year/month/today
 * dialog. Every change calls load(), which reads the range back and sends it with a grouping code,
 * the store id and mCity. The last response rows are cached in mProductList so the three chart
 * buttons redraw without a request, while switching the grouping clears that cache and reloads.
 * Each renderer hands a new table, bar or pie fragment to replace() with the chart container.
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
import com.belvelio.model.PieChart;
import com.belvelio.model.ProductPerformance;
import com.belvelio.model.ShowMode;
import com.belvelio.model.Table;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StoreProductPerformanceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.filter)
    TextView mFilter;
    @BindView(R.id.table)
    RadioButton mTable;
    @BindView(R.id.statistics)
    RadioButton mStatistics;
    @BindView(R.id.percenter)
    RadioButton mPercenter;
    /**
     * Store id sent with every request. It comes from the intent, else from the logged-in user's
     * store id, else stays null.
     */
    private String mStoreID;
    /**
     * Chart type the next response is drawn as. It starts as the table and changes only through
     * the three chart buttons.
     */
    private Chart mChart = Chart.TABLE;
    /**
     * Grouping of the rows. It picks the type code load sends and the heading and source of the
     * first table column, and starts grouped by staff.
     */
    private ShowMode mShowMode = ShowMode.STAFF;
    /**
     * Rows of the last response, kept so that switching chart type redraws without a request. The
     * list is null until a response arrives for the current grouping.
     */
    private List<ProductPerformance.DataBean> mProductList;
    /**
     * Sent unchanged as the last request argument; nothing in this class reassigns it.
     */
    private String mCity = "-1";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_product_performance;
    }

    @Override
    protected void afterInstanceView() {
        showPerformance();
        load();
    }

    /**
     * 显示业绩统计
     */
    public void showPerformance() {
        // Defaults are used only for an end whose intent extra is missing or empty.
        String[] time = TimeUtil.getDateStartToday();//初始化起止时间
        Intent intent = getIntent();
        String startTime = intent.getStringExtra("startTime");
        // A non-empty extra overrides the default. Each end is checked on its own, so one can come
        // from the intent and the other from the default.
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

        //获取storeID
        String storeId = intent.getStringExtra("storeId");
        // A storeId passed in the intent wins over the logged-in user's own store id.
        if (storeId != null) {
            mStoreID = storeId;
        }else if (HayApp.getInstance().mUserInfo != null){
            mStoreID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        }
        //获取商家名称
        String storeName = intent.getStringExtra("storeName");
        // Without a storeName extra, the title bar keeps the title it already has.
        if (storeName != null){
            mTitleBar.setTitle(storeName);
        }
    }

    @OnClick({R.id.start_time, R.id.end_time, R.id.filter, R.id.table, R.id.statistics, R.id.percenter, R.id.staff, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time: //选择起始时间
                selectTime(0);
                break;
            case R.id.end_time: //选择结束时间
                selectTime(1);
                break;
            case R.id.filter: //本年/本月/本日
                filter();
                break;
            case R.id.table: //表格
                mChart = Chart.TABLE;
                // Redraws from the cached rows when there are any, otherwise fetches; the load
                // callback then draws the chart type set just above.
                if (mProductList != null) {
                    setTable(mProductList);
                } else {
                    load();
                }
                break;
            case R.id.statistics: //柱形图
                mChart = Chart.BAR_CHART;
                if (mProductList != null) {
                    setBarChart(mProductList);
                } else {
                    load();
                }
                break;
            case R.id.percenter: //饼状图
                mChart = Chart.PIE_CHART;
                if (mProductList != null) {
                    setPieChart(mProductList);
                } else {
                    load();
                }
                break;
            // A new grouping changes the rows the server returns, so the cache is cleared before
            // reloading. A chart tap before the response arrives then starts a fresh load instead
            // of redrawing rows of the old grouping.
            case R.id.staff:
                mShowMode = ShowMode.STAFF;
                mProductList = null;
                load();
                break;
            case R.id.time:
                mShowMode = ShowMode.DATE;
                mProductList = null;
                load();
                break;
        }
    }

    /**
     * type 0 edits the start date; any other value edits the end date.
     */
    public void selectTime(int type) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                String time = TimeUtil.format(date);
                //控制时间
                if (type == 0) {
                    // Dates are compared as strings, so this check follows calendar order only if
                    // TimeUtil.format gives fixed-width text ordered from year down to day. A
                    // start after the current end is rejected with a toast, and neither the view
                    // nor the filter label changes.
                    if (time.compareTo(endTime) > 0) {
                        showToast(getString(R.string.toast_start_after_end));
                        return;
                    }
                    mStartTime.setText(time);
                } else {
                    // An end earlier than the current start is rejected the same way; a date equal
                    // to the other end passes both checks.
                    if (time.compareTo(startTime) < 0) {
                        showToast(getString(R.string.toast_end_before_start));
                        return;
                    }
                    mEndTime.setText(TimeUtil.format(date));
                }
                // A hand-picked date no longer matches a preset, so the filter label switches to
                // custom before the reload.
                mFilter.setText(getString(R.string.filter_custom));
                load();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }

    /**
     * 筛选：本年/本月/本日
     */
    public void filter() {
        // Item order fixes the index passed as which: 0 is this year, 1 this month, 2 today.
        String[] time = new String[]{getString(R.string.filter_this_year), getString(R.string.filter_this_month), getString(R.string.filter_today)};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time = null;
                if (which == 0) {
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.filter_this_year));
                } else if (which == 1) {
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.filter_this_month));
                } else if (which == 2) {
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.filter_today));
                }
                // Both ends come from the chosen preset, replacing dates that came from the intent
                // or the picker; the reload then uses them.
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                load();
            }
        }).show();
    }

    public void load() {
        // Without user info no request is made, even when the store id came from the intent, and
        // whatever chart is showing stays on screen.
        if (HayApp.getInstance() == null || HayApp.getInstance().mUserInfo == null) {
            return;
        }

        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        // Grouping code for the request: DATE sends "2" and STAFF sends "1". "2" is also the
        // starting value before the checks.
        String type = "2";
        if (mShowMode == ShowMode.DATE) {
            type = "2";
        } else if (mShowMode == ShowMode.STAFF) {
            type = "1";
        }

        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        // Arguments go in the order start, end, grouping code, store id, mCity; the dates are sent
        // exactly as displayed.
        serviceAPI.getCompGoodClassPerfByStoreId(startTime, endTime, type, mStoreID, mCity)
                .compose(new Transformer<ProductPerformance>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<ProductPerformance>(this, mFragmentManager) {
                    @Override
                    public void onCall(ProductPerformance productPerformance) {
                        // The cache is replaced before drawing, so later chart taps reuse this
                        // response until the grouping changes.
                        mProductList = productPerformance.getData();
                        if (mProductList != null && mProductList.size() > 0) {
                            if (mChart == Chart.TABLE) {
                                setTable(mProductList);
                            } else if (mChart == Chart.BAR_CHART) {
                                setBarChart(mProductList);
                            } else if (mChart == Chart.PIE_CHART) {
                                setPieChart(mProductList);
                            }
                        } else {
                            // With an empty or missing list, the code shows a toast and calls
                            // removeAll instead of drawing a chart.
                            showToast(getString(R.string.list_first_page_empty));
                            removeAll();
                        }
                    }
                });
    }

    /**
     * Builds one bar entry per row, each holding two bars in fixed order: beauty goods first, then
     * hair goods. It passes the list to a new BarChartFragment under the "data" key.
     */
    public void setBarChart(List<ProductPerformance.DataBean> dataBeanList) {
        ArrayList<BarChart> barCharts = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            BarChart barchart = new BarChart();
            List<BarChart.BarChartGroup> barChartGroup = new ArrayList<>();
            BarChart.BarChartGroup b1 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b2 = new BarChart.BarChartGroup();
            // The label follows each row, not mShowMode: a row with an empty time uses its staff
            // name, and any other row uses TimeUtil.getMonthDate of its time.
            if (TextUtils.isEmpty(dataBeanList.get(i).getTime())) {
                barchart.setX(dataBeanList.get(i).getStaffname());
            } else {
                barchart.setX(TimeUtil.getMonthDate(dataBeanList.get(i).getTime()));
            }
            b1.setData(dataBeanList.get(i).getBeautygoodperf());
            b1.setDescribe(getString(R.string.bar_beauty_goods));
            b2.setData(dataBeanList.get(i).getHairgoodperf());
            b2.setDescribe(getString(R.string.bar_hair_goods));
            barChartGroup.add(b1);
            barChartGroup.add(b2);
            barchart.setBarChartGroup(barChartGroup);
            barCharts.add(barchart);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", barCharts);
        BarChartFragment barChartFragment = new BarChartFragment();
        barChartFragment.setArguments(bundle);
        replace(barChartFragment, R.id.chart);
    }

    /**
     * Sums each category over all rows into two slices, so the grouping does not change the
     * result. For rows (120.5, 30) and (79.5, 70), the beauty slice is 200.0 and the hair slice is
     * 100.0.
     */
    public void setPieChart(List<ProductPerformance.DataBean> dataBeanList) {
        double meiRong = 0;
        double meiFa = 0;
        PieChart pieChart1 = new PieChart();
        PieChart pieChart2 = new PieChart();
        for (int i = 0; i < dataBeanList.size(); i++) {
            meiRong += dataBeanList.get(i).getBeautygoodperf();
            meiFa += dataBeanList.get(i).getHairgoodperf();
        }
        pieChart1.setData(meiRong);
        pieChart1.setDescribe(getString(R.string.pie_beauty_goods));
        pieChart2.setData(meiFa);
        pieChart2.setDescribe(getString(R.string.pie_hair_goods));
        ArrayList<PieChart> pieCharts = new ArrayList<>();
        pieCharts.add(pieChart1);
        pieCharts.add(pieChart2);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", pieCharts);
        PieChartFragment pieChartFragment = new PieChartFragment();
        pieChartFragment.setArguments(bundle);
        replace(pieChartFragment, R.id.chart);
    }

    /**
     * Builds a header row, then one row per record, each with a first column and two value columns
     * (beauty, then hair). The rows go to a TableChartFragment under the "table" key, unlike the
     * "data" key the other two charts use.
     */
    public void setTable(List<ProductPerformance.DataBean> dataBeanList) {
        ArrayList<Table> tableList = new ArrayList<>();
        Table table = new Table();
        List<String> strings = new ArrayList<>();
        // The header's first column names the current grouping: the date heading for DATE, the
        // staff heading for STAFF.
        if (mShowMode == ShowMode.DATE) {
            table.setFirstColumn(getString(R.string.table_date));
        } else if (mShowMode == ShowMode.STAFF) {
            table.setFirstColumn(getString(R.string.table_staff));
        }
        strings.add(getString(R.string.table_beauty_goods));
        strings.add(getString(R.string.table_hair_goods));
        table.setOtherColumn(strings);
        tableList.add(table);
        for (int i = 0; i < dataBeanList.size(); i++) {
            Table table1 = new Table();
            List<String> strings1 = new ArrayList<>();
            // Each row's first column is chosen the same way as the header, so in staff mode the
            // row's time is not shown, and in date mode its staff name is not shown.
            if (mShowMode == ShowMode.DATE) {
                table1.setFirstColumn(dataBeanList.get(i).getTime());
            } else if (mShowMode == ShowMode.STAFF) {
                table1.setFirstColumn(dataBeanList.get(i).getStaffname());
            }
            // Values are stored as text formatted by DoubleUtil.formatTwoDigits, so the table
            // fragment receives strings, not numbers.
            strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getBeautygoodperf()));
            strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getHairgoodperf()));
            table1.setOtherColumn(strings1);
            tableList.add(table1);
        }
        TableChartFragment tableChartFragment = new TableChartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("table", tableList);
        tableChartFragment.setArguments(bundle);
        replace(tableChartFragment, R.id.chart);
    }
}
