/*
 * Shows a paged list of stores for the product IDs passed in the launching intent, queried with
 * the user's stored position. Tapping a store posts its data bean on the default EventBus and
 * closes the screen. Pull-to-refresh and load-more both go through load(). They set mCurrentPage
 * first, and load() then reads it through isRefreshDown() to decide whether the response replaces
 * the list or is appended to it. mLoadedPage records the last page that actually returned rows, so
 * the next load-more asks for the page after it.
 */
package com.belvelio.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Store1;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectStoreActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView                         mRecyclerView;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout                    mSwipeToLoadLayout;
    @BindView(R.id.tip)
    TextView                             mTip;
    /**
     * Built in afterInstanceView but not set on the RecyclerView until the first non-empty refresh
     * response. Later pages only call update on it.
     */
    private    RecyclerViewAdapter<Store1.DataBean>          mRecyclerViewAdapter;
    /**
     * Page number sent with the next request. A value of 1 marks the response as a refresh.
     */
    private    int                       mCurrentPage = 1;
    /**
     * Last page that returned rows, or 0 before any did. For example, after a refresh it is 1, so
     * load-more requests page 2.
     */
    private    int                       mLoadedPage  = 0;
    private    List<Store1.DataBean>                         mDataList    = new ArrayList<>();
    /**
     * Read once from the "productIDs" extra and passed unchanged to every request. It may be null
     * if the extra is absent.
     */
    private    String                    mProductIDs;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_store;
    }

    @Override
    protected void afterInstanceView() {
        mProductIDs = getIntent().getStringExtra("productIDs");
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Binds rows straight from mDataList, which is the same list load() clears and appends to.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Store1.DataBean>(mDataList, R.layout.item_store_search) {
            @Override
            public void onBindViewHolder(MyViewHolder holder , int position) {
                final Store1.DataBean dataBean = mDataList.get(position);
                SimpleDraweeView mImage = (SimpleDraweeView) holder.findViewById(R.id.image);
                mImage.setImageURI(dataBean.getStoreLogo());
                holder.setText(R.id.name , dataBean.getStoreName());
                holder.setText(R.id.address , dataBean.getStoreAddress());
                // The unit suffix is appended to whatever getDistance returns, so a value of 1.5
                // shows as "1.5km".
                holder.setText(R.id.distance , dataBean.getDistance() + "km");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the row's bean object itself, so only subscribers for
                        // Store1.DataBean receive it. The screen then finishes.
                        EventBus.getDefault().post(dataBean);
                        finish();
                    }
                });
            }
        };
    }

    public void load() {
        // Without user info no request is sent, so neither the list nor the page counters change.
        if (HayApp.getInstance().mUserInfo != null) {
            // The stored latitude and longitude strings are sent as-is. They may be null if the
            // attributes were never set.
            String lan = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.userLat);
            String lng = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.userLng);
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).findStoreByProductIds(mProductIDs,lan , lng , mCurrentPage)
                              .compose(new Transformer<Store1>().iOMainNoProgress(this))
                              .subscribe(new AbstractTokenObserver<Store1>(this , mSwipeToLoadLayout) {
                                  @Override
                                  public void onCall(Store1 response) {
                                      List<Store1.DataBean>                     showList     = response.getData();
                                      // Evaluated when the response arrives, so it reflects
                                      // mCurrentPage at that moment.
                                      if (isRefreshDown()) {//刷新
                                          if (showList != null && showList.size() > 0) {
                                              mDataList.clear();
                                              mDataList.addAll(showList);
                                              mLoadedPage = 1;
                                              // Setting the adapter again here, rather than
                                              // calling update, is what first attaches it to the
                                              // list.
                                              mRecyclerView.setAdapter(mRecyclerViewAdapter);
                                              mTip.setVisibility(View.GONE);
                                          } else {
                                              // On an empty refresh, earlier rows and mLoadedPage
                                              // are kept, and only the tip is shown.
                                              showToast(getString(R.string.toast_empty));
                                              mTip.setVisibility(View.VISIBLE);
                                          }
                                      } else {//加载
                                          // An empty later page changes nothing, and the next
                                          // load-more asks for the same page again.
                                          if (showList != null && showList.size() > 0) {
                                              mDataList.addAll(showList);
                                              mLoadedPage = mCurrentPage;
                                              mRecyclerViewAdapter.update(mDataList);
                                          } else {
                                              showToast(getString(R.string.toast_nomore));
                                          }
                                      }
                                  }
                              });
        }
    }

    @OnClick({R.id.tip})
    public void onClick() {
        // Makes the list visible again and puts the swipe layout into its refreshing state. It
        // hides the tip that an empty refresh showed.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        mTip.setVisibility(View.GONE);
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public boolean isRefreshDown() {
        // True only for page 1, which both a refresh and the very first load-more (mLoadedPage 0
        // plus 1) request.
        return mCurrentPage == 1;
    }

    @Override
    public void onLoadMore() {
        // Set before load() to the page after the last one loaded, so a failed page is asked for
        // again.
        mCurrentPage = mLoadedPage + 1;
        load();
    }

    @Override
    public void onRefresh() {
        // Always restarts at page 1, so the response replaces the list and resets mLoadedPage to
        // 1.
        mCurrentPage = 1;
        load();
    }
}
