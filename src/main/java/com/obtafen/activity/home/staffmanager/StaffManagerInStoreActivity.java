/*
 * Fragment listing the staff of one store, with pull-to-refresh and paged loading; tapping a row
 * opens that staff member's performance detail. Once its activity exists, it reads the store and
 * page ID from its arguments, shows a loading dialog and requests page 1. OnResponse merges each
 * page into the list, updates the adapter, writes the running count into StaffManagerActivity's
 * left tab and removes the dialog. curretPage is shared by pullRefresh, loadMore and OnResponse to
 * decide between replacing and appending.
 */
package com.obtafen.activity.home.staffmanager;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belvelio.home.reportform.StaffPerformanceDetailActivity;
import com.obtafen.adapter.home.staffmanager.StaffManagerInStoreListAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshFragment;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.StringUtil;
import com.yanxing.baselibrary.view.LoadDialog;

import java.util.ArrayList;

public class StaffManagerInStoreActivity extends TabContentRefreshFragment implements AdapterView.OnItemClickListener, RefreshRealizeListener {

    private StaffManagerInStoreListAdapter mAdapter;
    private ArrayList<StaffAttr> mStaffList;

    private StoreAttr mStoreAttr;

    /**
     * Page ID from the arguments, 1 by default, passed on to the adapter.
     */
    private int pageid;     // 是否是签到

    private int curretPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first super call's view is discarded. The second receives a bundle carrying the
        // refresh-list-view marker under BUNDLE_KAY, and its view is the one returned. A null
        // state bundle is replaced so that the marker can always be added.
        super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString(BUNDLE_KAY, BUNDLE_VALUE_REFRESH_LISTVIEW);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before init, which uses mStoreAttr and pageid.
        getDataFromBundle();
        init();
    }

    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreAttr = (StoreAttr) bundle.getSerializable("storeAttr");
            pageid = bundle.getInt(StaffManagerActivity.STAFFMANAGER_PAGE_ID, 1);
        }
    }

    private void setHeaderFoot() {
        //设置刷新模式
        refreshModel(3);

        setRefreshRealizeListener(this);
    }

    /**
     * 初始化列表并加载在店人员
     */
    private void init() {
        mStaffList = new ArrayList<>();
        // Keeps the host's tab header visible while this list is showing.
        mTabActivity.setActivityHeaderVisible(true);
        setHeaderFoot();
        mAdapter = new StaffManagerInStoreListAdapter(mStaffList, mContext, pageid);
        mRefreshListView.setAdapter(mAdapter);
        mRefreshListView.setOnItemClickListener(this);
        setAutoRefresh(mRefreshListView);
        curretPage = 1;
        // The dialog is shown under the tag that OnResponse looks up to remove it.
        LoadDialog loadDialog = new LoadDialog();
        loadDialog.show(getFragmentManager(), "com.yanxing.baselibrary.view.LoadDialog");
        loadStaffList(mStoreAttr.getId(), curretPage);
    }

    private void refreshUI() {
        // The header text is the two strings placed around the loaded row count, so after two
        // pages of 20 rows it shows 40. getActivity can return null once the fragment is detached,
        // hence the check.
        mAdapter.setAdapter(mStaffList);
        StaffManagerActivity s = (StaffManagerActivity) getActivity();
        if (s != null) {
            s.mHeaderLeftText.setText(getString(R.string.staff_manager_in_store_activity_text_1) + mStaffList.size() + getString(R.string.staff_manager_in_store_activity_text_2));
        }
    }

    /**
     * 获取在店人员列表
     *
     * @param storeID 门店ID
     */
    private void loadStaffList(String storeID, int page) {
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("storeId", storeID));
        // Unlike the other parameters, tag is passed as an Integer.
        params.add(new RequestParams("tag", Integer.valueOf(1)));
        params.add(new RequestParams("index", String.valueOf(page)));
        addTask("account/staff/store", params, new NetParamsAttr(PortID.HAYAPP_ACCOUNT_STAFF_STORE_PORTID, true));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        // Matched by port alone, with no activity tag. A non-empty page 1 replaces the list and
        // later pages append; an empty page 1 clears the list, while an empty later page leaves it
        // unchanged.
        if (portID == PortID.HAYAPP_ACCOUNT_STAFF_STORE_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                ArrayList<StaffAttr> tempList = (ArrayList<StaffAttr>) response;
                if (curretPage == 1) {
                    mStaffList = tempList;
                } else {
                    mStaffList.addAll(tempList);
                }
            } else if (curretPage == 1) {
                mStaffList.clear();
            }
            refreshUI();
            mFragmentRefreshFinish.refreshFinish();
        }
        // The loading dialog is removed after every response, whatever its port.
        // commitNowAllowingStateLoss runs the removal at once and does not throw if state was
        // already saved.
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment fragment = getFragmentManager().findFragmentByTag("com.yanxing.baselibrary.view.LoadDialog");
            if(fragment != null) {
                fragmentTransaction.remove(fragment).commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public void pullRefresh() {
        // Without a store there is nothing to fetch, so the refresh indicator is simply closed.
        if (!StringUtil.isEmpty(mStoreAttr)) {
            curretPage = 1;
            loadStaffList(mStoreAttr.getId(), curretPage);
        } else {
            mFragmentRefreshFinish.refreshFinish();
        }
    }

    @Override
    public void loadMore() {
        if (!StringUtil.isEmpty(mStoreAttr)) {
            // The page is advanced before the request so that the response is appended.
            curretPage += 1;
            loadStaffList(mStoreAttr.getId(), curretPage);
        } else {
            mFragmentRefreshFinish.refreshFinish();
        }
    }

    // Item点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The IDs are converted to strings for the detail screen; the name and head icon are
        // passed as StaffAttr returns them.
        StaffAttr staffAttr = (StaffAttr) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), StaffPerformanceDetailActivity.class);
        intent.putExtra("staffId", String.valueOf(staffAttr.getStaffId()));
        intent.putExtra("storeId", String.valueOf(staffAttr.getStoreId()));
        intent.putExtra("companyId", String.valueOf(staffAttr.getCompanyId()));
        intent.putExtra("name", staffAttr.getStaffName());
        intent.putExtra("staffHead", staffAttr.getStaffIco());
        startActivity(intent);
    }

    @Override
    protected void onFragmentOnResume() {
        if (mTabActivity != null) {
            mTabActivity.setActivityHeaderVisible(true);
        }
    }

    @Override
    protected void onFragmentOnPause() {

    }
}
