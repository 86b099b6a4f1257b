/*
 * Lists the spending records, page by page, for the card whose id arrives in the cardId extra.
 * Without a card id, nothing is set up. A refresh requests page 1 and replaces the list. Loading
 * more requests the page after the last one received and appends it. The load callback chooses
 * between replacing and appending by checking whether mCurrentPage is 1.
 */
package com.belvelio.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.CardExpenditure;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */
public class CardExpenditureActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //刷新加载
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private RecyclerViewAdapter<CardExpenditure.DataBean.ListBean> mCardExpenditureRecyclerViewAdapter;
    private List<CardExpenditure.DataBean.ListBean> mCardExpenditureList;

    private String mCardId;


    /**
     * The page sent with the next request; a value of 1 marks a refresh.
     */
    private int mCurrentPage = 1;
    /**
     * The total page count from the last response; Integer.MAX_VALUE until it is known, so loading
     * more is never blocked before then.
     */
    private int mTotalPage = Integer.MAX_VALUE;
    /**
     * The last page that came back with data; 0 before any.
     */
    private int mLoadedPage = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_card_expenditure;
    }

    @Override
    protected void afterInstanceView() {
        mCardId = getIntent().getStringExtra("cardId");

        // afterInstanceView sends no request itself; load runs only from onRefresh or onLoadMore.
        if (!TextUtils.isEmpty(mCardId)) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mCardExpenditureRecyclerViewAdapter = new RecyclerViewAdapter<CardExpenditure.DataBean.ListBean>(mCardExpenditureList, R.layout.card_expenditure_iteam) {
                @Override
                public void onBindViewHolder(MyViewHolder holder, int position) {
                    // Rows read the adapter's own mDataList, not mCardExpenditureList.
                    holder.setText(R.id.store_name, mDataList.get(position).getStoreName());
                    holder.setText(R.id.note, "[" + mDataList.get(position).getOperatorTypeName() + "]");
                    holder.setText(R.id.expenditure, "￥" + DoubleUtil.formatTwoDigits(mDataList.get(position).getOrderPrice()));
                    holder.setText(R.id.time, TimeUtil.formatTime1(mDataList.get(position).getCreate_date()));
                }
            };

            mRecyclerView.setAdapter(mCardExpenditureRecyclerViewAdapter);

            mSwipeToLoadLayout.initSwipeToLoadLayout(this);
            mSwipeToLoadLayout.setRefreshing(true);
            mSwipeToLoadLayout.setOnRefreshListener(this);
            mSwipeToLoadLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * 获取卡消费信息
     */
    private void load() {
        // The requested page is captured so that the response records which page it answered.
        final int page = mCurrentPage;
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getCardExpenditure(mCardId, mCurrentPage)
                .compose(new Transformer<CardExpenditure>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<CardExpenditure>(this, mSwipeToLoadLayout) {
                    @Override
                    public void onCall(CardExpenditure cardExpenditure) {
                        CardExpenditure.DataBean dataBean = cardExpenditure.getData();
                        if (dataBean != null) {
                            mLoadedPage = page;
                            //置数据集
                            mTotalPage = dataBean.getTotalPage() == 0 ? Integer.MAX_VALUE : dataBean.getTotalPage();
                            if (isRefreshDown()) {
                                mCardExpenditureList = dataBean.getList();
                                if (mCardExpenditureList == null) {
                                    mCardExpenditureList = new ArrayList<>();
                                }
                                mCardExpenditureRecyclerViewAdapter.update(mCardExpenditureList);
                                if (mCardExpenditureList.size() == 0) {
                                    // An empty first page clears the rows and shows a toast.
                                    showToast(getString(R.string.no_data));
                                }
                            } else {
                                // Before a first page has arrived the list is null, so an appended
                                // page is not shown.
                                if (mCardExpenditureList != null && dataBean.getList() != null) {
                                    mCardExpenditureList.addAll(dataBean.getList());
                                    mCardExpenditureRecyclerViewAdapter.update(mCardExpenditureList);
                                }
                            }
                        }
                    }
                });
    }

    public boolean isRefreshDown() {
        return mCurrentPage == 1 ? true : false;
    }

    @Override
    public void onLoadMore() {
        // The page after the last loaded one is set before the check. Past the total, no request
        // is made.
        mCurrentPage = mLoadedPage + 1;
        // For example, with pages 1 to 3 loaded and a total of 3, mCurrentPage becomes 4 and only
        // the toast appears.
        if (mCurrentPage > mTotalPage) {
            showToast(getString(R.string.no_more_data));
        } else {
            load();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        mCurrentPage = 1;
        load();
    }
}
