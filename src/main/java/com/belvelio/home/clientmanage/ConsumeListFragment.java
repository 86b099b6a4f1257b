/*
 * Shows a ranked list of users with their amounts, filtered either by staff or by store, with
 * pull-to-refresh and load-more paging. init reads staffId and storeId from the arguments and sets
 * one of them to "0" according to the logged-in user level. It then builds and attaches the
 * adapter and starts a refresh. onRefresh and onLoadMore both call load, which requests one page
 * and replaces or extends mDataList, the list the adapter binds from.
 */
package com.belvelio.home.clientmanage;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.ConsumeRank;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ConsumeListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.ry_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private List<ConsumeRank.DataBean> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<ConsumeRank.DataBean> mRecyclerViewAdapter;
    /**
     * Last page loaded; onRefresh sets it to 1 before each refresh request.
     */
    private int mCurrentPage = 1;
    private String mStaffId, mStoreId;

    @Override
    protected int getLayoutResID() {
        return R.layout.consume_list_fragment_layout;
    }

    @Override
    protected void afterInstanceView() {
        init();

    }

    public void init() {
        Bundle bundle = getArguments();
        // Without arguments both ids stay null, and the branch below then sets one of them to "0".
        if (bundle != null) {
            mStaffId = bundle.getString("staffId");
            mStoreId = bundle.getString("storeId");
        }
        // For USER_STAFF_LEAVE the store id is set to "0" and the staff id is sent; for every
        // other level the staff id is set to "0" and the store id is sent, so one of the two is
        // always "0".
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            mStoreId = "0";
        } else {
            mStaffId = "0";
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<ConsumeRank.DataBean>(mDataList, R.layout.consume_list_fragment_layout_2) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                String name;

                // Joins user name and memo with "|" when both are present, e.g. name A and memo B
                // give "A|B". If one is empty the other is shown alone, and if both are empty the
                // name is blank.
                if (TextUtils.isEmpty(mDataList.get(position).getUserName())) {
                    if (TextUtils.isEmpty(mDataList.get(position).getMemo())) {
                        name = "";
                    } else
                        name = mDataList.get(position).getMemo();
                } else {
                    if (TextUtils.isEmpty(mDataList.get(position).getMemo())) {
                        name = mDataList.get(position).getUserName();
                    } else {
                        name = mDataList.get(position).getUserName() + "|" + mDataList.get(position).getMemo();
                    }
                }
                holder.setText(R.id.name, name);
                holder.setText(R.id.amount, "￥" + DoubleUtil.formatTwoDigits(mDataList.get(position).getAmount()));
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                head.setImageURI(mDataList.get(position).getUserIcon());

                final TextView rank = (TextView) holder.findViewById(R.id.rank);
                // Rank is the row position plus one, so row 0 shows 1; it follows the order in
                // which the server returned the rows.
                rank.setText(String.valueOf((position + 1)));

                ImageView trophy = (ImageView) holder.findViewById(R.id.trophy);

                // Made visible first because rows are recycled: a view last bound to rank 4 or
                // lower has its trophy hidden, and it must show again when bound to a top-three
                // row.
                trophy.setVisibility(View.VISIBLE);
                if (position == 0) {
                    rank.setBackgroundResource(R.drawable.rank_bg_first);
                    trophy.setImageDrawable(holder.itemView.getResources().getDrawable(R.mipmap.rank_sign_first));
                } else if (position == 1) {
                    rank.setBackgroundResource(R.drawable.rank_bg_second);
                    trophy.setImageDrawable(holder.itemView.getResources().getDrawable(R.mipmap.rank_sign_second));
                } else if (position == 2) {
                    rank.setBackgroundResource(R.drawable.rank_bg_third);
                    trophy.setImageDrawable(holder.itemView.getResources().getDrawable(R.mipmap.rank_sign_third));
                } else {
                    rank.setBackgroundResource(R.drawable.rank_bg_other);
                    // INVISIBLE rather than GONE keeps the trophy's space in the row layout.
                    trophy.setVisibility(View.INVISIBLE);
                }
            }
        };

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        // Attached here, and again after each successful refresh; rows added by load-more go
        // through update instead.
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public void load(final boolean down) {
        // A refresh asks for mCurrentPage, which onRefresh has just set to 1; a load-more asks for
        // the next page, e.g. 2 after the first page.
        final int page = down ? mCurrentPage : mCurrentPage + 1;
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getConsumeRank("0", mStoreId, null, mStaffId, page)
                .compose(new Transformer<ConsumeRank>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<ConsumeRank>(getActivity(), mSwipeToLoadLayout) {
                    @Override
                    public void onCall(ConsumeRank consumeRank) {
                        if (consumeRank.getData() != null) {
                            if (down) {
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                mDataList.clear();
                                mDataList.addAll(consumeRank.getData());
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                // Advanced only here, on load-more; after a refresh it is already
                                // 1, the page just loaded.
                                mCurrentPage = page;
                                mDataList.addAll(consumeRank.getData());
                                mRecyclerViewAdapter.update(mDataList);
                            }
                        } else {
                            // A null list on load-more means there is no further page; on a
                            // refresh a different message appears and the previous rows stay.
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
        load(false);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        load(true);
    }
}
