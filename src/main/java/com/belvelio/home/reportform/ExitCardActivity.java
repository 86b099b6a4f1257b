/*
 * Hosts a single ExitCardTableFragment and supplies it with a date range. The initial dates travel
 * in the fragment's arguments. Later changes are posted on EventBus as a ChangeTimeEvent, or as a
 * CompanyIDEvent after a company is chosen. The date pickers and the year, month or day filter
 * validate the range and store it in the two text views. This activity sends no request and keeps
 * no data of its own.
 */
package com.belvelio.home.reportform;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.CompanyListActivity;
import com.belvelio.model.Company;
import com.belvelio.model.eventbus.ChangeTimeEvent;
import com.belvelio.model.eventbus.CompanyIDEvent;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExitCardActivity extends BaseActivity {


    @BindView(R.id.filter_time)
    TextView mFilter;
    @BindView(R.id.one)
    TextView mStartTime;
    @BindView(R.id.two)
    TextView mEndTime;
    /**
     * 表格按钮
     */
    @BindView(R.id.table)
    RadioButton mTable;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * One fragment instance is created with the activity and reused every time the table is shown,
     * so its arguments are replaced rather than a new fragment being made.
     */
    private ExitCardTableFragment mExitCardTableFragment = new ExitCardTableFragment();

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_exit_card_table;
    }

    @Override
    protected void afterInstanceView() {
        // Registration is paired with the unregister in onDestroy and lets onEvent receive company
        // objects.
        EventBusUtil.getDefault().register(this);
        String[] time = TimeUtil.getDateStartToday();
        //设置时间
        mStartTime.setText(time[0]);
        mEndTime.setText(time[1]);
        replace(mExitCardTableFragment, R.id.fragment_container);

        // The fragment receives the range under the keys "startTime" and "endTime", read back from
        // the views just set.
        Bundle bundle = new Bundle();
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        mExitCardTableFragment.setArguments(bundle);

        // Opens CompanyListActivity in selection mode without asking for a result; company changes
        // are handled in onEvent.
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CompanyListActivity.class);
                intent.putExtra("selectCompany", true);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.table, R.id.filter_time, R.id.one, R.id.two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Rebuilds the arguments from the current dates, so the table shown again uses the
            // range on screen rather than the one from start-up.
            case R.id.table:

                Bundle bundle = new Bundle();
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                mExitCardTableFragment.setArguments(bundle);
                replace(mExitCardTableFragment, R.id.fragment_container);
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
        // A rejected pick shows a toast and returns before posting, so subscribers only receive
        // ranges where start is not after end.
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
                mFilter.setText(getString(R.string.current_month));
                // Instead of loading data here, the new range is posted as a ChangeTimeEvent
                // through EventBus.getDefault().
                EventBus.getDefault().post(new ChangeTimeEvent(mStartTime.getText().toString(), mEndTime.getText().toString()));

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
        String[] time = {getString(R.string.year), getString(R.string.month), getString(R.string.day)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time = null;
                // The dialog offers exactly three items, so which is 0, 1 or 2, and one of these
                // branches always fills time before it is read.
                if (which == 0) {
                    //获取当前的年
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.year));
                } else if (which == 1) {
                    //获取当前的月
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.month));
                } else if (which == 2) {
                    //获取当前的日
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.day));
                }
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                //请求刷新界面
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                EventBus.getDefault().post(new ChangeTimeEvent(startTime, endTime));
            }
        }).show();
    }


    @Subscribe
    public void onEvent(Company.DataBean company) {
        mTitleBar.setRightTitle(company.getCompanyName());
        // The company id is converted to a string and posted as a CompanyIDEvent; the activity
        // keeps no copy of it.
        EventBus.getDefault().post(new CompanyIDEvent(company.getCompanyId() + ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }

}
