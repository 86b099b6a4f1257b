/*
 * Lists a store's purchase orders page by page, with pull-to-refresh and load-more, and opens a
 * status screen for the tapped order. loadData queues a request with the store id and the page
 * index through addTask. OnResponse accepts only results whose port id and activity tag match.
 * currentPage is the state shared by these methods: pullRefresh resets it to 1 and loadMore
 * increments it. OnResponse replaces the list for page 1 and appends for later pages. A scroll
 * listener starts load-more once the list cannot scroll further down.
 */
package com.obtafen.activity.home.purchase;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obtafen.adapter.home.purchase.PurchaseHistoryListRecyclerViewAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.local.purchase.PurchaseOrderAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  采购历史记录 --> 查看 所有订单 并查看具体状态
 */
public class PurchaseHistoryActivity extends TabContentRefreshActivity implements RefreshRealizeListener,HayBaseRecyclerViewAdapter.OnItemClickLitener<PurchaseOrderAttr> {

    private PurchaseHistoryListRecyclerViewAdapter mAdapter;
    private List<PurchaseOrderAttr> mProductList;

    private String storeId;
    /**
     * This is a 1-based page index. The value 1 means the response replaces the whole list instead
     * of being appended.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        initView();

    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("storeId");
        }
    }
    /**
     * 设置头部
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.purchase_titleRecord));
        refreshModel(3);
        // This registers this activity so the base class routes pull and load-more gestures to
        // pullRefresh and loadMore.
        setRefreshRealizeListener(this);
    }

    private void initView() {
        mProductList = new ArrayList<>();
        mAdapter = new PurchaseHistoryListRecyclerViewAdapter(mContext, mProductList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshRecycleView.addItemDecoration(new RecyclerViewGridItemDecortion(mContext));
        mRefreshRecycleView.setVerticalScrollBarEnabled(true);
        mRefreshRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 checks downward scrolling. When the list is idle and can't move
                // down, the bottom has been reached and the swipe layout is asked to start loading
                // more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        mRefreshRecycleView.setLayoutManager(layoutManager);
        mRefreshRecycleView.setAdapter(mAdapter);
        // The dialog covers only the first load. OnResponse calls dismiss() for every matching
        // response.
        showDiaLog(2);
        loadData(currentPage);
    }

    private void loadData(int index) {
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("storeId", storeId));
        params.add(new RequestParams("index", String.valueOf(index)));
        // The activity name passed here is the tag that OnResponse compares, so responses for this
        // request can be told apart from those of other screens.
        addTask("web/scorder/history/order", params, new NetParamsAttr(PortID.HAYAPP_WEB_SCORDER_HISTORY_ORDER_PORTID, true,"PurchaseHistoryActivity"));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object responseData = netParamsAttr.getResponseObject();
        PortID portId = netParamsAttr.getPortID();
        String activityName = netParamsAttr.getActivityName();
        // Both checks must pass. Responses for other ports or other activities are ignored and
        // leave the refresh state untouched.
        if (portId == PortID.HAYAPP_WEB_SCORDER_HISTORY_ORDER_PORTID &&
                activityName.equals("PurchaseHistoryActivity")) {
            // A failed page leaves the list untouched and rolls currentPage back, so the next
            // loadMore asks for it again.
            if (!StringUtil.isEmpty(responseData)) {
                List<PurchaseOrderAttr> tempList = (List<PurchaseOrderAttr>)responseData;
                // On page 1 the list reference is replaced, and later pages are appended to it.
                // For example, page 1 returns 10 orders, then loadMore fetches page 2 with 10
                // more, giving 20 rows.
                if (currentPage == 1) {
                    mProductList =tempList;
                } else {
                    mProductList.addAll(tempList);
                }
                mAdapter.setAdapter(mProductList);
            } else if (currentPage > 1) {
                currentPage--;
            }
            dismiss();
            // The refresh and loading indicators are stopped whether the page succeeded or not.
            mRefreshFinish.refreshFinish();
        }


    }

    @Override
    public void onItemClick(View view, int position, PurchaseOrderAttr data) {
        Intent intent = new Intent(mContext,PurchaseHistoryStatusActivity.class);
        // PurchaseHistoryStatusActivity reads these three extras by the same keys.
        intent.putExtra("status",data.getScOrderStatus());
        intent.putExtra("orderNum",data.getScOrderNum());
        intent.putExtra("orderTime",data.getBookTime());
        moveToNextActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, PurchaseOrderAttr data) {

    }

    @Override
    public void pullRefresh() {
        // Resetting to 1 makes OnResponse replace the list instead of appending to stale rows.
        currentPage=1;
        loadData(currentPage);
    }

    @Override
    public void loadMore() {
        // The page is incremented before the request. OnResponse decrements it again if the page
        // comes back empty.
        currentPage++;
        loadData(currentPage);
    }
}
