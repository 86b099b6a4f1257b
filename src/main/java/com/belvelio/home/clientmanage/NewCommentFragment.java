/*
 * Shows a paged list of comments for the logged-in staff member in a RecyclerView, with
 * pull-to-refresh and load-more. afterInstanceView picks the store id and staff type, builds an
 * adapter over mDataList and registers this fragment as both the refresh and load-more listener.
 * Both callbacks go through load, which fetches one page and either replaces or extends mDataList.
 * The adapter's rows and the load callback share mDataList.
 */
package com.belvelio.home.clientmanage;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.Comment;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.CommontActUtil;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.R2;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class NewCommentFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private List<Comment.DataBean.CommentsBean> mDataList = new ArrayList<>();
    /**
     * Page numbers start at 1. Refresh resets to 1, and load-more advances it once the next page arrives.
     */
    private int mCurrentPage = 1;
    private RecyclerViewAdapter<Comment.DataBean.CommentsBean> mRecyclerViewAdapter;
    private int mStaffType; //老板或是员工
    /**
     * Taken from the fragment arguments when they exist, otherwise from the logged-in user's info.
     */
    private String mStoreId;

    @Override
    protected int getLayoutResID() {
        return R.layout.new_comment_fragment_layout;
    }

    @Override
    protected void afterInstanceView() {
        Bundle bundle = getArguments();
        // A Bundle without storeId still takes this branch and leaves mStoreId null.
        if (bundle != null) {
            mStoreId = bundle.getString("storeId");
        } else {
            mStoreId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        }
        // 1：老板，0：员工
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            mStaffType = 0;
        } else {
            mStaffType = 1;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Comment.DataBean.CommentsBean>(mDataList, R.layout.new_comment_fragment_layout_2) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                // 更新头像
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.mHead);
                // Rows read the fragment's mDataList directly by position.
                head.setImageURI(mDataList.get(position).getUserIcon());
                holder.setText(R.id.mName, mDataList.get(position).getUserNickname());
                holder.setText(R.id.content, mDataList.get(position).getContent());
                holder.setText(R.id.time, TimeUtil.formatTime1(mDataList.get(position).getCommentTime()));
                ImageView star = (ImageView) holder.findViewById(R.id.star);
                CommontActUtil.setStarsBg(getActivity().getApplicationContext(), String.valueOf(mDataList.get(position).getCommentStar()), star);
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * 获取评论
     */
    public void load(final boolean down) {
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // Refresh always asks for page 1, and load-more asks for the page after the last one
        // loaded. With mCurrentPage 3, load-more requests page 4 and stores 4 only if data comes
        // back.
        final int page = down ? 1 : mCurrentPage + 1;
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getCommentByStaffType("STAFF", staffId, page, mStaffType, mStoreId)
                .compose(new Transformer<Comment>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Comment>(getActivity(), mSwipeToLoadLayout) {
                    @Override
                    public void onCall(Comment comment) {
                        // With no data, the list is left as it is and only a toast is shown. After
                        // load-more, mCurrentPage is not advanced in that case.
                        if (comment.getData() != null && comment.getData().getComments() != null) {
                            mCurrentPage = page;
                            if (down) {
                                // Refresh turns load-more back on, replaces the rows and
                                // reattaches the adapter, so the list redraws from the first row.
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                mDataList.clear();
                                mDataList.addAll(comment.getData().getComments());
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                // Load-more appends the new page after the existing rows and hands
                                // the grown list to the adapter.
                                mDataList.addAll(comment.getData().getComments());
                                mRecyclerViewAdapter.update(mDataList);
                            }
                        } else {
                            if (!down) {
                                showToast(getString(R.string.no_more_data));
                            } else {
                                showToast(getString(R.string.new_comment_fragment_text_1));
                            }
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
        // Resetting here as well as in load keeps the next load-more at page 2, even if this
        // refresh returns no data.
        mCurrentPage = 1;
        load(true);
    }
}
