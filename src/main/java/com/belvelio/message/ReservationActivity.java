/*
 * Shows a paged list of reservation notices for the signed-in staff member, fetched from a list
 * endpoint one page number at a time. afterInstanceView wires the adapter to the shared mDataList
 * and registers the activity for refresh and load-more. onRefresh and onLoadMore only set
 * mCurrentPage and hand off to load, whose callback either replaces or extends mDataList.
 * mLoadedPage advances only when a page actually returns data, and onLoadMore builds the next page
 * number from it.
 */
package com.belvelio.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Notice;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

/*
消息 -> 预约
 */
public class ReservationActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerViewAdapter<Notice.DataBean> mRecyclerViewAdapter;
    private List<Notice.DataBean> mDataList = new ArrayList<>();
    /**
     * Page to request next. onRefresh resets it to 1 and onLoadMore sets it to the page after the
     * last one loaded before calling load(), because load() reads it when it builds the request.
     */
    private int mCurrentPage = 1;
    /**
     * Last page whose request returned data.
     */
    private int mLoadedPage = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_reservation;
    }

    @Override
    protected void afterInstanceView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter reads rows straight from mDataList, the same list load() clears and appends
        // to, so every data change goes through that field.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Notice.DataBean>(mDataList, R.layout.item_reservation_message) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                TextView status = (TextView) holder.findViewById(R.id.status);
                holder.setText(R.id.serverName, mDataList.get(position).getProductname());
                SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.image);
                image.setImageURI(mDataList.get(position).getSnmessageurl());
                holder.setText(R.id.time, TimeUtil.formatTime1(mDataList.get(position).getSntime()));
                holder.setText(R.id.reservationTime, getString(R.string.reservation_time_colon) + TimeUtil.formatTime4(mDataList.get(position).getServertime()));
                // An empty or null nickname becomes "", so the row shows the attendant label with
                // nothing after it rather than the text "null".
                holder.setText(R.id.attendantName, getString(R.string.attendant) + (TextUtils.isEmpty(mDataList.get(position).getUsernickname()) ? "" : mDataList.get(position).getUsernickname()));
                Notice.DataBean dataBean = mDataList.get(position);
                // Only an order status equal to "2" shows the cancel text; null or any other
                // value, for example "1", falls to the unpaid text. The null check comes first so
                // equals is never called on null.
                if (dataBean.getOrderstatus() != null && dataBean.getOrderstatus().equals("2")) {
                    status.setText(R.string.cancel);
                } else {
                    status.setText(R.string.unpaid);
                }
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        // Listeners are registered before refreshing starts; no direct load() call is made here,
        // so the first page depends on this refresh reaching onRefresh.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public void load(final boolean down) {
        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // The page is captured when the request is built so the callback records the page that was
        // actually sent, even if mCurrentPage changes before the response arrives.
        final int page = mCurrentPage;
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getNoticeList(userId, "3", mCurrentPage).compose(new Transformer<Notice>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Notice>(this, mSwipeToLoadLayout) {
            @Override
            public void onCall(Notice notice) {
                if (notice.getData() != null) {
                    // Example: after pages 1 and 2 load, mLoadedPage is 2 and load-more asks for
                    // page 3; if page 3 returns null data this line is skipped, mLoadedPage stays
                    // 2 and the next load-more asks for page 3 again.
                    mLoadedPage = page;
                    if (down) {
                        mSwipeToLoadLayout.setLoadMoreEnabled(true);
                        // A refresh replaces the whole list, and setting the adapter again makes
                        // the RecyclerView rebind from scratch; load-more instead appends and
                        // calls update.
                        mDataList.clear();
                        mDataList.addAll(notice.getData());
                        mRecyclerView.setAdapter(mRecyclerViewAdapter);
                    } else {
                        mDataList.addAll(notice.getData());
                        mRecyclerViewAdapter.update(mDataList);
                    }
                } else {
                    // Null data is reported by direction: a failed load-more shows the overtime
                    // message, an empty refresh shows the no-data message, and mDataList is left
                    // unchanged in both cases.
                    if (!down) {
                        showToast(getString(R.string.load_overtime));
                    } else {
                        showToast(getString(R.string.no_data));
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Derives the next page from the last one that returned data, not from mCurrentPage, so a
        // page that came back empty is requested again.
        mCurrentPage = mLoadedPage + 1;
        load(false);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1; mLoadedPage changes only if that page returns data.
        mCurrentPage = 1;
        load(true);
    }
}
