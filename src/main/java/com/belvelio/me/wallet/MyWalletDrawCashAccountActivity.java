/*
 * Lists commission records page by page for the staffId passed in the intent, and lets each record
 * be transferred to the wallet balance. The adapter is given mHandler and reports a transfer
 * request through it. The handler stores the record and its row, then sends the transfer request.
 * OnResponse sorts replies by port and tag. List pages replace or extend mList according to
 * currentPage. A successful transfer marks the stored record, redraws its row and posts
 * UpdateBalanceEvent for the wallet screen. Pull-to-refresh restarts at page 1, and load-more asks
 * for the next page.
 */
package com.belvelio.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.model.eventbus.UpdateBalanceEvent;
import com.obtafen.adapter.home.wallet.MyWalletDrawCashAccountListRecyclerViewAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.home.wallet.IncomeHistoryAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 提成账户list类
 */
public class MyWalletDrawCashAccountActivity extends TabContentRefreshActivity  implements RefreshRealizeListener {


    private MyWalletDrawCashAccountListRecyclerViewAdapter mAdapter;
    /**
     * Pages count from 1. OnResponse reads this value to decide between replacing and appending,
     * so it must already hold the page being requested.
     */
    private int currentPage = 1;
    private List<IncomeHistoryAttr> mList;
    private String staffID;

    /**
     * Remembers which record a transfer is for, because the transfer response does not say. The
     * success branch of OnResponse reads both fields.
     */
    public int mCurrentPosition;
    public IncomeHistoryAttr mCurrentObj;

    /**
     * Created while the activity is constructed, so the handler uses that thread's looper and
     * handles messages there.
     */
    Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with what 0 must carry the IncomeHistoryAttr in obj and its row position
            // in arg1. Other what values are ignored.
            if (msg.what == 0) {
                mCurrentObj = (IncomeHistoryAttr) msg.obj;
                mCurrentPosition = msg.arg1;
                transferWallet(mCurrentObj.getId());
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT);
        // staffID has to be read before initView, because initView immediately requests page 1
        // with it.
        getDataFromIntent();
        setHeaderFoot();
        initView();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            staffID = intent.getStringExtra("staffId");
        }
    }

    // 初始化头部 尾部
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.commission_account_title));
        refreshModel(3);
        setRefreshRealizeListener(this);
    }

    // 初始化View
    private void initView() {
        mList = new ArrayList<>();

        mRefreshRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, the end has been
                // reached, so the swipe layout is switched into its loading-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshRecycleView.addItemDecoration(new RecyclerViewGridItemDecortion(mContext, PreferUtil.getDimension(R.dimen.view_margin_10), PreferUtil.getColor(R.color.color_eeeeee)));
        mRefreshRecycleView.setLayoutManager(linearLayoutManager);
        mRefreshRecycleView.setVerticalScrollBarEnabled(true);
        // The adapter shares mList and receives mHandler, which is its channel for asking for a
        // transfer.
        mAdapter = new MyWalletDrawCashAccountListRecyclerViewAdapter(mContext, mList, mHandler);
        mRefreshRecycleView.setAdapter(mAdapter);

        // Loads the first page, since currentPage starts at 1.
        loadData(currentPage);
    }

    private void transferWallet(String profitId) {
        showDiaLog(2);
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("profitId", profitId));
        params.add(new RequestParams("staffId", staffID));
        // Uses the same tag as the list request. OnResponse tells the two apart by port ID.
        addTask("transfer/transfer_profit", params, new NetParamsAttr(PortID.HAYAPP_TRANSFER_TRANSFER_PROFIT_PORTID, false, "MyWalletDrawCashAccount"));
    }

    /**
     * The parameter shadows the field. The page number is sent as the string value of "index".
     */
    private void loadData(int currentPage) {
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("staffId", staffID));
        params.add(new RequestParams("index", String.valueOf(currentPage)));
        addTask("transfer/performance_logs", params, new NetParamsAttr(PortID.HAYAPP_TRANSFER_PERFORMANCE_LOGS_PORTID, true, "MyWalletDrawCashAccount"));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object obj = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        boolean success = netParamsAttr.isSuccess();

        if (portID == PortID.HAYAPP_TRANSFER_PERFORMANCE_LOGS_PORTID) {
            if (tag.equals("MyWalletDrawCashAccount")) {
                if (!StringUtil.isEmpty(obj)) {
                    // Unchecked cast: the list port is expected to return a List of
                    // IncomeHistoryAttr.
                    List<IncomeHistoryAttr> tempList = (List<IncomeHistoryAttr>) obj;
                    if (!StringUtil.isListEmpty(tempList)) {
                        // The first page replaces mList with the response list. Later pages are
                        // appended to whatever mList then holds.
                        if (currentPage == 1) mList = tempList;
                        else mList.addAll(tempList);
                    } else {
                        // An empty page clears the list when on page 1. On later pages it steps
                        // currentPage back, so an empty page 3 returns it to 2 and the next
                        // loadMore asks for page 3 again.
                        if (currentPage == 1) mList.clear();
                        else currentPage--;
                    }
                } else {
                    if (currentPage == 1) mList.clear();
                    else currentPage--;
                }
                // The adapter is handed the current list after every list response, including
                // empty ones, so a cleared first page empties the view.
                mAdapter.setAdapter(mList);
                dismiss();
                // Ends the refresh or load-more animation whichever way the page turned out.
                mRefreshFinish.refreshFinish();
            }
        } else if (portID == PortID.HAYAPP_TRANSFER_TRANSFER_PROFIT_PORTID) {
            if (tag.equals("MyWalletDrawCashAccount")) {
                // On failure only the dialog is dismissed, and the record keeps its old flag.
                if (success) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.transfer_to_balance_success));
                    // Marks the stored record with flag 1, then redraws the row saved by the
                    // handler.
                    mCurrentObj.setComfirmFlag(1);
                    mAdapter.updateDataAtPostion(mCurrentPosition, mCurrentObj);
                    // MyWalletActivity subscribes to this event and reloads its balance.
                    EventBus.getDefault().post(new UpdateBalanceEvent());
                }
                dismiss();
            }
        }

    }

    @Override
    public void pullRefresh() {
        // Resetting to 1 before loading makes OnResponse replace the list instead of appending.
        currentPage = 1;
        loadData(1);
    }

    @Override
    public void loadMore() {
        // Incremented before the request. OnResponse undoes it if the page comes back empty.
        currentPage++;
        loadData(currentPage);
    }
}
