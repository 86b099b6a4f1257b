/*
 * Shows a paged list of a company's stores and, when a row is tapped, opens a follow-up screen
 * chosen by the "type" extra, passing the store's id along. afterInstanceView reads the extras,
 * builds the adapter over mStoreList, wires the swipe layout and switches it to refreshing.
 * onRefresh and onLoadMore both call load, which posts a FindStoreJson for mCompanyId and a page
 * number and fills mStoreList from the response. mCurrentPage is reset by onRefresh, zeroed by a
 * Company event and advanced only after a load-more returns data. The activity stays registered on
 * the event bus from afterInstanceView until onDestroy.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.inspect.InspectListActivity;
import com.belvelio.home.reportform.JournalActivity;
import com.belvelio.home.sign.SignInfoActivity;
import com.belvelio.model.Company;
import com.belvelio.model.FindStoreJson;
import com.belvelio.model.Store3;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StoreListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * mType is compared against fixed screen names on each tap, and mCompanyId is read at request
     * and click time, so a Company event changes both later requests and the extras passed on.
     */
    private String mType, mCompanyId, mStaffId;
    /**
     * The adapter is built over this same list instance, and load clears and refills it in place,
     * so the adapter keeps reading the current rows.
     */
    private List<Store3.DataBean> mStoreList = new ArrayList<>();
    private RecyclerViewAdapter<Store3.DataBean> mRecyclerViewAdapter;
    /**
     * Counts from 1 and holds the last page shown: a refresh requests this page and a load-more
     * the one after it.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void afterInstanceView() {
        // Registration must come before any Company event the activity should receive; the
        // matching unregister is in onDestroy.
        EventBusUtil.getDefault().register(this);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mCompanyId = intent.getStringExtra("companyId");
        // Rows are read from mStoreList by position at bind time, so each bind shows whatever the
        // list holds at that moment.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Store3.DataBean>(mStoreList, R.layout.adapter_store_list) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.mTVFShopName, mStoreList.get(position).getStoreName());
                holder.setText(R.id.mTVFAddress, mStoreList.get(position).getStoreAddress());
                // The label wraps the staff count in a fixed prefix and suffix, so a count of 5
                // gives 员工5人.
                holder.setText(R.id.mTVMemberCount, "员工" + mStoreList.get(position).getCount() + "人");
                SimpleDraweeView storeImg = (SimpleDraweeView) holder.findViewById(R.id.mIVStore);
                storeImg.setImageURI(mStoreList.get(position).getStoreDoorimage());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // reuses the intent this activity was started with, keeping its extras
                        if (mType.equals("CareActivity")) {
                            intent.setClass(getApplicationContext(), CareActivity.class);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                        } else if (mType.equals("ClientListActivity")) {
                            intent.setClass(getApplicationContext(), ClientListActivity.class);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                            intent.putExtra("companyId", mCompanyId);
                        } else if (mType.equals("CommentListActivity")) {
                            intent.setClass(getApplicationContext(), CommentListActivity.class);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                        } else if (mType.equals("MarketMainActivity")) {
                            intent.putExtra("companyId", mCompanyId);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                            intent.setClass(getApplicationContext(), MarketMainActivity.class);
                        } else if (mType.equals("ClientManageActivity")) {
                            intent.setClass(getApplicationContext(), ClientManageActivity.class);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                            intent.putExtra("companyId", mCompanyId);
                            // These three branches open the same screen and differ only in the int
                            // "type" extra 0, 1 or 2, which replaces the string "type" this
                            // activity read.
                            intent.putExtra("type", 0);
                        } else if (mType.equals("ClientManageActivity1")) {
                            intent.setClass(getApplicationContext(), ClientManageActivity.class);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                            intent.putExtra("companyId", mCompanyId);
                            intent.putExtra("type", 1);
                        } else if (mType.equals("ClientManageActivity2")) {
                            intent.setClass(getApplicationContext(), ClientManageActivity.class);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                            intent.putExtra("companyId", mCompanyId);
                            intent.putExtra("type", 2);
                        } else if (mType.equals("JournalActivity")) {
                            intent.setClass(getApplicationContext(), JournalActivity.class);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                            intent.putExtra("companyId", mCompanyId);
                        } else if (mType.equals("SignInfoActivity")) {
                            intent.setClass(getApplicationContext(), SignInfoActivity.class);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                            // This destination gets the store name instead of the company id.
                            intent.putExtra("storeName", mStoreList.get(position).getStoreName());
                        } else if (mType.equals("InspectListActivity")) {
                            intent.setClass(getApplicationContext(), InspectListActivity.class);
                            intent.putExtra("companyId", mCompanyId);
                            intent.putExtra("storeId", String.valueOf(mStoreList.get(position).getId()));
                        }
                        // When mType matches no branch, the intent keeps the component it was
                        // delivered with, and that is what gets started.
                        startActivity(intent);
                    }
                });
            }
        };
        mStaffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // Both listeners are set before refreshing is switched on, so the refresh started below
        // has a receiver.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        // load is not called directly here; the first page depends on this refreshing state
        // reaching onRefresh.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * This only switches the company, empties the list and resets the page count. The next refresh
     * or load-more fetches the new company's stores, and nothing is reloaded here.
     */
    @Subscribe
    public void onEvent(Company.DataBean event) {
        // The numeric company id is stored as a string, the same form as the companyId extra read
        // at startup.
        mCompanyId = String.valueOf(event.getCompanyId());
        mStoreList.clear();
        // With the page at 0, a load-more requests page 0 + 1 = 1, and a refresh resets it to 1
        // first, so either way the first page is fetched again.
        mCurrentPage = 0;
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * When down is true, the list is replaced with the result (refresh). When it is false, the
     * result is appended (load-more). The request uses the current mCompanyId and mCurrentPage,
     * or the page after it on load-more.
     */
    public void load(final boolean down) {
        // A refresh with mCurrentPage 1 requests page 1; a load-more with mCurrentPage 2 requests
        // page 3, and mCurrentPage becomes 3 only in onCall once that page arrives.
        FindStoreJson findStoreJson = new FindStoreJson(mCompanyId, down ? mCurrentPage : mCurrentPage + 1);
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStoreListByCompany(findStoreJson).compose(new Transformer<Store3>().iOMainNoProgress(this)).subscribe(new AbstractTokenObserver<Store3>(this, mSwipeToLoadLayout) {
            @Override
            public void onCall(Store3 store3) {
                // A null data field counts as no result and leaves the list untouched; a non-null
                // but empty page takes the normal branches, so a refresh empties the list and a
                // load-more still advances mCurrentPage.
                if (store3.getData() != null) {
                    if (down) {
                        // Each refresh that returns data turns load-more back on.
                        mSwipeToLoadLayout.setLoadMoreEnabled(true);
                        mStoreList.clear();
                        mStoreList.addAll(store3.getData());
                        // Setting the adapter again makes the RecyclerView drop its current row
                        // views and bind every row from the refilled list.
                        mRecyclerView.setAdapter(mRecyclerViewAdapter);
                    } else {
                        // The counter moves only here, after the page has arrived, so a load-more
                        // that never reaches onCall leaves it unchanged and the next attempt asks
                        // for the same page.
                        mCurrentPage++;
                        mStoreList.addAll(store3.getData());
                        mRecyclerViewAdapter.update(mStoreList);
                    }
                } else {
                    if (!down) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        showToast(getString(R.string.no_data));
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced when the requested page arrives and is 1-based. After a
        // refresh and two load-mores, page 3 is requested.
        load(false);
    }

    @Override
    public void onRefresh() {
        // Resetting before load makes every refresh start from page 1, whatever load-mores or
        // company switches came before.
        mCurrentPage = 1;
        load(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops Company events from reaching an activity that is being destroyed.
        EventBusUtil.getDefault().unregister(this);
    }
}
