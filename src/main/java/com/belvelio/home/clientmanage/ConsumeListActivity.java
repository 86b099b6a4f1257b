/*
 * Shows one user's consumption records as a paged list that refreshes on pull and appends on
 * load-more. The user id comes from the launching intent. init builds the list and an adapter over
 * the shared mDataList. onRefresh and onLoadMore both go through load, which asks the server for
 * one page and then replaces or extends mDataList. mCurrentPage holds the last page that came back
 * with data, so load can work out which page to ask for next.
 */
package com.belvelio.home.clientmanage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Consume;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ConsumeListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.ry_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private List<Consume.DataBean> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<Consume.DataBean> mRecyclerViewAdapter;
    /**
     * Last page that returned data; onRefresh sets it back to 1 before every refresh request.
     */
    private int mCurrentPage = 1;
    private String mUserId;

    @Override
    protected int getLayoutResID() {
        return R.layout.consume_list_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        // May be null when the intent carries no "userId" extra; it is passed to the request
        // unchanged.
        mUserId = getIntent().getStringExtra("userId");
        init();
    }


    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is built here but attached to the list only after the first refresh returns
        // data, so the list shows no rows until then.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Consume.DataBean>(mDataList, R.layout.consume_list_activity_layout_2) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                head.setImageURI(mDataList.get(position).getPRODUCTIMAGE());
                holder.setText(R.id.consume_list_activity_view_1, mDataList.get(position).getPRODUCTNAME());
                // Each label is a string resource prefix followed by the row's value, here the
                // operator prefix plus the staff name.
                holder.setText(R.id.operator, getString(R.string.consume_list_activity_text_1) + mDataList.get(position).getStaff_max_name());
                String timeStr = mDataList.get(position).getServer_time();
                holder.setText(R.id.time, getResources().getString(R.string.consume_list_activity_text_2) + TimeUtil.formatTime2(timeStr));
            }
        };

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Listeners are registered before refreshing is switched on, so that a refresh started
        // here reaches onRefresh and loads page 1.
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public void load(final boolean down) {
        // A refresh asks for mCurrentPage itself, which onRefresh has just set to 1; a load-more
        // asks for the page after it, e.g. page 2 when mCurrentPage is 1.
        final int page = down ? mCurrentPage : mCurrentPage + 1;
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getConsumeList(mUserId, page)
                .compose(new Transformer<Consume>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Consume>(this, mSwipeToLoadLayout) {
                    @Override
                    public void onCall(Consume userList) {

                        // A non-null list counts as success even if it is empty, so the page
                        // number still moves forward; only a null list shows a message.
                        if (userList.getData() != null) {
                            mCurrentPage = page;
                            if (down) {
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                mDataList.clear();
                                mDataList.addAll(userList.getData());
                                // On a refresh the adapter is attached here, which is also the
                                // first time it is attached, since init does not attach it.
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                mDataList.addAll(userList.getData());
                                mRecyclerViewAdapter.update(mDataList);
                            }
                        } else {
                            // A null list on load-more means there is nothing more to append; on a
                            // refresh a different message is shown and the old rows stay in place.
                            if (!down)
                                showToast(getString(R.string.no_more_data));
                            else
                                showToast(getString(R.string.consume_list_activity_text_3));
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The next page is requested, and the page number goes up only once that page returns
        // data. For example, a refresh followed by two successful load-mores requests page 3.
        load(false);
    }

    @Override
    public void onRefresh() {
        // Reset first so that load(true) requests page 1.
        mCurrentPage = 1;
        load(true);
    }
}
