/*
 * Shows one staff member's commission records for a date range, with paging, pull-to-refresh and
 * load-more. The start and end text views hold the current range, filled from today's range at
 * start and changed by the date picker or the year/month/day filter. Any change clears the list,
 * resets currentPage to 1 and calls loadData, which reads the range straight from those views and
 * posts the request. OnResponse then replaces the list on page 1 or appends on later pages, steps
 * the page back when a later page comes back empty, and hands the list to the adapter. Tapping a
 * record opens its order only for one record type.
 */
package com.obtafen.activity.home.commissin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.activity.order.OrderServiceInfoActivity;
import com.obtafen.adapter.commissin.CommissinCountInfoRecyclerViewAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.commissin.CommissinCountInfoAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommissinCountInfoAcitivity extends TabContentRefreshActivity implements View.OnClickListener, RefreshRealizeListener, HayBaseRecyclerViewAdapter.OnItemClickLitener<CommissinCountInfoAttr> {
    LinearLayout mStartTimeView;//开始时间布局
    LinearLayout mEndTimeView;//结束时间
    LinearLayout mFilterView;//过滤布局
    TextView mStartTime;// 开始时间
    TextView mEndTime;//结束时间
    TextView mFilter;//过滤条件
    private CommissinCountInfoRecyclerViewAdapter mAdapter;
    private List<CommissinCountInfoAttr> mList;
    /**
     * Shared by loadData callers and OnResponse: the response is read as page currentPage, so it
     * must not change while a request is pending.
     */
    private int currentPage = 1;
    /**
     * Staff whose commissions are listed; sent as "staffId", separate from the logged-in staff
     * sent as "userId".
     */
    private String staffID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header views must be looked up before getDataFromIntent, which writes the default
        // dates into them.
        View view = View.inflate(getApplicationContext(), R.layout.layout_begin_end_time_head_view, null);
        mStartTimeView = (LinearLayout) view.findViewById(R.id.layout_begin_end_time_startTime_ll);
        mFilter = (TextView) view.findViewById(R.id.layout_begin_end_time_filter_tx);
        mStartTime = (TextView) view.findViewById(R.id.layout_begin_end_time_startTime_tx);
        mEndTime = (TextView) view.findViewById(R.id.layout_begin_end_time_endTime_tx);
        mFilterView = (LinearLayout) view.findViewById(R.id.layout_begin_end_time_filter_ll);
        mEndTimeView = (LinearLayout) view.findViewById(R.id.layout_begin_end_time_endTime_ll);
        mStartTimeView.setOnClickListener(this);
        mEndTimeView.setOnClickListener(this);
        mFilterView.setOnClickListener(this);

        installContentHeadView(view, ActivityContentType.ACTIVITY_HEAD_AND_RECYCLERVIEW_REFRESH);

        // getDataFromIntent must run before initView, because initView's first loadData reads the
        // dates it sets.
        getDataFromIntent();
        setHeaderFoot();
        initView();
    }

    private void getDataFromIntent() {

        Intent intent = getIntent();
        if (intent != null) {
            staffID = intent.getStringExtra("staffId");
            //获得时间
            String[] time = TimeUtil.getDateStartToday();
            mStartTime.setText(time[0]);
            mEndTime.setText(time[1]);

        }

    }

    private void setHeaderFoot() {

        setActivityStyle(4);
        setTitleStyle(1); //设置为文字类型
        app_header.setTitle(PreferUtil.getString(R.string.a_home_commissin_counter));
        refreshModel(3);
        setRefreshRealizeListener(this);
    }

    private void initView() {

        mList = new ArrayList<CommissinCountInfoAttr>();
        mRefreshRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 means downward: once scrolling stops and the list cannot move
                    // further down, the swipe layout is put into its loading-more state.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshRecycleView.addItemDecoration(new RecyclerViewGridItemDecortion(mContext, PreferUtil.getDimension(R.dimen.view_margin_10), PreferUtil.getColor(R.color.color_eeeeee)));
        mRefreshRecycleView.setLayoutManager(linearLayoutManager);
        mRefreshRecycleView.setVerticalScrollBarEnabled(true);
        mAdapter = new CommissinCountInfoRecyclerViewAdapter(mContext, mList, this);
        mRefreshRecycleView.setAdapter(mAdapter);
        // First page is requested with the default range as soon as the list is ready.
        loadData(currentPage);
    }

    /**
     * 选择时间
     */
    public void selectTime(final int type) {
        // Type 0 edits the start date and any other value edits the end date.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String start = mStartTime.getText().toString();
                String end = mEndTime.getText().toString();
                String time = TimeUtil.format(date);
                if (type == 0) {
                    // Dates are compared as strings, so the check follows the text order of
                    // TimeUtil.format's output; a rejected pick shows a toast and leaves both
                    // dates and the list unchanged.
                    if (time.compareTo(end) > 0) {
                        ToastUtil.show(getApplicationContext(), getString(R.string.a_begin_time_small_click_end));
                        return;
                    }
                    mStartTime.setText(time);//设置日期

                } else {
                    if (time.compareTo(start) < 0) {
                        ToastUtil.show(getApplicationContext(), getString(R.string.a_end_time_small_click_start));
                        return;
                    }
                    mEndTime.setText(TimeUtil.format(date));//设置日期
                }

                // Any hand-picked date switches the filter label to custom, and the list is
                // emptied at once so old rows do not stay on screen while page 1 loads.
                mFilter.setText(getString(R.string.costom_date));
                mList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                loadData(currentPage);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//设置时间类型
                .setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setLabel("", "", "", "", "", "").build();
        pvTime.show();
    }

    /**
     * 时间过滤条件
     */
    public void filter() {
        // Item order matters: the click handler maps index 0 to year, 1 to month and 2 to day.
        final String[] time = {getString(R.string.group_member_count_year), getString(R.string.group_member_count_month), getString(R.string.type_day)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time = null;
                if (which == 0) {
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.group_member_count_year));
                } else if (which == 1) {
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.group_member_count_month));
                } else if (which == 2) {
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.type_day));
                }
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                loadData(currentPage);
            }
        }).show();


    }

    /**
     * The parameter hides the field of the same name; all callers pass currentPage, and OnResponse
     * reads the field, not this value.
     */
    private void loadData(int currentPage) {
        String start = mStartTime.getText().toString();
        String end = mEndTime.getText().toString();

        showDiaLog(2);

        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("fromdate", start));
        params.add(new RequestParams("todate", end));
        params.add(new RequestParams("staffId", staffID));
        // The logged-in staff id comes from the app singleton.
        params.add(new RequestParams("userId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("index", String.valueOf(currentPage)));

        // The tag must match the one checked in OnResponse.
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_XTSF_BONUS_STAFF_PORTID, true, "CommissinCountInfoAcitivity");
        addTask("xtsf/bonus/getBonusByStaffByDate", params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        netParamsAttr.isSuccess();
        if (portID == PortID.HAYAPP_XTSF_BONUS_STAFF_PORTID && tag.equals("CommissinCountInfoAcitivity")) {
            if (!StringUtil.isEmpty(response)) {
                // Page 1 replaces mList with the response list itself, so later pages are appended
                // to that list.
                List<CommissinCountInfoAttr> tempList = (List<CommissinCountInfoAttr>) response;
                if (!StringUtil.isListEmpty(tempList)) {
                    if (currentPage == 1) {
                        mList = tempList;
                    } else {
                        mList.addAll(tempList);
                    }

                } else {
                    if (currentPage == 1) {
                        mList.clear();
                    } else {
                        // An empty later page steps the counter back. Example: loadMore raises it
                        // to 3, page 3 comes back empty, it returns to 2, and the next loadMore
                        // asks for page 3 again.
                        currentPage--;
                    }
                }

            } else {

                // A missing response is treated the same as an empty page.
                if (currentPage == 1) {
                    mList.clear();
                } else {
                    currentPage--;
                }
            }

            // Runs on every matching reply, so the dialog and the refresh spinner are closed even
            // when no data came back.
            mAdapter.setAdapter(mList);
            dismiss();
            mRefreshFinish.refreshFinish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_begin_end_time_startTime_ll://开始时间
                selectTime(0);
                break;
            case R.id.layout_begin_end_time_filter_ll://选择过滤条件
                filter();
                break;
            case R.id.layout_begin_end_time_endTime_ll://结束时间
                selectTime(1);
                break;
        }
    }


    @Override
    public void pullRefresh() {
        // The list is not cleared here; the page-1 reply replaces it instead.
        currentPage = 1;
        loadData(currentPage);
    }

    @Override
    public void loadMore() {
        // Counter is raised before the request, so OnResponse sees the page that was asked for.
        currentPage++;
        loadData(currentPage);
    }

    @Override
    public void onItemClick(View view, int position, CommissinCountInfoAttr data) {
        // Only records with both deduct type and detail type 0 link to an order; the rest show a
        // toast instead.
        if (data.getDeduct_type() == 0 && data.getDeduct_detailtype() == 0) {
            Intent intent = new Intent(mContext, OrderServiceInfoActivity.class);
            intent.putExtra("orderID", data.getOrder_id());
            moveToNextActivity(intent);
        } else {
            ToastUtil.show(getApplicationContext(), getString(R.string.toast_commissin_send));
        }
    }

    @Override
    public void onItemLongClick(View view, int position, CommissinCountInfoAttr data) {

    }
}
