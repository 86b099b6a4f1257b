/*
 * Shows the comments on one product in a pull-to-refresh list that loads 20 comments per page.
 * afterInstanceView wires the adapter and the swipe listeners, then loads page 1. onRefresh starts
 * again from page 1, and onLoadMore asks for the page after mCurrentPage. load writes each
 * response into the shared mCommentLit, clearing it on page 1, and turns load-more off once the
 * last page is in.
 */
package com.belvelio.discover.shop;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.R;
import com.belvelio.api.ShopMallAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.discover.shop.model.GoodsComment;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Read from the int extra "goodsId", 0 when it is absent; it is sent to the server as a
     * string.
     */
    private int mGoodsId;
    private List<GoodsComment.DataBean.ListBean> mCommentLit = new ArrayList<>();
    /**
     * Page numbers start at 1. onRefresh resets this to 1, and a load-more page that arrives
     * moves it on.
     */
    private int mCurrentPage = 1;
    private RecyclerViewAdapter<GoodsComment.DataBean.ListBean> mRecyclerViewAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_goods_comment;
    }

    @Override
    protected void afterInstanceView() {
        mGoodsId = getIntent().getIntExtra("goodsId", 0);
        initComment();
        load(mCurrentPage,mGoodsId);
    }

    public void initComment(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each row shows the commenter's avatar, nickname and comment text.
        mRecyclerViewAdapter = new RecyclerViewAdapter<GoodsComment.DataBean.ListBean>(mCommentLit,R.layout.recylerview_goods_comment) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.headPortrait);
                head.setImageURI(mDataList.get(position).getUserIcon());
                holder.setText(R.id.nickName,mDataList.get(position).getUserNickName());
                holder.setText(R.id.goods_comment_activity_view_1,mDataList.get(position).getContent());
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Sets up the swipe layout and shows the refresh indicator for the first load.
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        mSwipeToLoadLayout.setRefreshing(true);

    }

    public void load(final int currentPage,int goodsId){
        // Requests the given page with 20 comments per page.
        RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class).getGoodsComment(currentPage, 20, String.valueOf(goodsId))
                .compose(new Transformer<GoodsComment>().iOMainNoProgress(GoodsCommentActivity.this))
                .subscribe(new AbstractTokenObserver<GoodsComment>(GoodsCommentActivity.this,mSwipeToLoadLayout) {
                    @Override
                    public void onCall(GoodsComment goodsComment) {
                        GoodsComment.DataBean dataBean = goodsComment.getData();
                        if (dataBean != null) {
                            // Only a response with data moves the page counter, so a request
                            // without data leaves onLoadMore asking for the same page again.
                            mCurrentPage = currentPage;
                            // the first page always replaces the list, also when it is the only page
                            if (dataBean.getCurrentPage() == 1) {
                                mCommentLit.clear();
                            }
                            // When this page is the last one, the refresh indicator is ended and
                            // load-more is turned off until onRefresh turns it back on. For
                            // example, with totalPage 2, page 2 arriving gives 2 <= 2.
                            if(dataBean.getTotalPage() <= currentPage) {
                                mSwipeToLoadLayout.refreshComplete();
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            }
                            // An empty or missing page adds nothing and shows the no-more-data
                            // toast; the list already shown stays.
                            if (dataBean.getList() != null && dataBean.getList().size()>0) {
                                mCommentLit.addAll(dataBean.getList());
                                mRecyclerViewAdapter.update(mCommentLit);
                            }else {
                                showToast(getString(R.string.no_more_data));
                            }

                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The request asks for the next page. mCurrentPage moves only when that page arrives.
        load(mCurrentPage + 1,mGoodsId);
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes the page-1 response clear the list. Load-more is
        // turned on again in case an earlier last page turned it off.
        mCurrentPage = 1;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        load(mCurrentPage,mGoodsId);
    }


}
