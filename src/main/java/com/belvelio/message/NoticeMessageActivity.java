/*
 * Lists notice messages of one type for the current user, read page by page from the local message
 * table through MessageManager. Pull-to-refresh reloads the first page and load-more appends the
 * next one. The type comes from the messageType extra, defaulting to 2, and type 8 switches the
 * title. load is reached only through the onRefresh and onLoadMore callbacks, which set
 * mCurrentPage before calling it. Tapping a row's image opens the image pager on that single
 * image.
 */
package com.belvelio.message;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.base.BaseActivity;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.pic.preview.ImagePagerActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.MessageManager;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NoticeMessageActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_more_swipe_refresh_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private List<ChatMessageAttr> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<ChatMessageAttr> mRecyclerViewAdapter;
    private String mUserId;
    /**
     * Page number sent to loadMessage, starting at 1; reset to 1 on refresh and advanced before
     * each load-more.
     */
    private int mCurrentPage = 1;
    private int mMessageType = 2;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected void afterInstanceView() {
        mMessageType = getIntent().getIntExtra("messageType", 2);
        if (mMessageType == 8) {
            mTitleBar.setTitle(getString(R.string.ReviewNotification));
        }
        mUserId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<ChatMessageAttr>(mDataList, R.layout.notice_message_item) {
            @Override
            public void onBindViewHolder(final MyViewHolder holder, final int position) {
                holder.setText(R.id.name, mDataList.get(position).getTitle());
                holder.setText(R.id.content, mDataList.get(position).getMessageContent());
                SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.imageview);
                image.setImageURI(mDataList.get(position).getMessageUrl());
                holder.setText(R.id.time, TimeUtil.formatTime1(mDataList.get(position).getMessageTime()));
                holder.findViewById(R.id.imageview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager takes a list of WorkInfoImage, so the one message URL is
                        // wrapped as mid, thumbnail and full URL.
                        ArrayList<WorkInfoImage> workInfoImages = new ArrayList<>();
                        WorkInfoImage workInfoImage = new WorkInfoImage();
                        workInfoImage.setMid(mDataList.get(position).getMessageUrl());
                        workInfoImage.setThumbUrl(mDataList.get(position).getMessageUrl());
                        workInfoImage.setUrl(mDataList.get(position).getMessageUrl());
                        workInfoImages.add(workInfoImage);
                        Intent intent = new Intent(getApplicationContext(), ImagePagerActivity.class);
                        intent.putExtra("image_urls", workInfoImages);
                        // the pager only holds this one image
                        intent.putExtra("image_index", 0);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        // No direct load call is made here; the first page is expected through onRefresh once the
        // layout is refreshing.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public void load(boolean down) {
        HashMap<String, String> andMap = new HashMap<>();
        // The map keys are the owner user id and type columns, so only this user's messages of
        // mMessageType are read for the page.
        andMap.put(DBConfig.DB_MESSAGE_OWNER_USERID, mUserId);
        andMap.put(DBConfig.DB_SINGLE_MESSAGE_Type, String.valueOf(mMessageType));
        List<ChatMessageAttr> tempList = MessageManager.newInstance().loadMessage(DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR, andMap, null, mCurrentPage);
        if (tempList != null && tempList.size() > 0) {
            // Reverses the page as returned by loadMessage before it is shown or appended.
            Collections.reverse(tempList);
            // A refresh replaces the data and re-enables load-more; setting the same adapter again
            // makes the RecyclerView rebind every row.
            if (down) {
                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                mDataList.clear();
                mDataList.addAll(tempList);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
            } else {
                // Load-more appends the reversed page after the rows already shown; page 2 follows
                // page 1.
                mDataList.addAll(tempList);
                mRecyclerViewAdapter.update(mDataList);
            }
        } else if (!down) {
            showToast(getString(R.string.toast_no_further_information));
        } else {
            showToast(getString(R.string.toast_no_notice));
        }
        // Runs on every path so the refresh or load-more indicator always stops.
        mSwipeToLoadLayout.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        load(false);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        load(true);
    }
}
