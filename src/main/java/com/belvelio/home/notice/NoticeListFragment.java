/*
 * Fragment that lists notices of one message type in a RecyclerView inside a SwipeToLoadLayout,
 * fetching them page by page. afterInstanceView reads the type from the arguments, builds one
 * reusable request object and the adapter, and registers this fragment as the refresh and
 * load-more listener. onRefresh resets the page to 1 and replaces the list, while onLoadMore
 * advances the page and appends to it. The adapter and the response handler share mDataList, so
 * every change to the rows goes through that one list.
 */
package com.belvelio.home.notice;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.GetNoticeJson;
import com.belvelio.model.Notice;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.pic.preview.ImagePagerActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class NoticeListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private List<Notice.DataBean> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<Notice.DataBean> mRecyclerViewAdapter;
    /**
     * Page number sent with the next request; it starts at 1 and is reset to 1 on every refresh.
     */
    private int mCurrentPage = 1;
    private GetNoticeJson mGetNoticeJson;
    private String mUserId;
    /**
     * Used when the fragment gets no arguments, as with the all tab in NoticeHistoryActivity.
     */
    private int mMessageType = 2;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_notice_list;
    }

    @Override
    protected void afterInstanceView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but lack messageType, Bundle.getInt returns 0, which replaces the
            // default 2.
            mMessageType = bundle.getInt("messageType");
        }
        mUserId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // Built once and reused; load rewrites its page and type before each request.
        mGetNoticeJson = new GetNoticeJson(String.valueOf(mMessageType), mCurrentPage, mUserId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Notice.DataBean>(mDataList, R.layout.item_notice) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.title, mDataList.get(position).getTitle());
                holder.setText(R.id.content, mDataList.get(position).getMessage());
                SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.image);
                image.setImageURI(mDataList.get(position).getSnmessageurl());
                holder.setText(R.id.time, TimeUtil.formatTime1(mDataList.get(position).getSntime()));
                holder.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview screen takes a list, so the notice's single image becomes a
                        // one-element list, with the same URL used as mid, thumbnail and full
                        // image, and it opens at index 0.
                        ArrayList<WorkInfoImage> workInfoImages = new ArrayList<>();
                        WorkInfoImage workInfoImage = new WorkInfoImage();
                        workInfoImage.setMid(mDataList.get(position).getSnmessageurl());
                        workInfoImage.setThumbUrl(mDataList.get(position).getSnmessageurl());
                        workInfoImage.setUrl(mDataList.get(position).getSnmessageurl());
                        workInfoImages.add(workInfoImage);

                        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                        intent.putExtra("image_urls", workInfoImages);
                        intent.putExtra("image_index", 0);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        // Set only after both listeners are registered, so any refresh callback the layout fires
        // reaches onRefresh.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * down is true for a refresh and false for a load-more. It decides whether the response
     * replaces or extends mDataList, and which toast appears when the response has no data.
     */
    public void load(final boolean down) {
        // The request object is shared between calls, so page and type must be written here before
        // every request.
        mGetNoticeJson.setPage(mCurrentPage);
        mGetNoticeJson.setSnmessagetype(String.valueOf(mMessageType));
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getSendNoticeHistory(mGetNoticeJson)
                .compose(new Transformer<Notice>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Notice>(getActivity(), mSwipeToLoadLayout) {
                    @Override
                    public void onCall(Notice notice) {
                        if (notice.getData() != null) {
                            if (down) {
                                // Re-enabled on each refresh that returns data, so paging can
                                // continue from the new first page.
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                mDataList.clear();
                                mDataList.addAll(notice.getData());
                                // Setting the adapter again, rather than calling update, rebinds
                                // the RecyclerView to the replaced contents.
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                mDataList.addAll(notice.getData());
                                // Appending keeps the rows already shown; for example, after pages
                                // 1 and 2 of 10 rows each, the list holds 20.
                                mRecyclerViewAdapter.update(mDataList);
                            }
                        } else {
                            // A null data field leaves the list as it was and only shows a toast,
                            // with different text for an empty load-more and an empty refresh.
                            if (!down) {
                                showToast(getString(R.string.comment_null));
                            } else {
                                showToast(getString(R.string.request_null));
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Advanced before loading, so starting from page 1, two load-mores request page 2 and then
        // page 3.
        mCurrentPage += 1;
        load(false);
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so the response replaces the whole list instead of extending it.
        mCurrentPage = 1;
        load(true);
    }
}
