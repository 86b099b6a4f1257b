package com.belvelio.module.presidentmailbox;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout;
import com.belvelio.bean.IsReadNotification;
import com.belvelio.bean.SuggestionListEntity;
import com.belvelio.global.base.BaseActivity;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.net.api.ServiceAPI;
import com.belvelio.staff.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of suggestions, 10 items per page. Pull-to-refresh reloads from page 1 and load-more
 * bumps mCurrentPage; a detail screen can ask for the next page through the event bus.
 */
public class SuggestionListActivity extends BaseActivity {


    RecyclerView mRecyclerView;

    private RecyclerViewAdapter<SuggestionListEntity.DataBean.ListBean> mRecyclerViewAdapter;

    MySmartRefreshLayout mSwipeToLoadLayout;

    private int mCurrentPage = 1;

    List<SuggestionListEntity.DataBean.ListBean> mDataList = new ArrayList<>();

    boolean needNotifyDetail = false;

    @Override
    protected void afterInstanceView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeToLoadLayout = (MySmartRefreshLayout) findViewById(R.id.swipetoload);
        // Registered here so Event receives IsReadNotification posts; onDestroy unregisters it.
        EventBusUtil.getDefault().register(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<SuggestionListEntity.DataBean.ListBean>(mDataList, R.layout.item_suggestion_list) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                SuggestionListEntity.DataBean.ListBean listBean = mDataList.get(position);
                holder.setText(R.id.title, listBean.getTitle())
                        .setText(R.id.tv_store_name, "(" + listBean.getFromStoreName() + ")")
                        .setText(R.id.tv_saff_name, listBean.getFromSaffName())
                        .setText(R.id.tv_createDate, listBean.getCreatedDate())
                        .setText(R.id.content, listBean.getContent());

                // Store and staff names are shown only when the user id equals "3"; otherwise both
                // views are hidden.
                if (!DataHelper.INSTANCE.getUserId().equals("3")) {
                    holder.findViewById(R.id.tv_store_name).setVisibility(View.GONE);
                    holder.findViewById(R.id.tv_saff_name).setVisibility(View.GONE);
                }
                View viewById = holder.findViewById(R.id.view_read);

                // Unread items (isAlreayRead == 0) show the marker. INVISIBLE rather than GONE
                // keeps the row layout from shifting.
                if (listBean.getIsAlreayRead() == 0) {
                    viewById.setVisibility(View.VISIBLE);
                } else {
                    viewById.setVisibility(View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SuggestionListActivity.this, SuggestionDetailActivity.class);
                        // The whole loaded list, the tapped position and the current page go to
                        // the detail screen, so it can page onward from where this list stopped.
                        intent.putExtra("data", (ArrayList) mDataList);
                        intent.putExtra("pos", position);
                        intent.putExtra("dataCurrentPage", mCurrentPage);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.initRefreshLoadMore(this);
        mSwipeToLoadLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage++;
                load(true);
                mCurrentPage--;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                load(true);
            }
        });
        mSwipeToLoadLayout.autoRefresh();

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_qa_list;
    }


    /**
     * down == true replaces the list and false appends a page. Null data or a null list only shows
     * a toast, while an empty list counts as success. Example: with mCurrentPage 3 the request
     * asks for page "3", size "10".
     */
    public void load(final boolean down) {
        final int page = mCurrentPage;
        RetrofitManageHelp.getAPI(ServiceAPI.class).getSuggestionList(page + "", "10", DataHelper.INSTANCE.getUserId()).compose(
                new Transformer<SuggestionListEntity>().iOMainNoProgress(SuggestionListActivity.this)
        ).subscribe(new AbstractTokenObserver<SuggestionListEntity>(SuggestionListActivity.this, mSwipeToLoadLayout) {

            @Override
            public void onCall(SuggestionListEntity suggestionListEntity) {
                if (suggestionListEntity.getData() != null && suggestionListEntity.getData().getList() != null) {
                    mCurrentPage = page;
                    if (down) {
                        mDataList.clear();
                        mDataList.addAll(suggestionListEntity.getData().getList());
                        mRecyclerViewAdapter.update(mDataList);
                    } else {
                        mDataList.addAll(suggestionListEntity.getData().getList());
                        mRecyclerViewAdapter.update(mDataList);
                        // Set only by an Event with position -1. It is cleared after one post, so
                        // later appends do not push the list to the detail screen again.
                        if (needNotifyDetail) {
                            EventBusUtil.getDefault().post(mDataList);
                            needNotifyDetail = false;
                        }

                    }
                } else {
                    if (!down) {
                        showToast(getString(R.string.pull_next_no_data));
                    } else {
                        showToast(getString(R.string.no_data));
                    }
                }
            }
        });
    }


    /**
     * 切换未读 已读 状态
     */
    public void changeSuggestionStatus(String pos) {
        RetrofitManageHelp.getAPI(ServiceAPI.class).changeSuggestionStatusNew(pos, DataHelper.INSTANCE.getUserId() + "").compose(
                new Transformer<BaseModel>().iOMainHasProgress(SuggestionListActivity.this, mFragmentManager)
        ).subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager, false) {


            @Override
            public void onCall(BaseModel baseModel) {
                // Reloads from page 1 so the read markers match the server; rows past the first
                // page are dropped until loaded again.
                mCurrentPage = 1;
                load(true);  //需要刷新
            }
        });
    }


    /**
     * Position -1 is a load-more request from the detail screen. Any other value must be a valid
     * index into mDataList.
     */
    @Subscribe
    public void Event(IsReadNotification notification) {
        //修改未读 已读状态
        if (notification.getPostion() == -1) { //详情页返回不用管调用接口
            //加载更多
            mCurrentPage++;
            needNotifyDetail = true;
            load(false);
            mCurrentPage--;
            return;
        }
        changeSuggestionStatus(mDataList.get(notification.getPostion()).getContentId() + "");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }
}
