/*
 * Shows a paged, pull-to-refresh list of members fetched from the server, and opens a member
 * screen when a row is tapped. init reads the staff, store and company ids from the fragment
 * arguments, wires the adapter to mDataList, registers this fragment as the swipe layout's
 * listener and puts the layout into the refreshing state. onRefresh and onLoadMore set the page
 * counter and then call load. Load's callback either replaces mDataList (refresh) or appends to it
 * (load more). The adapter, the row click handler and load all read and write the same mDataList.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.MemberInfo1;
import com.belvelio.model.MemberJson;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ClientListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.client_list_fragment_view_1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private String mStaffId;
    private String mStoreId;
    private String mCompanyId;
    /**
     * Built once in init over mDataList; it is reattached to the view after a refresh and given
     * the grown list after a load more.
     */
    private RecyclerViewAdapter<MemberInfo1.DataBean> mRecyclerViewAdapter;
    /**
     * Backing list shared with the adapter; load clears and refills it on refresh and appends to
     * it on load more.
     */
    private List<MemberInfo1.DataBean> mDataList = new ArrayList<>();
    /**
     * Page index sent to the server, starting at 1. onRefresh resets it to 1 and onLoadMore sets
     * it to one past the last page loaded before each request.
     */
    private int mCurrentPage = 1;
    // Last page whose data was shown; 0 until the first page arrives.
    private int mLoadedPage = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.client_list_fragment_layout;
    }

    @Override
    protected void afterInstanceView() {
        init();
    }

    /**
     * Touches mRecyclerView and mSwipeToLoadLayout, so the views must already be bound when it
     * runs. If there are no arguments, the three ids stay null and are passed on as null to the
     * request and to MemberActivity.
     */
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStaffId = bundle.getString("staffId");
            mStoreId = bundle.getString("storeId");
            mCompanyId = bundle.getString("companyId");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<MemberInfo1.DataBean>(mDataList, R.layout.client_list_fragment_layout_2) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                // nickname and memo joined by "|", or whichever of them is present
                holder.setText(R.id.staff_info_name, TextUtils.isEmpty(mDataList.get(position).getNickName()) ? TextUtils.isEmpty(mDataList.get(position).getMemo()) ? "" : mDataList.get(position).getMemo() : TextUtils.isEmpty(mDataList.get(position).getMemo()) ? mDataList.get(position).getNickName() : mDataList.get(position).getNickName() + "|" + mDataList.get(position).getMemo());
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head_image);
                head.setImageURI(mDataList.get(position).getUserIcon());
                // The click uses the position captured when the row was bound. It sends the member
                // id as a string together with the three ids taken from the arguments.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        intent.putExtra("userId", String.valueOf(mDataList.get(position).getId()));
                        intent.putExtra("staffId", mStaffId);
                        intent.putExtra("storeId", mStoreId);
                        intent.putExtra("companyId", mCompanyId);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        // init never calls load itself; the first page depends on this refreshing state reaching
        // onRefresh.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * down is true for a refresh and false for a load more. USER_STAFF_LEAVE users are filtered by
     * staff id and all others by store id; only one of the two is set on the request.
     */
    public void load(final boolean down) {
        MemberJson memberJson = new MemberJson();
        memberJson.setIndex(mCurrentPage);
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            memberJson.setStaffId(mStaffId);
        } else {
            memberJson.setStoreId(mStoreId);
        }
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getMemberList(memberJson)
                .compose(new Transformer<MemberInfo1>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<MemberInfo1>(getActivity(), mSwipeToLoadLayout) {
                    @Override
                    public void onCall(MemberInfo1 memberInfo1) {
                        if (memberInfo1.getData() != null) {
                            // mLoadedPage advances only when data comes back. For example, if page
                            // 2 returns null data, mLoadedPage stays 1 and the next onLoadMore
                            // asks for page 2 again.
                            mLoadedPage = mCurrentPage;
                            if (down) {
                                // Load more is enabled again after a refresh. Setting the adapter
                                // on the view again redraws the whole replaced list.
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                mDataList.clear();
                                mDataList.addAll(memberInfo1.getData());
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                mDataList.addAll(memberInfo1.getData());
                                // Only the load more path keeps earlier rows; the new page is
                                // appended and the adapter is handed the grown list.
                                mRecyclerViewAdapter.update(mDataList);
                            }
                        } else {
                            // Null data leaves the list unchanged. The toast says there is no more
                            // data for a load more, and shows the empty-list message for a
                            // refresh.
                            if (!down) {
                                showToast(getString(R.string.no_more_data));
                            } else {
                                showToast(getString(R.string.client_list_fragment_text_1));
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Set before the request, so a list showing page 1 asks for page 2.
        mCurrentPage = mLoadedPage + 1;
        load(false);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        load(true);
    }
}
