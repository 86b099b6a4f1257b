/*
 * Shows a store's works in a two-column grid with pull-to-refresh and load-more, and opens a
 * work's detail page on tap. onCreate sets up the header and refresh mode, reads the store id from
 * the "stroeID" extra, then init builds the grid, adapter, divider decoration and a scroll
 * listener, and asks for page 1 behind a loading dialog. pullRefresh and loadMore change the
 * shared currentPage and call loadWork, and OnResponse reads the same counter to replace or
 * append. Responses are matched by port id only, since the request carries no activity tag.
 */
package com.obtafen.activity.home.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obtafen.activity.finder.WorkDetailsActivity;
import com.obtafen.adapter.finder.WorkListRecyclerViewAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;

public class StoreWorkActivity extends TabContentRefreshActivity implements RefreshRealizeListener, HayBaseRecyclerViewAdapter.OnItemClickLitener<WorkInfoAttr> {

    /**
     * A 1-based page number, written by the refresh callbacks and read by OnResponse to choose
     * between replacing and appending.
     */
    private  int currentPage = 1;
    private ArrayList<WorkInfoAttr> mWorkList;
    /**
     * Read from the "stroeID" extra; it stays null if there is no intent.
     */
    private String storeId;
    private WorkListRecyclerViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT);
        setHeaderFoot();
        // This runs before init, so storeId is set before the first request goes out.
        getDataFromIntent();

        init();
    }

    /**
     * 获取从其他Activity传递过来的数据
     */
    private void getDataFromIntent(){
        Intent intent = getIntent();
        if(intent != null){
            storeId = intent.getStringExtra("stroeID");
        }
    }

    private void setHeaderFoot(){
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.store_work_title));
        refreshModel(3);
        setRefreshRealizeListener(this);
    }

    private void init(){
        mWorkList = new ArrayList<>();
        // Two spans laid out vertically, so works fill rows of two and the list scrolls down.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRefreshRecycleView.setLayoutManager(gridLayoutManager);
        // The activity is passed as the item click listener, so taps on grid cells arrive in
        // onItemClick.
        mAdapter = new WorkListRecyclerViewAdapter(mContext,mWorkList,this);
        mRefreshRecycleView.setAdapter(mAdapter);

        // One spacing value from a dimension resource, given to the decoration together with the
        // divider color.
        int space = PreferUtil.getDimension(R.dimen.view_margin_5);

        mRefreshRecycleView.addItemDecoration(new RecyclerViewGridItemDecortion(mContext,space, PreferUtil.getColor(R.color.color_eeeeee)));
        mRefreshRecycleView.setVerticalScrollBarEnabled(true);

        mRefreshRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward, so isBottom is true once the grid cannot scroll any
                // further down.
                boolean isBottom = !ViewCompat.canScrollVertically(recyclerView,1);
                // Only when scrolling has stopped at the bottom is the swipe layout put into its
                // loading-more state, so reaching the end works without a pull gesture.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && isBottom){
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        showDiaLog(2);
        loadWork(1);
    }

    /**
     * 加载门店作品集
     * @param currentPage 页号
     */

    private void loadWork(int currentPage){
        // Only the store id and the page are sent; the page goes as a string, so page 2 is sent as
        // "2".
        ArrayList<Object> parms = new ArrayList<>();

        RequestParams StoreIdParma = new RequestParams("storeId",storeId);
        parms.add(StoreIdParma);

        RequestParams IndexParma = new RequestParams("index",String.valueOf(currentPage));
        parms.add(IndexParma);

        // Built without an activity tag, which is why OnResponse checks only the port id; the
        // request is set to POST explicitly.
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_DTWW_SHOW_STORE_PORTID,true);
        netParamsAttr.setRequestType(NetParamsAttr.RequestType.POST);
        addTask("dtww/show/store",parms,netParamsAttr);

    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        if(portID == PortID.HAYAPP_DTWW_SHOW_STORE_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                ArrayList<WorkInfoAttr> mTmpList = (ArrayList<WorkInfoAttr>) response;
                if(!StringUtil.isListEmpty(mTmpList)) {
                    // Page 1 swaps in the returned list object, and later pages append; for
                    // example, 20 works plus a page of 20 makes 40.
                    if (currentPage == 1) {
                        mWorkList = mTmpList;
                    } else {
                        mWorkList.addAll(mTmpList);
                    }
                    // The list is passed to the adapter again because page 1 replaces the
                    // reference.
                    mAdapter.setAdapter(mWorkList);

                    // The dialog is closed and the refresh ended only for a non-empty page.
                    dismiss();
                    refreshFinish();
                }
            }
        }
    }
    @Override
    public void pullRefresh() {
        // Resetting to 1 makes the next response replace the grid's contents.
        currentPage = 1;
        loadWork(currentPage);

    }

    @Override
    public void loadMore() {
        // The counter is raised before sending, so the response is appended.
        currentPage ++;
        loadWork(currentPage);

    }

    @Override
    public void onItemClick(View view, int position,WorkInfoAttr data) {

        Intent intent = new Intent(mContext, WorkDetailsActivity.class);
        // The whole WorkInfoAttr goes under "workinfo"; putExtra accepts it only as a Parcelable
        // or Serializable.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("workinfo",data);
        moveToNextActivity(intent);
    }

    /**
     * Long presses do nothing; the listener interface requires the method.
     */
    @Override
    public void onItemLongClick(View view, int position,WorkInfoAttr data) {

    }
}
