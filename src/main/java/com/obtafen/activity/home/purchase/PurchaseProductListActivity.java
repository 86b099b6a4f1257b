/*
 * Shows a paged list of purchasable products that can be switched between a one-column list and a
 * two-column grid, and opens a product's detail screen on tap. onCreate builds the screen,
 * setHeaderFoot adds the toolbar toggle and registers the refresh callbacks, and initView sets up
 * the recycler and asks for page 1. loadProduct only queues a request; the rows arrive in
 * OnResponse, which replaces the list on page 1 and appends on later pages. currentPage is shared
 * by pullRefresh, loadMore and OnResponse, so it must already hold the requested page when the
 * answer comes back.
 */
package com.obtafen.activity.home.purchase;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;
import com.obtafen.adapter.home.purchase.PurchaseProductListRecyclerViewAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.bean.response.home.purchase.PurchaseProductAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  商品列表
 */
public class PurchaseProductListActivity extends TabContentRefreshActivity implements Toolbar.OnMenuItemClickListener, RefreshRealizeListener, HayBaseRecyclerViewAdapter.OnItemClickLitener<PurchaseProductAttr> {

    /**
     * Backing list given to the adapter; OnResponse swaps in the response list on page 1, so it is
     * not always the instance created in initView.
     */
    private List<PurchaseProductAttr> mProductList;
    private PurchaseProductListRecyclerViewAdapter mAdapter;

    /**
     * Page last requested; starts at 1, is reset to 1 by pullRefresh and is raised by one in
     * loadMore.
     */
    private int currentPage = 1;
    /**
     * 1 while the linear list is showing and 2 while the two-column grid is showing; only
     * onMenuItemClick flips it.
     */
    private int viewType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Staff-level users get the content without footer buttons; every other level gets a
        // footer with the purchase record and my purchase orders buttons. Both branches then call
        // setHeaderFoot before initView.
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT);
            setHeaderFoot();
            initView();
        } else {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.purchase_product_list_footview, null);
            // One Intent is shared by both footer listeners, and each click sets its target class
            // before starting it.
            final Intent intent  = new Intent();
            view.findViewById(R.id.purchase_record_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //采购记录
                    if (HayApp.getInstance().loginedUser == UserLevel.USER_MANAGER_LEAVE) {
                        intent.setClass(getApplicationContext(), ManagerSelectStoreActivity.class);
                        UserFunctionAttr attr = new UserFunctionAttr();
                        attr.setFuntionName(getString(R.string.purchase_record));
                        attr.setFuntionID(FunctionID.FUNCTION_PURCHASE_HISTORY_ID);
                        intent.putExtra("functionAttr", attr);
                        startActivity(intent);
                    } else if (HayApp.getInstance().loginedUser == UserLevel.USER_STOREMANAGER_LEAVE) {
                        String storeID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
                        intent.putExtra("storeId", storeID);
                        intent.setClass(mContext, PurchaseHistoryActivity.class);
                        startActivity(intent);
                    }
                }
            });
            view.findViewById(R.id.purchase_my_order_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //我的采购单
                    intent.setClass(getApplicationContext(), PurchaseListActivity.class);
                    startActivity(intent);
                }
            });
            installContentFootView(view, ActivityContentType.ACTIVITY_FOOT);
            setHeaderFoot();
            initView();
        }
    }

    private void setHeaderFoot () {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.purchase_product_title));
        // Adds the only toolbar item (group 0, id 0, order 0), whose icon shows the layout it will
        // switch to; onMenuItemClick reaches it as item 0 and does not check which item was
        // tapped.
        app_header.mToolBar.getMenu().add(0, 0, 0, R.string.purchase_switch_view).setIcon(R.mipmap.purchase_view_grid).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        app_header.mToolBar.setOnMenuItemClickListener(this);

        //设置刷新模式
        refreshModel(3);
        // Registers this activity as the RefreshRealizeListener, whose pullRefresh and loadMore
        // handle the refresh and load-more gestures.
        setRefreshRealizeListener(this);
    }

    private void initView () {
        mProductList = new ArrayList<>();
        mAdapter = new PurchaseProductListRecyclerViewAdapter(mContext, mProductList, this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRefreshRecycleView.setLayoutManager(linearLayoutManager);
        mRefreshRecycleView.addItemDecoration(new RecyclerViewGridItemDecortion(mContext));
        mRefreshRecycleView.setVerticalScrollBarEnabled(true);
        mAdapter.setOnItemClickLitener(this);
        // When scrolling stops and the list cannot move further down (direction 1), the swipe
        // layout is put into its loading-more state, so reaching the end starts a load-more just
        // as a pull-up would.
        mRefreshRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });

        mRefreshRecycleView.setAdapter(mAdapter);
        // Asks for the first page as soon as the views are ready.
        loadProduct(currentPage);
    }

    /**
     * The parameter shadows the field, and the page is sent as the index parameter. The tag string
     * given to NetParamsAttr is what OnResponse compares against, so the two must stay identical.
     */
    private void loadProduct (int currentPage) {
        showDiaLog(2);
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("index", String.valueOf(currentPage)));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_SCGOODS_PRODUCT_ALL_PORTID, true, "PurchaseProductListActi");
        addTask("scgoods/product/all", params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // Only answers from the product port that carry this screen's tag are handled; other
        // responses delivered to this activity are ignored.
        if (portID == PortID.HAYAPP_SCGOODS_PRODUCT_ALL_PORTID && tag.equals("PurchaseProductListActi")) {
            if (!StringUtil.isEmpty(response)) {
                List<PurchaseProductAttr> tempList = (List<PurchaseProductAttr>) response;
                // Page 1 replaces the list and later pages append: with 10 rows per response, a
                // refresh shows 10 and one loadMore shows 20. The adapter is given the list again
                // each time because page 1 swaps in a new list object.
                if (currentPage == 1) {
                    mProductList = tempList;
                } else {
                    mProductList.addAll(tempList);
                }
                mAdapter.setAdapter(mProductList);
                mRefreshFinish.refreshFinish();
                dismiss();
            }
        }
    }

    @Override
    public void pullRefresh() {
        currentPage = 1;
        loadProduct(currentPage);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, so OnResponse sees a value other than 1 and
        // appends.
        ++currentPage;
        loadProduct(currentPage);
    }

    @Override
    public void onItemClick(View view, int position, PurchaseProductAttr data) {
        Intent intent = new Intent(mContext, PurchaseProductDetailActivity.class);
        intent.putExtra("productID", String.valueOf(data.getGoodsId()));
        moveToNextActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, PurchaseProductAttr data) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // State 1 sets adapter view type 1, installs a two-column vertical grid and shows the list
        // icon; state 2 sets adapter view type 0, installs a linear layout and shows the grid
        // icon.
        if (viewType == 1) {
            mAdapter.setViewType(1);
            viewType = 2;

            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mRefreshRecycleView.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

            app_header.mToolBar.getMenu().getItem(0).setIcon(R.mipmap.purchase_view_list);

        } else if (viewType == 2) {

            mAdapter.setViewType(0);
            viewType = 1;
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mRefreshRecycleView.setLayoutManager(linearLayoutManager);

            app_header.mToolBar.getMenu().getItem(0).setIcon(R.mipmap.purchase_view_grid);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        }
        return true;
    }
}
