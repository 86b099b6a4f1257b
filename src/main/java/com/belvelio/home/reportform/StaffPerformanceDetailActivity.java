/*
 * Shows one staff member's performance over a date range as a table, bar chart or pie chart inside
 * this screen. Setup fills the date range and the staff, store and company ids from intent extras,
 * falling back to TimeUtil defaults and the logged-in user's info, then makes the first load. The
 * time picker and the preset filter both rewrite the two date TextViews, post a ChangeTimeEvent
 * and reload. load stores the response rows in mStaffPerformanceList, and mChart picks which
 * setter renders them. Each setter puts its data into a new fragment's arguments, removes every
 * fragment except StaffInfoFragment, and adds the new one to fl_chart_layout.
 */
package com.belvelio.home.reportform;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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
import com.belvelio.home.reportform.chart.TableChartFragment;
import com.belvelio.model.Chart;
import com.belvelio.model.StaffPerformance;
import com.belvelio.model.Table;
import com.belvelio.model.eventbus.ChangeTimeEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 员工业绩报表
 */
public class StaffPerformanceDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * The start and end TextViews are the only store of the date range, since load reads its query
     * dates straight from their text.
     */
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    /**
     * Shows the chosen preset (year, month, today) or the custom label after a manual date pick.
     */
    @BindView(R.id.filter)
    TextView mFilter;
    @BindView(R.id.statistics)
    RadioButton mStatistics;
    @BindView(R.id.percenter)
    RadioButton mPercenter;
    @BindView(R.id.table)
    RadioButton mTable;
    /**
     * The three ids are set once in afterInstanceView and stay null when neither the extra nor the
     * user info supplies them.
     */
    private String mStaffId, mStoreId, mCompanyId, mStaffHead, mName, mRankName;
    /**
     * Rows from the last response, null until a response sets them; the chart buttons re-render
     * from this list instead of requesting again.
     */
    private ArrayList<StaffPerformance.DataBean> mStaffPerformanceList;
    /**
     * Defaults to TABLE, so the first load renders a table.
     */
    private Chart mChart = Chart.TABLE;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_staff_perf_detail;
    }

    @Override
    protected void afterInstanceView() {
        // Holds the default range, index 0 the start and index 1 the end, used only for a missing
        // or empty extra.
        String[] time = TimeUtil.getDateStartToday();
        Intent intent = getIntent();
        String startTime = intent.getStringExtra("startTime");
        if (!TextUtils.isEmpty(startTime)){
            mStartTime.setText(startTime);
        }else{
            mStartTime.setText(time[0]);
        }

        String endTime = intent.getStringExtra("endTime");
        if (!TextUtils.isEmpty(endTime)){
            mEndTime.setText(endTime);
        }else{
            mEndTime.setText(time[1]);
        }
        // The staffDeduct extra changes only the title, not the request or the charts.
        boolean staffDeduct = intent.getBooleanExtra("staffDeduct",false);
        if(staffDeduct) {
           mTitleBar.setTitle(getString(R.string.deduct_detail));
        }
        String staffId = intent.getStringExtra("staffId");
        String storeId = intent.getStringExtra("storeId");
        String companyId = intent.getStringExtra("companyId");
        mStaffHead = intent.getStringExtra("staffHead");
        mName = intent.getStringExtra("name");
        mRankName = intent.getStringExtra("rankName");
        // Defaults to true, so the staff info header is shown unless the caller turns it off.
        boolean showStaffInfo = intent.getBooleanExtra("showStaffInfo",true);
        // An id passed by the caller wins over the logged-in user's id; this lets the screen show
        // another staff member.
        if (staffId != null) {
            mStaffId = staffId;
        } else {
            if (HayApp.getInstance().mUserInfo != null) {
                mStaffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            }
        }

        if (storeId != null) {
            mStoreId = storeId;
        } else {
            if (HayApp.getInstance().mUserInfo != null) {
                mStoreId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
            }
        }
        if (companyId != null) {
            mCompanyId = companyId;
        } else {
            if (HayApp.getInstance().mUserInfo != null) {
                mCompanyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
            }
        }
        // The fragment receives the resolved mStaffId, not the raw extra, so it also works when
        // the id came from user info.
        if(showStaffInfo) {
            StaffInfoFragment staffInfoFragment = new StaffInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("staffId", mStaffId);
            staffInfoFragment.setArguments(bundle);
            add(staffInfoFragment, R.id.fl_staff_layout);
        }
        // Runs last because load needs the ids resolved above.
        load();
    }

    @OnClick({R.id.filter, R.id.table, R.id.statistics, R.id.percenter, R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time://开始时间
                selectTime(0);
                break;
            case R.id.end_time://结束时间
                selectTime(1);
                break;
            case R.id.filter:
                filter();
                break;
            case R.id.table:
                mChart = Chart.TABLE;
                // mChart is set before load so the response callback renders the newly chosen
                // view; with a cached list no request is made.
                if (mStaffPerformanceList != null) {
                    setTable(mStaffPerformanceList);
                } else {
                    load();
                }
                break;
            case R.id.statistics:
                mChart = Chart.BAR_CHART;
                if (mStaffPerformanceList != null) {
                    setBarChart(mStaffPerformanceList);
                } else {
                    load();
                }
                break;
            case R.id.percenter:
                mChart = Chart.PIE_CHART;
                if (mStaffPerformanceList != null) {
                    setPieChart(mStaffPerformanceList);
                } else {
                    load();
                }
                break;
        }
    }

    /**
     * 选择开始或者结束时间
     *
     * @param type 0开始时间 1结束时间
     */
    public void selectTime(final int type) {
        //时间选择器
       TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                // compareTo is a plain String comparison of the formatted dates; a start after the
                // end, or an end before the start, only shows a toast and returns before the
                // filter label, event or reload.
                String time = TimeUtil.format(date);
                if (type == 0) {
                    if (time.compareTo(endTime) > 0) {
                        showToast(getString(R.string.select_start_time_error));
                        return;
                    }
                    mStartTime.setText(time);
                } else {//选择结束日期
                    if (time.compareTo(startTime) < 0) {
                        showToast(getString(R.string.select_end_time_error));
                        return;
                    }
                    mEndTime.setText(TimeUtil.format(date));
                }
                // A hand-picked range matches no preset, so the filter label switches to custom.
                mFilter.setText(getString(R.string.custom));
                // Posts the new range so other EventBus subscribers can follow the same period.
                EventBus.getDefault().post(new ChangeTimeEvent(mStartTime.getText().toString(),
                        mEndTime.getText().toString()));//改变时间区间
                load();

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .build();
        // The picker allows dates from TimeUtil.getStartTime() up to now and opens on today; a new
        // picker is built on each call.
        pvTime.show();
    }

    /**
     * 筛选
     */
    public void filter() {
        // The item order fixes the index in onClick: 0 is year, 1 is month, any other index is
        // today.
        final String filterItems[] = {getString(R.string.year), getString(R.string.month), getString(R.string.today)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(filterItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time;
                if (which == 0) {
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.year));
                } else if (which == 1) {
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.month));
                } else {//当天	
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.today));
                }
                // Index 0 of the TimeUtil pair is the start and index 1 the end, matching the two
                // TextViews.
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                EventBus.getDefault().post(new ChangeTimeEvent(startTime,endTime));//改变时间区间
                load();

            }
        }).show();
    }

    /**
     * 加载图表
     */
    public void load() {
        // Without an app instance, or without user info below, no request is sent and the current
        // chart stays.
        if (HayApp.getInstance() == null) {
            return;
        }
        if (HayApp.getInstance().mUserInfo != null) {
            String startTime = mStartTime.getText().toString();
            String endTime = mEndTime.getText().toString();
            // The final argument is always the logged-in user's staff id, which can differ from
            // mStaffId when viewing another staff member.
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .getStaffPerformance(startTime, endTime, 6, mStoreId, mCompanyId, mStaffId, "-1", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId))
                    .compose(new Transformer<StaffPerformance>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<StaffPerformance>(this, mFragmentManager) {
                        @Override
                        public void onCall(StaffPerformance staffPerformance) {
                            // The cast assumes getData returns an ArrayList, which the setters
                            // need for putParcelableArrayList.
                            mStaffPerformanceList = (ArrayList<StaffPerformance.DataBean>) staffPerformance.getData();
                            // A null or empty result clears the chart area but keeps the staff
                            // info header; mStaffPerformanceList keeps that empty or null value.
                            if (mStaffPerformanceList == null || mStaffPerformanceList.size() <= 0) {
                                showToast(getString(R.string.current_date_no_data));
                                removeFragment();
                                return;
                            }
                            // The view type is read when the response arrives, so a button pressed
                            // while the request runs decides the rendering.
                            if (mChart == Chart.BAR_CHART) {
                                setBarChart(mStaffPerformanceList);
                            } else if (mChart == Chart.TABLE) {
                                setTable(mStaffPerformanceList);
                            } else if (mChart == Chart.PIE_CHART) {
                                setPieChart(mStaffPerformanceList);
                            }
                        }

                    });
        }
    }

    /**
     * 移除除员工信息外的所有碎片
     */
    protected void removeFragment() {
        // Each fragment is removed in its own transaction; commitAllowingStateLoss lets the
        // removal run even after the activity's state is saved.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                // Skipping StaffInfoFragment keeps the header while any chart fragment is cleared.
                if (fragments.get(i) != null && !(fragments.get(i) instanceof StaffInfoFragment)) {
                    getSupportFragmentManager().beginTransaction().remove(fragments.get(i))
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * 设置饼图
     *
     */
    public void setPieChart(ArrayList<StaffPerformance.DataBean> dataBeanList) {
        // The pie chart gets only the rows, unlike the bar chart, which also needs the staff
        // identity.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", dataBeanList);
        StaffPerfPieChartFragment staffPerfPieChartFragment = new StaffPerfPieChartFragment();
        staffPerfPieChartFragment.setArguments(bundle);

        // Clearing first keeps a single chart fragment in fl_chart_layout.
        removeFragment();
        add(staffPerfPieChartFragment, R.id.fl_chart_layout);
    }

    /**
     * 设置柱形图
     *
     */
    public void setBarChart(ArrayList<StaffPerformance.DataBean> dataBeanList) {
        // Besides the rows, the bar chart receives the staff id, head, name, rank name and company
        // id through its arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", dataBeanList);
        bundle.putString("staffId", mStaffId);
        bundle.putString("staffHead", mStaffHead);
        bundle.putString("name", mName);
        bundle.putString("rankName", mRankName);
        bundle.putString("companyId", mCompanyId);
        StaffPerfBarChartFragment staffPerfBarChartFragment = new StaffPerfBarChartFragment();
        staffPerfBarChartFragment.setArguments(bundle);
        // Same clear-then-add order as the pie chart, so switching views never stacks fragments.
        removeFragment();
        add(staffPerfBarChartFragment, R.id.fl_chart_layout);
    }

    /**
     * 设置表格
     *
     */
    public void setTable(List<StaffPerformance.DataBean> dataBeanList) {
        //设置数据源
        ArrayList<Table> tableList = new ArrayList<>();
        // The first Table entry is the header row: date, then cash account, consume and
        // commission.
        Table table = new Table();
        List<String> columns = new ArrayList<>();
        table.setFirstColumn(getString(R.string.date));
        columns.add(getString(R.string.cash_account));
        columns.add(getString(R.string.consume));
        columns.add(getString(R.string.commission));
        table.setOtherColumn(columns);
        tableList.add(table);
        // One row per data item, so three items give four rows with the header; the three values
        // must stay in the same order as the header columns.
        for (int i = 0; i < dataBeanList.size(); i++) {
            Table table1 = new Table();
            List<String> columns1 = new ArrayList<>();
            table1.setFirstColumn(dataBeanList.get(i).getTime());
            // Cash performance, total service performance and total commission are each formatted
            // with DoubleUtil.formatTwoDigits before display.
            columns1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getCashperf()));
            columns1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotal_service_perf()));
            columns1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotalcomm()));
            table1.setOtherColumn(columns1);
            tableList.add(table1);
        }
        // TableChartFragment receives the rows under the key "table", header row first.
        TableChartFragment tableChartFragment = new TableChartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("table", tableList);
        tableChartFragment.setArguments(bundle);
        removeFragment();
        add(tableChartFragment, R.id.fl_chart_layout);
    }
}
