/*
 * Shows a paged list of either income records or transfer records for the current staff member.
 * Which one is chosen once, from the "isIncome" intent extra. onCreate sets up the list, a header
 * of four time-range labels and the pull-to-refresh and load-more hooks, then loadTransleData
 * queues the first request. Label clicks, pull-to-refresh and load-more all go through
 * loadTransleData using the shared currentType and currentPage state. OnResponse picks out replies
 * by port ID and by the activity-name tag given to addTask; page 1 replaces the list, while later
 * pages append to it.
 */
package com.belvelio.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.obtafen.adapter.home.wallet.WalletTakeInHistoryAdapter;
import com.obtafen.adapter.home.wallet.WalletTransferHistoryAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.home.wallet.IncomeHistoryAttr;
import com.obtafen.bean.response.home.wallet.TransferHistoryAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.OnLabelLayoutClickListener;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.contanct.TimeSequenceType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.weight.label.GeneralLabelBtn;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 用来显示收入或转账历史.
 */

public class MyWalletIncomeHistoryActivity extends TabContentRefreshActivity implements AdapterView.OnItemClickListener, OnLabelLayoutClickListener,RefreshRealizeListener {


    /**
     * Only one adapter/list pair is ever created, picked by isIncome in initView, and the request
     * endpoint follows the same flag, so each reply reaches the pair that exists.
     */
    private WalletTakeInHistoryAdapter mIncomeAdapter;
    private WalletTransferHistoryAdapter mTransferAdapter;
    private boolean isIncome;//是否是收入历史
    private List<IncomeHistoryAttr> mTakeInList;
    private List<TransferHistoryAttr> mTransferList;
    /**
     * 1-based page index sent as "index"; OnResponse reads it to choose between replacing and
     * appending, so it must already hold the requested page when the reply arrives.
     */
    private int currentPage =1;
    /**
     * Time range sent with every request; pull-to-refresh and load-more keep it, and only a header
     * label click changes it.
     */
    private TimeSequenceType currentType = TimeSequenceType.ALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        // Must run before initView, which reads isIncome to pick the title, adapter and endpoint.
        getDataFromeIntent();
        setHeaderFoot();
        initView();
    }

    private void getDataFromeIntent(){
        Intent preIntent = getIntent();
        if(preIntent!=null){
            // Defaults to income history when the extra is absent; if there is no intent, the
            // field keeps its false default and transfer history is shown.
            isIncome=preIntent.getBooleanExtra("isIncome", true);
        }
    }
    //设置头部和底部
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        refreshModel(3);
        // Registers this activity so that pullRefresh and loadMore below are the refresh
        // callbacks.
        setRefreshRealizeListener(this);
    }

    private void initView() {
        View headerView = setActivityHeaderView(R.layout.wallet_history_header_layout);
        GeneralLabelBtn headLabelBtn=(GeneralLabelBtn) headerView.findViewById(R.id.wallet_history_label);
        List<UserFunctionAttr> functionAttrs=new ArrayList<>();
        functionAttrs.add(new UserFunctionAttr(getString(R.string.filter_all),FunctionID.FUNCATION_ALL_ID));
        functionAttrs.add(new UserFunctionAttr(getString(R.string.filter_three_months),FunctionID.FUNCATION_THREEMONTH_ID));
        functionAttrs.add(new UserFunctionAttr(getString(R.string.filter_this_month),FunctionID.FUNCATION_THISMONTH_ID));
        functionAttrs.add(new UserFunctionAttr(getString(R.string.filter_this_week),FunctionID.FUNCATION_THISWEEK_ID));
        // Clicks come back through onLabelLaoutClick with the UserFunctionAttr as obj; the
        // FunctionID of each entry is what that switch maps to a TimeSequenceType.
        headLabelBtn.setContentList(functionAttrs,this);
        if(isIncome){
            this.app_header.setTitle(PreferUtil.getString(R.string.income_history_title));
            mTakeInList=new ArrayList<>();
            mIncomeAdapter = new WalletTakeInHistoryAdapter(mTakeInList, mContext);
            mRefreshListView.setAdapter(mIncomeAdapter);
        }else{
            this.app_header.setTitle(PreferUtil.getString(R.string.transfer_history_title));
            mTransferList=new ArrayList<>();
            mTransferAdapter= new WalletTransferHistoryAdapter(mTransferList, mContext);
            mRefreshListView.setAdapter(mTransferAdapter);
        }
        // The first load uses page 1 and the ALL range.
        loadTransleData(isIncome,currentType,currentPage);
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setDividerHeight(0);
        mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Asks for more only when scrolling has stopped, the last row is visible and the
                // list cannot scroll further down; e.g. with 20 rows, a last visible position of
                // 19 equals getCount() - 1.
                if(scrollState==SCROLL_STATE_IDLE &&absListView.getLastVisiblePosition() == absListView.getCount() - 1
                        && !ViewCompat.canScrollVertically(absListView, 1)){
                    // Setting loading-more on the swipe layout leads to loadMore, which advances
                    // currentPage.
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });

    }

    /**
     * The parameters shadow the fields, so callers pass the current state explicitly; the tag
     * string must match the one OnResponse compares, or the reply is ignored.
     */
    private void loadTransleData(boolean isIncome, TimeSequenceType  timeSequenceType, int currentPage){
        showDiaLog(2);
        List<Object> listParams=new ArrayList<>();
        listParams.add(new RequestParams("staffId",mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        listParams.add(new RequestParams("timeSequenceType",timeSequenceType));
        listParams.add(new RequestParams("index",String.valueOf(currentPage)));
        if(isIncome){
            // Income and transfer use different endpoints and port IDs, and the port ID decides
            // which branch of OnResponse handles the reply.
            addTask("transfer/profit_logs",listParams,new NetParamsAttr(PortID.HAYAPP_TRANSFER_PROFIT_LOGS_PORTID,true,"MyWalletIncomeHistoryAc"));
        }else{
            addTask("transfer/account_logs",listParams,new NetParamsAttr(PortID.HAYAPP_TRANSFER_ACCOUNT_LOGS_PORTID,true,"MyWalletIncomeHistoryAc"));
        }

    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object object = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String activityAttr =netParamsAttr.getActivityName();
        if (portID == PortID.HAYAPP_TRANSFER_ACCOUNT_LOGS_PORTID) {
            if (activityAttr.equals("MyWalletIncomeHistoryAc")) {
                // A non-empty reply on page 1 swaps in the new list; on later pages it is appended
                // to the existing one.
                if (!StringUtil.isEmpty(object)) {
                    List<TransferHistoryAttr> tempList= (List<TransferHistoryAttr>) object;
                    if(currentPage==1){
                        this.mTransferList=tempList;
                    }else{
                        this.mTransferList.addAll(tempList);
                    }
                } else {
                    // An empty page 1 clears the list so an empty filter shows nothing; an empty
                    // later page steps currentPage back so the next load-more asks for that page
                    // again, e.g. page 3 empty gives currentPage 2, and the next loadMore requests
                    // 3.
                    if(currentPage==1){
                        this.mTransferList.clear();
                    }else{
                        this.currentPage--;
                    }
                }
                // The adapter is handed the current list reference, because page 1 replaces
                // mTransferList instead of filling it.
                mTransferAdapter.setAdapter(mTransferList);
                // Runs for empty and non-empty replies alike, closing out the request begun in
                // loadTransleData.
                mRefreshFinish.refreshFinish();
                dismiss();
            }
        }else if(portID == PortID.HAYAPP_TRANSFER_PROFIT_LOGS_PORTID){
            if (activityAttr.equals("MyWalletIncomeHistoryAc")) {
                if (!StringUtil.isEmpty(object)) {
                    // Same page rules as the transfer branch, applied to the income list and
                    // adapter.
                    List<IncomeHistoryAttr> tempList= (List<IncomeHistoryAttr>) object;
                    if(currentPage==1){
                        this.mTakeInList=tempList;
                    }else{
                        this.mTakeInList.addAll(tempList);
                    }
                } else {
                    if(currentPage==1){
                        this.mTakeInList.clear();
                    }else{
                        this.currentPage--;
                    }
                }
                mIncomeAdapter.setAdapter(mTakeInList);
                mRefreshFinish.refreshFinish();
                dismiss();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onLabelLaoutClick(View clickView, int viewID, int position, Object obj) {
        UserFunctionAttr function= (UserFunctionAttr) obj;
        // Any filter choice restarts at page 1, so the reply replaces the rows of the previous
        // range instead of appending to them.
        this.currentPage=1;
        switch (function.getFuntionID()){
            case FUNCATION_ALL_ID:
                currentType=TimeSequenceType.ALL;
                break;
            case FUNCATION_THISWEEK_ID:
                currentType=TimeSequenceType.THISWEEK;
                break;
            case FUNCATION_THISMONTH_ID:
                currentType=TimeSequenceType.THISMONTH;
                break;
            case FUNCATION_THREEMONTH_ID:
                currentType=TimeSequenceType.THREEMONTH;
                break;
            // An unknown ID keeps the current range but still reloads page 1.
            default:
                break;
        }
        loadTransleData(isIncome,currentType,currentPage);
    }

    @Override
    public void pullRefresh() {
        // Pull-to-refresh keeps the selected range and reloads from the first page.
        this.currentPage =1;
        loadTransleData(isIncome,currentType,currentPage);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; OnResponse undoes this when that page comes
        // back empty.
        this.currentPage++;
        loadTransleData(isIncome,currentType,currentPage);
    }
}
