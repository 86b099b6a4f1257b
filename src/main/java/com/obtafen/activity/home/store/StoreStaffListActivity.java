/*
 * Shows a store's staff as a paged, pull-to-refresh list and opens a staff member's detail page on
 * tap. onCreate reads the store id from the intent and sets up the header and refresh mode, then
 * init builds the adapter and asks for page 1 behind a loading dialog. pullRefresh and loadMore
 * change the shared currentPage counter and call loadStoreStaffs, and OnResponse reads that same
 * counter to decide whether the returned page replaces the list or is appended to it. A response
 * is handled only if both its port id and its TAG match.
 */
package com.obtafen.activity.home.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvelio.discover.ArtistDetailActivity;
import com.obtafen.adapter.home.storemanager.StoreStaffListAdapter;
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

public class StoreStaffListActivity extends TabContentRefreshActivity implements AdapterView.OnItemClickListener,RefreshRealizeListener {

    /**
     * Sent with each request as its activity name and compared in OnResponse, so only responses
     * tagged with this class's simple name are handled.
     */
    private static String TAG = StoreStaffListActivity.class.getSimpleName();
    /**
     * Null if the activity was started without a "storeID" extra; it is sent as it is.
     */
    private String storeID;

    private StoreStaffListAdapter mAdapter;
    private ArrayList<StaffAttr> mStaffList;
    /**
     * A 1-based page number shared by the refresh callbacks and OnResponse, which reads it to
     * choose between replacing and appending.
     */
    private int currentPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        getdataFromIntent();
        setHeaderFoot();
        init();
    }

    private void getdataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            storeID = intent.getStringExtra("storeID");
        }
    }

    private void setHeaderFoot(){
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.store_staff_title));
        refreshModel(3);
        setRefreshRealizeListener(this);
    }

    private void init() {
        mStaffList = new ArrayList<>();
        mRefreshListView.setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
        mAdapter = new StoreStaffListAdapter(mStaffList, mContext);
        mRefreshListView.setAdapter(mAdapter);
        mRefreshListView.setOnItemClickListener(this);

        showDiaLog(2);
        // The literal 1 matches the initial value of currentPage, so the first response replaces
        // the empty list.
        loadStoreStaffs(1);
    }

    /**
     * 请求门店员工列表
     * 请求参数：storeId，门店id；tag；index，页号
     */
    private void loadStoreStaffs(int currentPage) {

        // The parameter shadows the field, so the page sent is the argument, and callers pass the
        // field's value; index goes out as a string, so page 3 is sent as "3", and tag is always
        // 1.
        ArrayList<Object> params = new ArrayList<>();
        RequestParams storeIdParam = new RequestParams("storeId", storeID);
        params.add(storeIdParam);
        RequestParams tagParam = new RequestParams("tag", 1);
        params.add(tagParam);
        RequestParams indexParam = new RequestParams("index", String.valueOf(currentPage));
        params.add(indexParam);

        // The port id and TAG travel with the request and come back in NetParamsAttr, where
        // OnResponse matches on them.
        addTask("account/staff/store", params, new NetParamsAttr(PortID.HAYAPP_ACCOUNT_STAFF_STORE_PORTID, true, TAG));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        if (portID == PortID.HAYAPP_ACCOUNT_STAFF_STORE_PORTID && tag.equals(TAG)) {
            if (!StringUtil.isEmpty(response)) {
                @SuppressWarnings("unchecked")
                ArrayList<StaffAttr> mTempStaffList = (ArrayList<StaffAttr>) response;
                if (!StringUtil.isListEmpty(mTempStaffList)) {
                    // Page 1 (the first load or a pull refresh) swaps in the returned list object,
                    // and later pages append to it; for example, 10 rows plus a second page of 10
                    // gives 20.
                    if (currentPage == 1) {
                        mStaffList = mTempStaffList;
                    } else {
                        mStaffList.addAll(mTempStaffList);
                    }
                    // The list is passed in again because on page 1 the reference has just
                    // changed.
                    mAdapter.setAdapter(mStaffList);
                    // The dialog is closed and the refresh ended only inside this branch, where
                    // the page is non-empty.
                    dismiss();
                    refreshFinish();
                }
            } else if (currentPage > 1) {
                // An empty answer to a later page rolls the counter back, so the next loadMore
                // asks for the same page again: loadMore moves it from 2 to 3, and an empty reply
                // puts it back to 2.
                currentPage--;
            }
        }
    }

    @Override
    public void pullRefresh() {
        currentPage = 1;
        loadStoreStaffs(currentPage);
    }

    @Override
    public void loadMore() {
        // The counter is raised before the request is sent, so OnResponse sees a page above 1 and
        // appends.
        currentPage++;
        loadStoreStaffs(currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at the tapped position; its id is passed as a string under "staffId".
        StaffAttr staffAttr = (StaffAttr) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("staffId", String.valueOf(staffAttr.getStaffId()));
        intent.setClass(mContext, ArtistDetailActivity.class);
        moveToNextActivity(intent);
    }
}
