/*
 * Lists the stores a manager can reach and forwards a tapped store to the screen that matches the
 * function passed in the intent. Stores come either from a paged manager query or, once a company
 * ID is known, from an unpaged per-company query. Both replies land in OnResponse, which keeps
 * mStoreList and currentPage in step and pushes the list to the adapter. In picker mode a toolbar
 * menu opens a company list dialog. The choice, delivered to onAlertBtnClick, sets mCompanyId, so
 * later refreshes use the company query.
 */
package com.obtafen.activity.home.manager;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.belvelio.discover.StoreDetailActivity;
import com.obtafen.activity.home.price.PriceTypeListActivity;
import com.obtafen.activity.home.purchase.PurchaseHistoryActivity;
import com.obtafen.activity.home.staffmanager.StaffManagerActivity;
import com.obtafen.adapter.finder.StroeListAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.local.report.SiftAlertAttr;
import com.obtafen.bean.response.CompanyAttr;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.contanct.OnAlertBtnClickListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.AlertUtil;

import java.util.ArrayList;
import java.util.List;

public class ManagerSelectStoreActivity extends TabContentRefreshActivity implements Toolbar.OnMenuItemClickListener, AdapterView.OnItemClickListener, RefreshRealizeListener, OnAlertBtnClickListener {
    private List<CompanyAttr> mCompanyList;
    private CompanyAttr mCurrentCompany;
    private List<StoreAttr> mStoreList;
    private StoreAttr mCurrentStore;
    /**
     * One-based page for the manager query; OnResponse reads it to replace or append and steps it
     * back when a later page comes back empty.
     */
    private int currentPage = 1;
    private StroeListAdapter mListAdapter;
    private boolean mIsNew = false;
    /**
     * Its name forms the title and its function ID picks the target screen in onItemClick.
     */
    private UserFunctionAttr mCurrentUserFunction;
    /**
     * True when the intent's canEdit extra is true or missing; it adds the company picker and, on
     * a missing store reply, turns off refresh and load-more.
     */
    private boolean mSearch = false;
    /**
     * When empty, the paged manager query is used; once set from the intent or from the picked
     * company, pullRefresh and loadMore switch to the company query.
     */
    private String mCompanyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        // The intent is read first because setHeaderFoot builds the title from
        // mCurrentUserFunction.
        getDataFromIntent();
        setHeaderFoot();

    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mIsNew = intent.getBooleanExtra("new", false);
            mCurrentUserFunction = (UserFunctionAttr) intent.getSerializableExtra("functionAttr");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);

        Intent intent = getIntent();
        // canEdit defaults to true, so a caller that leaves it out gets picker mode.
        mSearch = intent.getBooleanExtra("canEdit", true);
        // Fixed-company mode takes the company ID from the intent, stores it in mCompanyId and
        // adds no menu.
        if (!mSearch) {
            app_header.setTitle(mCurrentUserFunction.getFuntionName());
            String companyID = intent.getStringExtra("companyId");
            mCompanyId = companyID;
            loadStoreList(companyID, currentPage);
        } else {
            app_header.setTitle(mCurrentUserFunction.getFuntionName().concat(getString(R.string.select_store_suffix)));
            // This is the only menu item added, and onMenuItemClick treats any item click as
            // opening the company dialog.
            app_header.mToolBar.getMenu().add(getString(R.string.select_company)).setIcon(R.mipmap.select_company_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            app_header.mToolBar.setOnMenuItemClickListener(this);
            loadStoreList(null, currentPage);
            // The company list feeds the picker dialog, and OnResponse shows its first entry below
            // the title.
            loadCommonpyList();
        }
        refreshModel(3);
        setRefreshRealizeListener(this);
        mCompanyList = new ArrayList<>();
        mStoreList = new ArrayList<>();

        //设置适配器
        mListAdapter = new StroeListAdapter(mContext, mStoreList);
        mRefreshListView.setAdapter(mListAdapter);
        mRefreshListView.setOnItemClickListener(this);

    }

    private void loadCommonpyList() {
        showDiaLog(2);
        List<Object> params = new ArrayList<>();
        // The current staff member, taken from the logged-in user info, is sent as the manager
        // whose companies are listed.
        params.add(new RequestParams("manager", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        addTask("xtsf/company/all/manager", params, new NetParamsAttr(PortID.HAYAPP_XTSF_COMPANY_ALL_MANAGER_PORTID, true, "ManagerSelectStoreActivity"));
    }

    private void loadStoreList(String companyId, int currentPage) {
        List<Object> params = new ArrayList<>();
        // A non-empty company ID selects the per-company query, which carries no page index;
        // otherwise the manager query sends currentPage as index. Both use the same tag, so
        // OnResponse handles them alike.
        if (!StringUtil.isEmpty(companyId)) {
            params.add(new RequestParams("company", companyId));
            addTask("xtsf/store/company", params, new NetParamsAttr(PortID.HAYAPP_XTSF_STORE_COMPANY_PORTID, true, "ManagerSelectStoreActivity"));
        } else {
            params.add(new RequestParams("managerId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
            params.add(new RequestParams("index", String.valueOf(currentPage)));
            addTask("xtsf/store/manager/company", params, new NetParamsAttr(PortID.HAYAPP_XTSF_STORE_MANAGER_COMPANY_PORTID, true, "ManagerSelectStoreActivity"));
        }
    }

    private void refreshStoreList() {
        // The list is handed over again because OnResponse may have pointed mStoreList at the
        // response's own list.
        mListAdapter.setAdapter(mStoreList);
        refreshFinish();
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        if (portID == PortID.HAYAPP_XTSF_COMPANY_ALL_MANAGER_PORTID) {
            if (tag.equals("ManagerSelectStoreActivity")) {
                if (!StringUtil.isEmpty(response)) {
                    mCompanyList = (List<CompanyAttr>) response;
                    // The first company in the reply becomes the current one, and its name is
                    // shown under the title.
                    mCurrentCompany = mCompanyList.get(0);
                    app_header.titleBarCenterBottomText.setText(mCurrentCompany.getCompanyName());
                }
            }
        } else if (portID == PortID.HAYAPP_XTSF_STORE_COMPANY_PORTID
                || portID == PortID.HAYAPP_XTSF_STORE_MANAGER_COMPANY_PORTID) {
            if (tag.equals("ManagerSelectStoreActivity")) {
                if (!StringUtil.isEmpty(response)) {
                    List<StoreAttr> tempList = (List<StoreAttr>) response;
                    if (!StringUtil.isListEmpty(tempList)) {
                        // Page 1 takes the response list itself, later pages append, and
                        // mCurrentStore is set to the first row.
                        if (currentPage == 1) {
                            mStoreList = tempList;
                        } else {
                            mStoreList.addAll(tempList);
                        }
                        mCurrentStore = mStoreList.get(0);
                    } else {
                        // An empty page clears the list on page 1. On later pages the counter
                        // steps back so the next loadMore asks for the same page again: if page 3
                        // is empty, currentPage returns to 2 and the next loadMore requests 3.
                        if (currentPage == 1) {
                            mStoreList.clear();
                        } else {
                            --currentPage;
                        }
                    }


                } else {
                    // When the reply is missing or empty, picker mode turns off both
                    // pull-to-refresh and load-more; the same page rules as for an empty list then
                    // apply.
                    if (mSearch) {
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                        mSwipeToLoadLayout.setRefreshEnabled(false);
                    }
                    if (currentPage == 1) {
                        mStoreList.clear();
                    } else {
                        --currentPage;
                    }
                }
                // Each store reply for this tag, with rows or without, ends with an adapter
                // update, the end of the refresh animation and the dialog being closed.
                refreshStoreList();
                dismiss();
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StoreAttr storeAttr = (StoreAttr) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // The function ID from the intent picks the target screen and its extras. The commission
        // case opens the staff list with this store's ID and the new flag. The price list case
        // sends the store ID under the key stroeID.
        switch (mCurrentUserFunction.getFuntionID()) {
            case FUNCTION_STOREMANAGER_ID:
                intent.setClass(mContext, StoreDetailActivity.class);
                intent.putExtra("storeId", storeAttr.getId());
                break;
            case FUNCATION_STAFFMANAGER_ID:
                intent.setClass(mContext, StaffManagerActivity.class);
                intent.putExtra(StaffManagerActivity.STAFFMANAGER_PAGE_ID, StaffManagerActivity.STAFFMANAGER_STAFFMANAGER_ID);
                intent.putExtra("new", mIsNew);
                intent.putExtra("storeAttr", storeAttr);
                break;
            case FUNCATION_COMMISSIN_COUNT_ID:
                intent.putExtra("storeId", storeAttr.getId());
                intent.putExtra("new", mIsNew);

                intent.setClass(mContext, ManagerSelectStaffActivity.class);
                break;
            case FUNCTION_PURCHASE_HISTORY_ID:
                intent.putExtra("storeId", storeAttr.getId());
                intent.setClass(mContext, PurchaseHistoryActivity.class);
                break;
            case FUNCTION_PRICELIST_ID:
                intent.putExtra("stroeID", storeAttr.getId());
                intent.setClass(mContext, PriceTypeListActivity.class);
                break;
            case FUNCTION_SININ_ID:
                intent.putExtra("storeAttr", storeAttr);
                intent.putExtra(StaffManagerActivity.STAFFMANAGER_PAGE_ID, StaffManagerActivity.STAFFMANAGER_STAFFSIGN_ID);
                intent.setClass(mContext, StaffManagerActivity.class);
                break;
        }
        moveToNextActivity(intent);
    }

    @Override
    public void onAlertBtnClick(int clickId, SiftAlertAttr siftAlertAttr, Object value) {
        // value is the CompanyAttr row chosen in the dialog opened by onMenuItemClick.
        mCurrentCompany = (CompanyAttr) value;
        app_header.mToolBar.setSubtitle(mCurrentCompany.getCompanyName());
        mCompanyId = mCurrentCompany.getCompanyId();
        // currentPage goes back to 1 so the reply replaces the list; the 0 passed below is never
        // sent, because a company ID is present and the company query has no index.
        currentPage = 1;
        showDiaLog(2);
        loadStoreList(mCurrentCompany.getCompanyId(), 0);
        refreshModel(4);
    }

    @Override
    public void pullRefresh() {
        // Pull-to-refresh reloads the chosen company, or the manager-paged query when there is none.
        currentPage = 1;
        loadStoreList(mCompanyId, currentPage);
    }

    @Override
    public void loadMore() {
        // The company query is not paged, so there is nothing more to load for a company.
        if (!StringUtil.isEmpty(mCompanyId)) {
            refreshFinish();
            return;
        }
        currentPage += 1;
        loadStoreList(null, currentPage);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The dialog is filled from mCompanyList, and this activity receives the choice in
        // onAlertBtnClick; if no company reply has replaced it, the list is the empty one created
        // in setHeaderFoot.
        AlertUtil.showListDialog(mContext, item.getItemId(), getString(R.string.select_company), mCompanyList, this);
        return true;
    }
}
