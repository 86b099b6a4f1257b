/*
 * Shows a store's staff performance ranking for a date range, filtered by staff rank and sorted by
 * a chosen metric. The store id from the launching intent starts two requests: one builds a rank
 * radio button per returned rank, and one fills the list. The date fields, the filter dialog, the
 * sort popup and the rank buttons each update shared state (the two date TextViews, mSortType,
 * mRankId) and then call load, which re-queries with all of it. A list item click arrives as an
 * EventBus event and opens the detail screen for the row at that position in the last loaded list.
 */
package com.belvelio.home.reportform;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.reportform.adapter.EmploymentPerformanceAdapter;
import com.belvelio.model.StaffPerformanceRank;
import com.belvelio.model.StaffRank;
import com.belvelio.model.eventbus.ItemClickEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.global.util.TimeUtil;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc    员工业绩列表
 */

public class StaffPerformanceListActivity extends BaseActivity{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.all)
    RadioButton mAllButton;
    /**
     * The start and end TextViews are the only record of the query range, since load and the date
     * check read their text back.
     */
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.filter)
    TextView mFilter;


    private EmploymentPerformanceAdapter mEmploymentPerformanceAdapter;
    /**
     * The rows from the last successful load; onMessageEvent indexes into this list by adapter
     * position.
     */
    private List<StaffPerformanceRank.DataBean> mDataBeanList;
    private String mStoreId;
    /**
     * Maps each added rank button's position i to its label, so a checked button's text can be
     * turned back into a position in the rank list.
     */
    private SparseArray<String> mSparseArray=new SparseArray<>();
    /**
     * "-1" is sent to the server when the all-staff option is checked.
     */
    private String mRankId ="-1";//全部员工
    /**
     * Holds one of "cashperf", "total_service_perf" or "totalcomm", set from the sort popup and
     * passed both to the request and to the adapter.
     */
    private String mSortType="cashperf";//排序类型,默认现金业绩

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_employment_performance;
    }

    @Override
    protected void afterInstanceView() {
        // Element 0 is the start and element 1 the end of the default range.
        String[] formatTime=TimeUtil.getDateStartToday();
        mStartTime.setText(formatTime[0]);
        mEndTime.setText(formatTime[1]);
        Intent intent=getIntent();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStoreId=intent.getStringExtra("storeId");
        // Without a storeId nothing is requested and the title bar's right click gets no handler,
        // so the screen stays empty.
        if (mStoreId != null) {
            // Both requests run at once, so the first list load uses mRankId "-1" whatever rank is
            // later chosen.
            loadStaffRank(mStoreId);
            load();
            mTitleBar.setRightTitleClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initPopWindow();
                }
            });
        }
    }


    /**
     * Each call inflates a new popup, so listeners never pile up; each of the three options sets
     * mSortType, shows the chosen metric in the title bar, dismisses the popup and reloads.
     */
    public void initPopWindow(){
        final View views;
        final PopupWindow popupwindow;
        LayoutInflater mLayoutInflater=LayoutInflater.from(StaffPerformanceListActivity.this);
        views=mLayoutInflater.inflate(R.layout.laout_popwindow_performance,null);
        final View mRl=views.findViewById(R.id.layout_performance);
        TextView salePerformanceText=(TextView) views.findViewById(R.id.sale_performance);
        TextView serviceTechnicianText=(TextView) views.findViewById(R.id.service_technician);
        TextView clubCardServiceText=(TextView) views.findViewById(R.id.club_card_service);
        Rect rect = new Rect();
        //取得屏幕的宽高
        DisplayMetrics displayMetrics= CommonUtil.getDisplayMetrics(getApplicationContext());
        int windowW=displayMetrics.widthPixels;
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The popup spans the full screen width and is only as tall as its content.
        popupwindow=new PopupWindow(views,windowW,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A tap on the popup's root layout, outside the three options, dismisses it.
        mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindow.dismiss();
            }
        });
        salePerformanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSortType="cashperf";
                popupwindow.dismiss();
                mTitleBar.setRightTitle(getString(R.string.sale_perf));
                load();
            }
        });
        serviceTechnicianText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSortType="total_service_perf";
                popupwindow.dismiss();
                mTitleBar.setRightTitle(getString(R.string.service_perf));
                load();
            }
        });
        clubCardServiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSortType="totalcomm";
                popupwindow.dismiss();
                mTitleBar.setRightTitle(getString(R.string.club_card_service_perf));
                load();
            }
        });
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        // A background drawable together with outside touchability lets a touch outside the popup
        // dismiss it.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.showAsDropDown(mTitleBar,0,0);
    }

    @OnClick({R.id.start_time_layout, R.id.end_time_layout, R.id.filter_layout})
    public void onViewClicked(View view) {
      // Routes the three bound layouts: the start and end date layouts open the picker with type 0
      // or 1, and the filter layout opens the preset dialog.
      switch (view.getId()){
          case R.id.start_time_layout:
              selectTime(0);
              break;
          case R.id.end_time_layout:
              selectTime(1);
              break;
          case R.id.filter_layout:
              filter();
              break;
      }
    }

    //选择开始时间、结束时间
    public void selectTime(final int type){
        // Type 0 edits the start date and any other value edits the end date; the picker is
        // limited to TimeUtil.getStartTime up to now. A choice is rejected with a toast if it
        // would put the start after the end. The check compares the formatted strings, which
        // follows date order only when TimeUtil.format gives fixed-width text with the year first.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String startTime=mStartTime.getText().toString();
                String endTime=mEndTime.getText().toString();
                String selectTime=TimeUtil.format(date);
                if( type == 0){
                     if(selectTime.compareTo(endTime)>0){
                         showToast(getString(R.string.start_time_less_end_time));
                         return;
                     }
                    mStartTime.setText(selectTime);
                }else {
                    if(selectTime.compareTo(startTime)<0){
                        showToast(getString(R.string.more_than_start_time));
                        return;
                    }
                    mEndTime.setText(TimeUtil.format(date));
                }
                // Any manual date change marks the filter as custom before reloading.
                mFilter.setText(getString(R.string.custom));
                load();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setLabel("","","","","","")
                .build();
        pvTime.show();
    }


    //选择筛选时间
    public void filter(){
        // The array order fixes the click index: 0 is this year, 1 is this month and 2 is today.
        String time[]={getString(R.string.this_year),getString(R.string.this_month),
        getString(R.string.today)};
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String switchTime[];
                if(i == 0){
                    switchTime=TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.this_year));
                }
                else if (i == 1){
                    switchTime=TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.this_month));
                }
                else {
                    switchTime=TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.today));
                }
                mStartTime.setText(switchTime[0]);
                mEndTime.setText(switchTime[1]);
                load();
            }
        }).show();
    }


    //加载所有的员工等级
    public void loadStaffRank(String storeId){
        // Fetches the store's ranks and adds one radio button per rank behind any buttons already
        // in the layout.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStoreCompanyRank(storeId)
                .compose(new Transformer<StaffRank>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<StaffRank>(this) {
                    @Override
                    public void onCall(final StaffRank staffRank) {
                        final List<StaffRank.DataBean> dataBeanList=staffRank.getData();
                        // With no ranks, no buttons are added and no check listener is set, so the
                        // radio group never triggers a reload.
                        if(dataBeanList != null && dataBeanList.size() >0){
                            for (int i=0;i<dataBeanList.size();i++){
                            RadioButton radioButton=new RadioButton(getApplicationContext());
                            // The label is the rank name followed by its staff count in brackets,
                            // for example rank "A" with 3 staff gives "A(3)".
                            String rankName=dataBeanList.get(i).getRankName()+"("+dataBeanList.get(i).getStaffcount()+")";
                            radioButton.setText(rankName);
                            radioButton.setBackgroundResource(R.drawable.select_radio_button_status);
                            // Width and height are raw pixels, not density-scaled.
                            radioButton.setWidth(220);
                            radioButton.setHeight(76);
                            radioButton.setGravity(Gravity.CENTER);
                            CommonUtil.fixAndroid19(radioButton);
                            // Keys are put as 0, 1, 2 and so on in order, so a key's index in the
                            // SparseArray equals the rank's position in dataBeanList.
                            mSparseArray.put(i,rankName);
                            radioButton.setTextAppearance(getApplicationContext(), R.style.customize_text_view);
                            mRadioGroup.addView(radioButton);
                            }
                            // The listener is set only after the buttons exist and reloads on
                            // every check change, including a change back to all staff.
                            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                                    RadioButton rb =(RadioButton)findViewById(id);
                                    // The all-staff button is recognised only by its text matching
                                    // the all_staff string.
                                    if(rb.getText().toString().equals(getResources().getText(R.string.all_staff))) {
                                        mRankId = "-1";
                                    }else{
                                        // indexOfValue compares strings with equals and returns
                                        // the first match; with labels "A(3)" and "B(5)", checking
                                        // "B(5)" gives index 1, and dataBeanList.get(1) supplies
                                        // the rank id.
                                        int index = mSparseArray.indexOfValue(rb.getText().toString());
                                        mRankId = String.valueOf(dataBeanList.get(index).getRankId());
                                    }
                                    load();
                                }
                            });
                        }
                    }
                });
    }

    //加载员工业绩列表
    public void load(){
        String startTime=mStartTime.getText().toString();
        String endTime=mEndTime.getText().toString();
        // Queries with the two date texts, mSortType, mStoreId and mRankId as they are at call
        // time, showing a progress indicator during the request.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getStaffPerfSort(startTime,endTime,mSortType,mStoreId,mRankId)
                .compose(new Transformer<StaffPerformanceRank>().iOMainHasProgress(this,mFragmentManager))
                .subscribe(new AbstractTokenObserver<StaffPerformanceRank>(this,mFragmentManager){
                    @Override
                    public void onCall(StaffPerformanceRank staffPerformanceRank) {
                        mDataBeanList = staffPerformanceRank.getData();
                        if(mDataBeanList != null &&mDataBeanList.size() > 0) {
                            // The adapter is created on the first non-empty result and updated in
                            // place afterwards.
                            if (mEmploymentPerformanceAdapter != null) {
                                mEmploymentPerformanceAdapter.update(mDataBeanList,mSortType);
                            } else {
                                mEmploymentPerformanceAdapter = new EmploymentPerformanceAdapter(mDataBeanList,mSortType);
                                mRecyclerView.setAdapter(mEmploymentPerformanceAdapter);
                            }
                        }else{
                            // On an empty or null result a toast is shown, and an existing adapter
                            // is cleared with an empty list.
                            showToast(getString(R.string.no_data));
                            if(mEmploymentPerformanceAdapter != null){
                               if (mDataBeanList == null) {
                                   // A null result becomes an empty list so the adapter and
                                   // onMessageEvent never receive null.
                                   mDataBeanList=new ArrayList<>();
                               }
                               mEmploymentPerformanceAdapter.update(mDataBeanList,mSortType);
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemClickEvent itemClickEvent) {
        Intent intent = new Intent(this, StaffPerformanceDetailActivity.class);
        // The event position indexes the rows from the most recent load, which the adapter also
        // shows.
        intent.putExtra("staffId", mDataBeanList.get(itemClickEvent.getPosition()).getStaffid());
        intent.putExtra("storeId", mDataBeanList.get(itemClickEvent.getPosition()).getStoreid());
        intent.putExtra("companyId", mDataBeanList.get(itemClickEvent.getPosition()).getCompanyid());
        intent.putExtra("name", mDataBeanList.get(itemClickEvent.getPosition()).getStaffname());
        intent.putExtra("staffHead", mDataBeanList.get(itemClickEvent.getPosition()).getStaff_icon());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard stops a second registration when the activity resumes while still registered.
        if (!EventBusUtil.getDefault().isRegistered(this)) {
            EventBusUtil.getDefault().register(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in onStop means item click events are not handled while the activity is
        // stopped.
        EventBusUtil.getDefault().unregister(this);
    }
}
