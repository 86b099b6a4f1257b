/*
 * Shows a marketing history table for a date range, grouped either by date or by promotion item.
 * afterInstanceView fills the start and end text views with a default range and calls load. load
 * reads the range back from those views and asks the market service for history, sending the staff
 * id, a user type flag, the grouping and the store id, then passes the rows to setTable. The two
 * text views hold the range state: selectTime and filter change their text, and the time and
 * project buttons switch mIsDate and reload. setTable builds a header plus one Table per row and
 * shows them in a TableChartFragment placed in the chart container.
 */
package com.belvelio.home.clientmanage;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.reportform.chart.TableChartFragment;
import com.belvelio.model.MarketHistory;
import com.belvelio.model.Table;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketHistoryListActivity extends BaseActivity {

    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    /**
     * Read from the launching Intent and passed through unchanged to each history request.
     */
    private String mStoreId;

    // true 按日期统计，false 按项目统计
    private boolean mIsDate = true;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_market_history_list;
    }

    @Override
    protected void afterInstanceView() {
        mStoreId = getIntent().getStringExtra("storeId");
        // Element 0 is used as the start and element 1 as the end of the default range.
        String[] time = TimeUtil.getDateStartToday();
        mStartTime.setText(time[0]);
        mEndTime.setText(time[1]);
        load();
    }

    /**
     * Time and project switch the grouping and reload at once; the two date fields open a picker;
     * filter presets the range.
     */
    @OnClick({R.id.start_time, R.id.end_time, R.id.time, R.id.project, R.id.filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time:
                mIsDate = true;
                load();
                break;
            case R.id.project:
                mIsDate = false;
                load();
                break;
            case R.id.start_time:
                selectTime(0);
                break;
            case R.id.end_time:
                selectTime(1);
                break;
            case R.id.filter:
                filter();
                break;
        }
    }

    public void load() {
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        // Sends 0 when the logged-in level is USER_STAFF_LEAVE and 1 for every other level.
        int userType = HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE ? 0: 1;
        // The grouping sent to the service follows mIsDate, which also picks the first column
        // heading in setTable, so both stay consistent.
        String type = mIsDate ? "date" : "project";

        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        RetrofitManageHelp.getMarketAPI(ServiceAPI.class).getMarketHistoryByStaffId(staffId,userType,startTime,endTime,type,mStoreId)
                .compose(new Transformer<MarketHistory>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<MarketHistory>(this, mFragmentManager) {

                    @Override
                    public void onCall(MarketHistory marketHistory) {
                        // A null data list shows an empty-list toast and calls removeAll instead
                        // of building a table; an empty but non-null list still builds a table
                        // with only the header row.
                        if(marketHistory.getData() != null){
                            setTable(marketHistory.getData());
                        }else {
                            showToast(getString(R.string.list_empty));
                            removeAll();
                        }
                    }
                });

    }

    /**
     * Row 0 is the header, and each data row becomes one Table holding its name plus three values;
     * e.g. 12 clicks and 3 appointments give "12次" and "3人", followed by the conversion rate text
     * exactly as received.
     */
    public void setTable(List<MarketHistory.DataBean> dataBeanList){
        ArrayList<Table> tableList = new ArrayList<>();
        Table table = new Table();
        List<String> strings = new ArrayList<>();

        // 表头部
        if(mIsDate){
            table.setFirstColumn(getString(R.string.date));
        }else {
            table.setFirstColumn(getString(R.string.market_item));
        }

        strings.add(getString(R.string.click_times));
        strings.add(getString(R.string.appointment_people));
        strings.add(getString(R.string.conversion_rate));
        table.setOtherColumn(strings);
        tableList.add(table);

        for(int i = 0;i < dataBeanList.size();i++){
            Table table1 = new Table();
            List<String> strings1 = new ArrayList<>();
            table1.setFirstColumn(dataBeanList.get(i).getName());
            strings1.add(dataBeanList.get(i).getClickCounts() + "次");
            strings1.add(dataBeanList.get(i).getAppointmentCounts() + "人");
            strings1.add(dataBeanList.get(i).getConversionRate());
            table1.setOtherColumn(strings1);
            tableList.add(table1);
        }

        // A new fragment is created on each load and given the rows as a parcelable list under
        // "table"; replace then puts it into the chart container.
        TableChartFragment tableChartFragment = new TableChartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("table",tableList);
        tableChartFragment.setArguments(bundle);
        replace(tableChartFragment,R.id.chart);


    }

    /**
     * type 0 edits the start field and 1 the end field; the picker shows year, month and day only,
     * with empty unit labels.
     */
    public void selectTime(final int type) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();

                String time = TimeUtil.format(date);
                // 开始时间要小于结束时间
                if (type == 0) {
                    // Order is checked with String.compareTo on the formatted text, so an equal
                    // date is accepted and a rejected choice leaves the field unchanged; this
                    // matches date order only while TimeUtil.format gives fixed-width text.
                    if (time.compareTo(endTime) > 0) {
                        showToast(getString(R.string.time_tip_01));
                    } else {
                        mStartTime.setText(time);
                    }
                } else {
                    if (time.compareTo(startTime) < 0) {
                        showToast(getString(R.string.end_later));
                    } else {
                        // Only the field is updated here; the table refreshes the next time load
                        // runs.
                        mEndTime.setText(TimeUtil.format(date));
                    }

                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }

    // 筛选
    public void filter() {
        final String[] time = new String[]{
                getString(R.string.year),
                getString(R.string.month),
                getString(R.string.day)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Items 0, 1 and 2 select the current year, month and day ranges; the list has exactly
        // three items, so time is set before it is used.
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time = null;
                if (which == 0) {
                    time = TimeUtil.getCurrentYear();
                } else if (which == 1) {
                    time = TimeUtil.getCurrentMonth();
                } else if (which == 2) {
                    time = TimeUtil.getCurrentDay();
                }
                // Only the two fields change here; the new range is sent when load next runs.
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
            }
        }).show();
    }
}
