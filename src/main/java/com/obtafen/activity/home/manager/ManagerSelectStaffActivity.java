/*
 * Shows the staff of one store as a paged, pull-to-refresh list and opens a staff performance
 * detail screen for the tapped row. The store ID comes from the launching intent. Pull-to-refresh
 * and load-more both go through loadStoreStaffs using the shared currentPage. OnResponse then
 * either replaces the list (page 1) or appends to it before giving it to the adapter. Scrolling to
 * the very bottom starts load-more through the swipe layout.
 */
package com.obtafen.activity.home.manager;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.belvelio.home.reportform.StaffPerformanceDetailActivity;
import com.obtafen.activity.home.staffmanager.StaffManagerActivity;
import com.obtafen.adapter.home.staffmanager.StaffManagerInStoreListAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ManagerSelectStaffActivity extends TabContentRefreshActivity implements AdapterView.OnItemClickListener, RefreshRealizeListener {
    private StaffManagerInStoreListAdapter mAdapter;
    private List<StaffAttr> mStaffList;
    /**
     * One-based page index shared by pullRefresh, loadMore and OnResponse; OnResponse reads it to
     * choose between replacing and appending, so it is set before each request is sent.
     */
    private int currentPage = 1;
    private String storeId;
    private boolean mIsNew = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        // The intent is read first because storeId is sent with every staff request.
        getDataFromIntent();
        setHeaderFoot();
        // initView ends by putting the layout into refreshing state, and requests are sent only
        // from pullRefresh and loadMore, which reach this class through the listener registered in
        // setHeaderFoot.
        initView();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("storeId");
            mIsNew = intent.getBooleanExtra("new", false);
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.staff_list_title));
        refreshModel(3);
        setRefreshRealizeListener(this);

    }


    private void initView() {
        mStaffList = new ArrayList<>();
        // The adapter starts with the empty list; OnResponse may later point mStaffList at a
        // different list object, which is why it hands the list to the adapter again through
        // setAdapter.
        mAdapter = new StaffManagerInStoreListAdapter(mStaffList, mContext, StaffManagerActivity.STAFFMANAGER_STAFFMANAGER_ID);
        //1、添加底部加载更多，滑动到底部进行刷新
        mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more starts only when scrolling has stopped, the last item is visible (with
                // 20 rows, last visible position 19 equals count 20 minus 1), and the list cannot
                // scroll further down, so a half-shown last row does not trigger it.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        if (!ViewCompat.canScrollVertically(view, 1)) {
                            mSwipeToLoadLayout.setLoadingMore(true);
                        }

                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        mRefreshListView.setAdapter(mAdapter);
        mRefreshListView.setOnItemClickListener(this);
        mSwipeToLoadLayout.setRefreshing(true);

    }

    private void loadStoreStaffs(int currentPage) {
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("storeId", storeId));
        params.add(new RequestParams("tag", 1));
        params.add(new RequestParams("index", String.valueOf(currentPage)));
        // The tag string passed here must equal the one OnResponse compares against, or the reply
        // is ignored.
        addTask("account/staff/store", params, new NetParamsAttr(PortID.HAYAPP_ACCOUNT_STAFF_STORE_PORTID, true, "ManagerSelectStaffActiv"));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // OnResponse also receives replies to other requests, so only the store-staff port
        // carrying this class's tag is handled.
        if (portID == PortID.HAYAPP_ACCOUNT_STAFF_STORE_PORTID
                && tag.equals("ManagerSelectStaffActiv")) {
            if (!StringUtil.isEmpty(response)) {
                ArrayList<StaffAttr> tempStaffList = (ArrayList<StaffAttr>) response;
                if (!StringUtil.isListEmpty(tempStaffList)) {
                    // Page 1 takes the response list itself as mStaffList; later pages append, so
                    // 10 rows plus a second page of 10 gives 20.
                    if (currentPage == 1)
                        mStaffList = tempStaffList;
                    else
                        mStaffList.addAll(tempStaffList);
                    mAdapter.setAdapter(mStaffList);
                    // The loading dialog and the refresh or load-more animation are closed inside
                    // the non-empty branch.
                    dismiss();
                    refreshFinish();

                }
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object comes from the parent adapter view; numeric IDs are converted to strings
        // for the detail screen, and showStaffInfo is sent as false.
        StaffAttr staffAttr = (StaffAttr) parent.getItemAtPosition(position);
        Intent intent = new Intent(getApplicationContext(), StaffPerformanceDetailActivity.class);
        intent.putExtra("staffId", String.valueOf(staffAttr.getStaffId()));
        intent.putExtra("staffId", String.valueOf(staffAttr.getStaffId()));
        intent.putExtra("storeId", String.valueOf(staffAttr.getStoreId()));
        intent.putExtra("staffHead", staffAttr.getStaffIco());
        intent.putExtra("name", staffAttr.getStaffName());
        intent.putExtra("companyId", String.valueOf(staffAttr.getCompanyId()));
        intent.putExtra("rankName", staffAttr.getCompanyRankName());
        intent.putExtra("showStaffInfo", false);
        moveToNextActivity(intent);
    }

    @Override
    public void pullRefresh() {
        // Resetting to 1 before the request makes OnResponse replace the list rather than append
        // to it.
        currentPage = 1;
        loadStoreStaffs(currentPage);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, so OnResponse sees a value above 1 and appends.
        currentPage += 1;
        loadStoreStaffs(currentPage);
    }
}
