/*
 * Shows a paged, pull-to-refresh list of dynamic posts for the brand id in the "brandId" extra.
 * The swipe layout's refresh and load-more callbacks set mCurrentPage and call loadDynamic. Its
 * observer replaces mDataList when page 1 was requested and appends otherwise, advancing
 * mLoadedPage only when a page returns rows.
 */
package com.belvelio.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.BrandDynamic;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class DynamicListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private RecyclerViewAdapter<BrandDynamic.DataBean> mRecyclerViewAdapter;
    /**
     * mCurrentPage is the page in flight; mLoadedPage is the last page that returned rows, and
     * load-more asks for the page after it.
     */
    private int mCurrentPage = 1;
    private int mLoadedPage = 0;
    private List<BrandDynamic.DataBean> mDataList = new ArrayList<>();

    private String mBrandId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    protected void afterInstanceView() {
        mBrandId = getIntent().getStringExtra("brandId");
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each row shows title, start time and content text, plus an icon image and a media image
        // loaded from their URLs.
        mRecyclerViewAdapter = new RecyclerViewAdapter<BrandDynamic.DataBean>(mDataList, R.layout.item_brand_dynamic) {
            @Override
            public void onBindViewHolder(RecyclerViewAdapter.MyViewHolder holder, int position) {
                holder.setText(R.id.title, mDataList.get(position).getTitle());
                holder.setText(R.id.time, mDataList.get(position).getStartTime());
                holder.setText(R.id.content, mDataList.get(position).getContent());
                SimpleDraweeView logo = (SimpleDraweeView) holder.findViewById(R.id.logo);
                SimpleDraweeView img = (SimpleDraweeView) holder.findViewById(R.id.image);
                logo.setImageURI(mDataList.get(position).getMediaIco());
                img.setImageURI(mDataList.get(position).getMediaUrl());
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Turned on after both listeners are set, to start the first fetch in the refreshing
        // state.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public void loadDynamic() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getBrandDynamic(mBrandId, mCurrentPage)
                .compose(new Transformer<BrandDynamic>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<BrandDynamic>(this, mSwipeToLoadLayout) {
                    @Override
                    public void onCall(BrandDynamic response) {
                        List<BrandDynamic.DataBean> showList = response.getData();
                        // Decided by mCurrentPage at response time: page 1 replaces the list, any
                        // later page appends.
                        if (isRefreshDown()) {
                            // An empty first page keeps the current rows and only shows a toast.
                            if (showList != null && showList.size() > 0) {
                                mDataList.clear();
                                mDataList.addAll(showList);
                                mLoadedPage = 1;
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                showToast(getString(R.string.list_first_page_empty));
                            }
                        } else {
                            // If a later page comes back empty, the next load-more asks for the
                            // same page again.
                            if (showList != null && showList.size() > 0) {
                                mDataList.addAll(showList);
                                // Only a page that returned rows advances mLoadedPage, so a later
                                // load-more never skips a page.
                                mLoadedPage = mCurrentPage;
                                mRecyclerViewAdapter.update(mDataList);
                            } else {
                                showToast(getString(R.string.list_no_more_data));
                            }
                        }
                    }
                });
    }

    public boolean isRefreshDown() {
        return mCurrentPage == 1;
    }

    @Override
    public void onLoadMore() {
        // Load-more after pages 1 and 2 asks for page 3, and keeps asking for 3 until it returns
        // rows.
        mCurrentPage = mLoadedPage + 1;
        loadDynamic();
    }

    @Override
    public void onRefresh() {
        // Only mCurrentPage is reset here; mLoadedPage becomes 1 again once the first page returns
        // rows.
        mCurrentPage = 1;
        loadDynamic();
    }

}
