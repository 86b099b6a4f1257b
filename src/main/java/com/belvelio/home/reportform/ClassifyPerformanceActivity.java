/*
 * Shows performance for a date range, grouped by date or by store, as either a table or a bar
 * chart. Each row holds cash and service totals, each split into cosmetic, hairdress and manicure.
 * At start-up, defaults are picked from the logged-in user's level, then load() sends the range
 * text, grouping code and store and company ids to the performance API. Each response is cached in
 * mTypePerformanceList and passed to setBarChart or loadTable, which turn the rows into Parcelable
 * lists for a fragment placed in R.id.fragment_container. Filters, date pickers, grouping buttons
 * and company events change the shared fields and call load() again, while switching chart type
 * alone re-renders from the cache.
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
import com.belvelio.home.CompanyListActivity;
import com.belvelio.home.reportform.chart.BarChartFragment;
import com.belvelio.home.reportform.chart.TableChartFragment;
import com.belvelio.model.BarChart;
import com.belvelio.model.Chart;
import com.belvelio.model.Company;
import com.belvelio.model.ShowMode;
import com.belvelio.model.Table;
import com.belvelio.model.TypePerformance;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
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

import org.greenrobot.eventbus.Subscribe;

public class ClassifyPerformanceActivity extends BaseActivity {


    /**
     * Label of the active quick filter. filter() sets it to the year, month or day string, and a
     * manual date pick sets it to the current-month string.
     */
    @BindView(R.id.filter_time)
    TextView mFilter;
    /**
     * The displayed start date is also the query value: load() and the picker's order check read
     * this text directly, so whatever date is shown here is what gets sent.
     */
    @BindView(R.id.one)
    TextView mStartTime;
    /**
     * End of the range, read as text in the same way as mStartTime.
     */
    @BindView(R.id.two)
    TextView mEndTime;
    /**
     * 表格按钮
     */
    @BindView(R.id.table)
    RadioButton mTable;
    /**
     * 统计按钮
     */
    @BindView(R.id.statistics)
    RadioButton mStatistics;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * 展示方式
     */
    private ShowMode mShowMode = ShowMode.DATE;
    /**
     * 图表格式
     */
    private Chart mChart = Chart.TABLE;
    /**
     * 门店ID
     */
    private String mStoreID;
    /**
     * 公司ID
     */
    private String mCompanyID;
    /**
     * 数据集和
     */
    private ArrayList<TypePerformance.DataBean> mTypePerformanceList;
    /**
     * 更多按钮
     */
    @BindView(R.id.button_menu)
    View mButtonMenu;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_classify_performance;
    }

    @Override
    protected void afterInstanceView() {

        // Registered here and unregistered in onDestroy, so onEvent receives company objects only
        // while the activity exists.
        EventBusUtil.getDefault().register(this);
        // showPerformance must run before load() because it fills the date fields and the store
        // and company ids that the request reads.
        showPerformance();
        load();
    }

    /**
     * 展示业绩
     */
    public void showPerformance() {
        // Element 0 is the start and element 1 the end of the default range. Both are written as
        // text because the views hold the query state.
        String[] time = TimeUtil.getDateStartToday();
        //设置时间
        mStartTime.setText(time[0]);
        mEndTime.setText(time[1]);
        // Only the manager level takes this branch, which groups by store, shows a table and lets
        // the title bar open the company list. Every other level is tied to its own store id and
        // sees a bar chart.
        if (HayApp.getInstance().loginedUser == UserLevel.USER_MANAGER_LEAVE) {
            //如果是总监以上
            mShowMode = ShowMode.STORE;
            mChart = Chart.TABLE;
            mTable.setChecked(true);
            // No result is requested from the started activity; company changes reach this screen
            // only through onEvent.
            mTitleBar.setRightTitleClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), CompanyListActivity.class);
                    intent.putExtra("selectCompany", true);
                    startActivity(intent);
                }
            });
            // The store id is sent as -1 while the company id carries the user's company. The else
            // branch does the reverse, sending -1 for the company.
            mStoreID = "-1";
            mCompanyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        } else {
            //普通门店账号，隐藏部分元素
            mButtonMenu.setVisibility(View.GONE);
            mChart = Chart.BAR_CHART;
            mTitleBar.setRightIconVisibility(View.GONE);
            mTitleBar.setRightTitleVisibility(View.GONE);
            mStoreID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
            mCompanyID = "-1";
        }

    }

    @OnClick({R.id.filter_time, R.id.table, R.id.statistics, R.id.filter_store, R.id.time, R.id.one, R.id.two})
    public void onViewClicked(View view) {
        // Grouping buttons always reload because grouping is a request parameter. Chart buttons
        // re-render from the cache when it exists, since both chart builders read the same rows.
        switch (view.getId()) {
            case R.id.filter_store:
                //按门店
                mShowMode = ShowMode.STORE;
                load();
                break;
            case R.id.time:
                //按日期
                mShowMode = ShowMode.DATE;
                load();
                break;
            case R.id.statistics:
                //统计
                mChart = Chart.BAR_CHART;
                //如果数据集不为空，则直接加载
                if (mTypePerformanceList != null) {
                    setBarChart(mTypePerformanceList);
                } else {
                    load();
                }
                break;
            case R.id.table:
                //表格
                mChart = Chart.TABLE;
                //如果数据集不为空，则直接加载
                if (mTypePerformanceList != null) {
                    loadTable(mTypePerformanceList);
                } else {
                    load();
                }
                break;
            case R.id.filter_time:
                //筛选时间
                filter();
                break;
            case R.id.one:
                //开始时间选取
                selectTime(0);
                break;
            case R.id.two:
                //结束时间选取
                selectTime(1);
                break;

        }
    }

    /**
     * 选取时间
     */
    public void selectTime(final int type) {
        // The listener checks the picked date against the other end of the range before storing
        // it. A rejected pick shows a toast and returns without reloading, leaving both fields
        // unchanged.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //取出现有的startTime-endTime
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                String time = TimeUtil.format(date);
                if (type == 0) {
                    //用户操作的是开始时间
                    if (time.compareTo(endTime) > 0) {
                        showToast(getString(R.string.start_must_be_less_than_end));
                        return;
                    } else {
                        mStartTime.setText(time);
                    }
                } else {
                    //用户操作的是结束时间
                    if (time.compareTo(startTime) < 0) {
                        showToast(getString(R.string.end_timenot_less_than_start));
                        return;
                    } else {
                        mEndTime.setText(TimeUtil.format(date));
                    }
                }
                // After a manual pick, the quick-filter label is reset to the current-month
                // string, whichever quick filter was shown before.
                mFilter.setText(getString(R.string.current_month));
                load();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                .setRangDate(TimeUtil.getStartTime(), Calendar.getInstance()).setDate(Calendar.getInstance())//起始和终止年月日设定
                .setLabel("", "", "", "", "", "")//不显示单位
                .build();
        pvTime.show();

    }

    /**
     * 筛选
     */
    public void filter() {
        // The order of these items fixes the which values checked below: 0 is year, 1 is month and
        // 2 is day.
        String[] time = {getString(R.string.year), getString(R.string.month), getString(R.string.day)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time = null;
                // With exactly three items, which is 0, 1 or 2. The final else therefore stands
                // for day, and time is always assigned before it is read.
                if (which == 0) {
                    //获取当前的年
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.year));
                } else if (which == 1) {
                    //获取当前的月
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.month));
                } else {
                    //获取当前的日
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.day));
                }
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                load();
            }
        }).show();
    }

    @Subscribe
    public void onEvent(Company.DataBean company) {
        // Only the company id is replaced; the store id set in showPerformance is kept. The title
        // then shows the company name and the data reloads.
        mCompanyID = String.valueOf(company.getCompanyId());
        mTitleBar.setRightTitle(company.getCompanyName());
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }

    /**
     * 加载数据
     */
    public void load() {
        // The request is skipped when the app or its user info is missing, leaving the current
        // chart as it is.
        if (HayApp.getInstance() == null || HayApp.getInstance().mUserInfo == null) {
            return;
        }
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        // Grouping code sent to the API: 2 for by date and 1 for by store. The initial 2 also
        // covers any other mode.
        String type = "2";
        if (mShowMode == ShowMode.DATE) {
            type = "2";
        } else if (mShowMode == ShowMode.STORE) {
            type = "1";
        }
        // Start and end are read from the views at call time, so the request always matches the
        // displayed range; the last argument is always -1.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getTypePerformance(startTime, endTime, type, mStoreID, mCompanyID, "-1")
                .compose(new Transformer<TypePerformance>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<TypePerformance>(this, mFragmentManager) {
                    @Override
                    public void onCall(TypePerformance typePerformance) {
                        // The cast requires getData to return an ArrayList at runtime, or it
                        // throws ClassCastException. Every response, including an empty one,
                        // replaces the cached list.
                        mTypePerformanceList = (ArrayList<TypePerformance.DataBean>) typePerformance.getData();
                        // An empty or missing list stops here with a toast, so neither chart
                        // builder runs on zero rows.
                        if (mTypePerformanceList == null || mTypePerformanceList.size() <= 0) {
                            showToast(getString(R.string.no_data));
                            removeAll();
                            return;
                        }
                        // mChart is read when the response arrives, so a chart switch made while
                        // the request was running decides what is drawn.
                        if (mChart == Chart.BAR_CHART) {
                            setBarChart(mTypePerformanceList);
                        } else {
                            loadTable(mTypePerformanceList);
                        }

                    }
                });

    }

    /**
     * 柱形图
     */
    public void setBarChart(ArrayList<TypePerformance.DataBean> dataBeanList) {
        // Each row becomes one x position carrying eight bars in a fixed order: total, cosmetic,
        // hairdress and manicure cash, then the same four for service.
        ArrayList<BarChart> barCharts = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            BarChart barchart = new BarChart();
            List<BarChart.BarChartGroup> barChartGroup = new ArrayList<>();
            BarChart.BarChartGroup b0 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b1 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b2 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b3 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b4 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b5 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b6 = new BarChart.BarChartGroup();
            BarChart.BarChartGroup b7 = new BarChart.BarChartGroup();
            // The x label is the store name when the row has no date text, otherwise
            // TimeUtil.getMonthDate of the date. Unlike loadTable, this choice follows the row
            // data, not mShowMode.
            if (TextUtils.isEmpty(dataBeanList.get(i).getStrdate())) {
                barchart.setX(dataBeanList.get(i).getStorename());
            } else {
                barchart.setX(TimeUtil.getMonthDate(dataBeanList.get(i).getStrdate()));
            }

            //总业绩
            double allCash = dataBeanList.get(i).getTotalcashperf();
            b0.setData(allCash);
            b0.setDescribe(getString(R.string.sum_performance));

            //美容现金业绩
            double meiRongCash = dataBeanList.get(i).getCosmetic_cash();
            b1.setData(meiRongCash);
            b1.setDescribe(getString(R.string.sub_cosmetic_performance));

            //美发现金业绩
            double meiFaCash = dataBeanList.get(i).getHairdress_cash();
            b2.setData(meiFaCash);
            b2.setDescribe(getString(R.string.sub_hairdress_performance));

            //美甲现金业绩
            double meiJiaCash = dataBeanList.get(i).getManicure_cash();
            b3.setData(meiJiaCash);
            b3.setDescribe(getString(R.string.sub_manicure_performance));

            //总服务业绩
            double allService = dataBeanList.get(i).getTotalservice();
            b4.setData(allService);
            b4.setDescribe(getString(R.string.sum_service_performance));

            //美容服务业绩
            double meiRongService = dataBeanList.get(i).getCosmetic_server();
            b5.setData(meiRongService);
            b5.setDescribe(getString(R.string.sub_cosmetic_service_performance));

            //美发服务业绩
            double meiFaService = dataBeanList.get(i).getHairdress_server();
            b6.setData(meiFaService);
            b6.setDescribe(getString(R.string.sub_hairdress_service_performance));

            //美甲服务业绩
            double meiJiaService = dataBeanList.get(i).getManicure_server();
            b7.setData(meiJiaService);
            b7.setDescribe(getString(R.string.sub_manicure_service_performance));


            barChartGroup.add(b0);
            barChartGroup.add(b1);
            barChartGroup.add(b2);
            barChartGroup.add(b3);
            barChartGroup.add(b4);
            barChartGroup.add(b5);
            barChartGroup.add(b6);
            barChartGroup.add(b7);

            // b0 to b7 were added in index order, so bar position i holds the same measure in
            // every row.
            barchart.setBarChartGroup(barChartGroup);
            barCharts.add(barchart);

        }
        //刷新界面
        Bundle bundle = new Bundle();
        // The list goes to BarChartFragment under the key "data", and replace puts it into
        // R.id.fragment_container in place of whichever chart was there.
        bundle.putParcelableArrayList("data", barCharts);
        BarChartFragment barChartFragment = new BarChartFragment();
        barChartFragment.setArguments(bundle);
        replace(barChartFragment, R.id.fragment_container);
    }

    /**
     * 表格
     */
    public void loadTable(List<TypePerformance.DataBean> dataBeanList) {
        // Row 0 is a header row. Each data row after it has the grouping value in its first
        // column, followed by eight formatted values.
        ArrayList<Table> tableList = new ArrayList<>();
        Table tB = new Table();
        List<String> strings = new ArrayList<>();
        if (mShowMode == ShowMode.DATE) {
            //按日期
            tB.setFirstColumn(getString(R.string.date));
        } else if (mShowMode == ShowMode.STORE) {
            //按门店
            tB.setFirstColumn(getString(R.string.store));
        }
        // These eight headers must stay in the same order as the values added in the loop below,
        // or the columns will show the wrong measure.
        strings.add(getString(R.string.classify_cash_total));
        strings.add(getString(R.string.classify_cash_cosmetic));
        strings.add(getString(R.string.classify_cash_hairdress));
        strings.add(getString(R.string.classify_cash_manicure));
        strings.add(getString(R.string.classify_service_total));
        strings.add(getString(R.string.classify_service_cosmetic));
        strings.add(getString(R.string.classify_service_hairdress));
        strings.add(getString(R.string.classify_service_manicure));
        tB.setOtherColumn(strings);
        tableList.add(tB);
        for (int i = 0; i < dataBeanList.size(); i++) {
            Table table = new Table();
            List<String> strings1 = new ArrayList<>();
            // The first cell uses the same mode test as the header. In DATE mode the table
            // therefore shows raw date text, while the bar chart shows TimeUtil.getMonthDate of
            // it.
            if (mShowMode == ShowMode.DATE) {
                //按日期
                table.setFirstColumn(dataBeanList.get(i).getStrdate());
            } else if (mShowMode == ShowMode.STORE) {
                //按门店
                table.setFirstColumn(dataBeanList.get(i).getStorename());
            }

            //以下为现金业绩
            //总业绩
            double allCash = dataBeanList.get(i).getTotalcashperf();
            //美容现金业绩
            double meiRongCash = dataBeanList.get(i).getCosmetic_cash();
            //美发现金业绩
            double meiFaCash = dataBeanList.get(i).getHairdress_cash();

            //美甲现金业绩
            double meiJiaCash = dataBeanList.get(i).getManicure_cash();

            // Values are converted to text by DoubleUtil.formatTwoDigits before going into the
            // row, so cells hold strings rather than numbers.
            strings1.add(DoubleUtil.formatTwoDigits(allCash));
            strings1.add(DoubleUtil.formatTwoDigits(meiRongCash));
            strings1.add(DoubleUtil.formatTwoDigits(meiFaCash));
            strings1.add(DoubleUtil.formatTwoDigits(meiJiaCash));

            //以下为服务业绩
            //总业绩
            double allService = dataBeanList.get(i).getTotalservice();
            //美容服务业绩
            double meiRongService = dataBeanList.get(i).getCosmetic_server();
            //美发服务业绩
            double meiFaService = dataBeanList.get(i).getHairdress_server();
            //美甲服务业绩
            double meiJiaService = dataBeanList.get(i).getManicure_server();
            strings1.add(DoubleUtil.formatTwoDigits(allService));
            strings1.add(DoubleUtil.formatTwoDigits(meiRongService));
            strings1.add(DoubleUtil.formatTwoDigits(meiFaService));
            strings1.add(DoubleUtil.formatTwoDigits(meiJiaService));

            //设置其他属性
            table.setOtherColumn(strings1);

            tableList.add(table);
        }
        //在Fragment展示表格
        TableChartFragment tableChartFragment = new TableChartFragment();
        Bundle arguments = new Bundle();
        // The rows go to TableChartFragment under the key "table", with the header row as the
        // first element.
        arguments.putParcelableArrayList("table", tableList);
        tableChartFragment.setArguments(arguments);
        replace(tableChartFragment, R.id.fragment_container);
    }

}
