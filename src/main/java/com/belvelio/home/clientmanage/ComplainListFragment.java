/*
 * Shows a paged, pull-to-refresh list of complaints for a store. Each row shows the complainant's
 * icon, nickname, memo and formatted time. afterInstanceView picks the store id and a staff type,
 * sets up the adapter on mDataList and the swipe listeners, and starts in the refreshing state.
 * onRefresh resets the page to 1, and onLoadMore asks for the page after the last one shown.
 * Load's callback replaces or extends mDataList depending on which of the two started it.
 */
package com.belvelio.home.clientmanage;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.Complain;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ComplainListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.client_list_fragment_view_1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerViewAdapter<Complain.DataBean.ComplainsBean> mRecyclerViewAdapter;
    private List<Complain.DataBean.ComplainsBean> mDataList = new ArrayList<>();
    /**
     * Last page that has been shown; refresh sets it to 1, and a successful load more adds one.
     */
    private int mCurrentPage = 1;
    private String mStoreId;
    private int mStaffType;

    @Override
    protected int getLayoutResID() {
        return R.layout.complain_list_fragment_layout;
    }

    @Override
    protected void afterInstanceView() {
        // Without arguments, the store id is taken from the logged-in user's info instead.
        Bundle bundle = getArguments();
        if (bundle!=null) {
            mStoreId = bundle.getString("storeId");
        }else {
            mStoreId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        }
        // mStaffType is 0 for USER_STAFF_LEAVE users and 1 otherwise, and it is sent with every
        // request.
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            mStaffType = 0;
        } else {
            mStaffType = 1;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Complain.DataBean.ComplainsBean>(mDataList, R.layout.complain_list_fragment_layout_2) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head_image);
                head.setImageURI(mDataList.get(position).getPUserIcon());
                holder.setText(R.id.staff_info_name, mDataList.get(position).getPUserNickname());
                holder.setText(R.id.describe, mDataList.get(position).getMemo());
                holder.setText(R.id.time, TimeUtil.formatTime1(mDataList.get(position).getComplainTime()));
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public void load(final boolean down) {
        // The staff id is read from the logged-in user at each request, not from the arguments.
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // A refresh asks for mCurrentPage (1) and a load more asks for mCurrentPage + 1. For
        // example, after a refresh and two successful load mores mCurrentPage is 3, so the next
        // load more requests page 4.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getComplainByStaffType(staffId, down ? mCurrentPage : mCurrentPage + 1, mStaffType, mStoreId)
                .compose(new Transformer<Complain>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Complain>(getActivity(), mSwipeToLoadLayout) {
                    @Override
                    public void onCall(Complain complain) {
                        // Data and its complaints list must both be non-null to count as a result.
                        // Otherwise the list is left alone, and the toast tells whether it was an
                        // empty first page or there are no more pages.
                        if (complain.getData() != null && complain.getData().getComplains() != null) {
                            if (down) {
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                mDataList.clear();
                                mDataList.addAll(complain.getData().getComplains());
                                // Load more is enabled again, and setting the adapter on the view
                                // again redraws the replaced list.
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                mDataList.addAll(complain.getData().getComplains());
                                mRecyclerViewAdapter.update(mDataList);
                                // Incremented only after a successful append, so a load more that
                                // returns nothing asks for the same page next time.
                                mCurrentPage++;
                            }
                        } else {
                            if (!down) {
                                showToast(getString(R.string.no_more_data));
                            } else {
                                showToast(getString(R.string.complain_list_fragment_text_1));
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; the counter advances only once that page has arrived.
        load(false);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        load(true);
    }
}
