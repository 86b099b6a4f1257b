/*
 * Lists members for care follow-up in four categories chosen from a tab bar, with paging, and
 * opens RemindActivity for a selected member. Tab changes are not applied directly. The tab
 * listener posts a RefreshPosition on the EventBus, and onEvent, subscribed from init until
 * onDestroy, sets mState, empties the list and starts a refresh. onRefresh and onLoadMore call
 * load, which requests the page for mState and then replaces or appends to mDataList. mState also
 * chooses each row's icon and is passed on to RemindActivity.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.MemberInfo1;
import com.belvelio.model.MemberJson;
import com.belvelio.model.RefreshPosition;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CareFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipe)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_bar)
    RadioGroup mRadioGroup;
    private RecyclerViewAdapter<MemberInfo1.DataBean> mRecyclerViewAdapter;
    private List<MemberInfo1.DataBean> mDataList = new ArrayList<>();
    /**
     * One-based index of the last page loaded. onRefresh and onEvent reset it to 1, and each
     * successful load-more adds one.
     */
    private int mCurrentPage = 1;
    /**
     * Current category, 1 to 4, matching the RefreshPosition posted for the warn, concern,
     * activity and manual tabs. It starts at 1 and is sent as the request status.
     */
    private int mState = 1;
    private String mStaffId;
    private String mStoreId;

    @Override
    protected int getLayoutResID() {
        return R.layout.care_fragment_layout;
    }

    @Override
    protected void afterInstanceView() {
        init();
    }

    /**
     * Registers for EventBus events before the tab listener below can post any. It then reads the
     * arguments and sets up the list, the swipe listeners and the tab listener. If there are no
     * arguments, mStaffId and mStoreId stay null.
     */
    public void init() {
        EventBusUtil.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStaffId = bundle.getString("staffId");
            mStoreId = bundle.getString("storeId");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<MemberInfo1.DataBean>(mDataList, R.layout.care_fragment_layout_2) {

            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                // Builds the display name. When both nickname and memo are present they are joined
                // by "|", so nickname "A" and memo "B" give "A|B". Otherwise whichever one is
                // non-empty is used, and if both are empty the name is empty.
                String name = "";
                if (TextUtils.isEmpty(mDataList.get(position).getNickName())) {
                    if (!TextUtils.isEmpty(mDataList.get(position).getMemo())) {
                        name = mDataList.get(position).getMemo();

                    } else {
                        name = "";
                    }
                } else {
                    if (TextUtils.isEmpty(mDataList.get(position).getMemo())) {
                        name = mDataList.get(position).getNickName();
                    } else {
                        name = mDataList.get(position).getNickName() + "|" + mDataList.get(position).getMemo();
                    }
                }

                holder.setText(R.id.name, name);
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                head.setImageURI(mDataList.get(position).getUserIcon());
                ImageView type = (ImageView) holder.findViewById(R.id.level);
                // The level icon comes from mState, the category currently shown, not from the
                // row's data, so all rows share the same icon.
                if (mState == 1) {
                    type.setImageDrawable(getResources().getDrawable(R.mipmap.care_fragment_icon_1));
                } else if (mState == 2) {
                    type.setImageDrawable(getResources().getDrawable(R.mipmap.care_fragment_icon_2));
                } else if (mState == 3) {
                    type.setImageDrawable(getResources().getDrawable(R.mipmap.care_fragment_icon_3));
                } else if (mState == 4) {
                    type.setImageDrawable(getResources().getDrawable(R.mipmap.care_fragment_icon_4));
                }
                // Opens RemindActivity with this member's nickname, icon and id (converted to a
                // string), plus the staff id, the store id and the current category.
                holder.findViewById(R.id.care).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), RemindActivity.class);
                        intent.putExtra("name", mDataList.get(position).getNickName());
                        intent.putExtra("icon", mDataList.get(position).getUserIcon());
                        intent.putExtra("id", String.valueOf(mDataList.get(position).getId()));
                        intent.putExtra("staffId", mStaffId);
                        intent.putExtra("storeId", mStoreId);
                        intent.putExtra("state", mState);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        mSwipeToLoadLayout.setRefreshing(true);
        // Each tab maps to a category (warn 1, concern 2, activity 3, manual 4), which takes
        // effect through onEvent.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_warn) {
                    EventBusUtil.getDefault().post(new RefreshPosition(1));
                } else if (checkedId == R.id.rb_concern) {
                    EventBusUtil.getDefault().post(new RefreshPosition(2));
                } else if (checkedId == R.id.rb_activity) {
                    EventBusUtil.getDefault().post(new RefreshPosition(3));
                } else if (checkedId == R.id.rb_manual) {
                    EventBusUtil.getDefault().post(new RefreshPosition(4));
                }
            }
        });
    }

    /**
     * Builds the paged request. The index is mCurrentPage for a refresh and mCurrentPage + 1 for a
     * load-more. A logged-in user at level USER_STAFF_LEAVE is filtered by staff id, and every
     * other level by store id.
     */
    public void load(final boolean down) {
        MemberJson memberJson = new MemberJson();
        memberJson.setIndex(down ? mCurrentPage : mCurrentPage + 1);
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            memberJson.setStaffId(mStaffId);
        } else {
            memberJson.setStoreId(mStoreId);
        }
        memberJson.setStatus(mState);
        memberJson.setIsPage(1);
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getRemindMember(memberJson)
                .compose(new Transformer<MemberInfo1>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<MemberInfo1>(getActivity(), mSwipeToLoadLayout) {
                    @Override
                    public void onCall(MemberInfo1 memberInfo) {
                        // Any non-null data counts as success, including an empty list. When data
                        // is null, a toast shows no_more_data for a load-more or
                        // care_fragment_text_1 for a refresh, and the list and page stay
                        // unchanged.
                        if (memberInfo.getData() != null) {
                            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                            if (down) {
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                mDataList.clear();
                                mDataList.addAll(memberInfo.getData());
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                // Incremented only after a successful load-more. For example, from
                                // page 2 this request asked for page 3, and mCurrentPage now
                                // becomes 3.
                                mCurrentPage++;
                                mDataList.addAll(memberInfo.getData());
                                mRecyclerViewAdapter.update(mDataList);
                            }
                        } else {
                            if (!down) {
                                showToast(getString(R.string.no_more_data));
                            } else {
                                showToast(getString(R.string.care_fragment_text_1));
                            }
                        }
                    }
                });
    }

    /**
     * Switches category. The list is cleared and redrawn before the refresh so that the old
     * category's rows are not shown with the new category's icon while the new page loads.
     */
    @Subscribe
    public void onEvent(RefreshPosition position) {
        mState = position.getPosition();
        mCurrentPage = 1;
        mDataList.clear();
        mRecyclerViewAdapter.update(mDataList);
        mSwipeToLoadLayout.setRefreshing(true);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the bus stops delivering RefreshPosition events to
        // this fragment once it is destroyed.
        EventBusUtil.getDefault().unregister(this);
    }
}
