/*
 * Shows a paged list of companies for the signed-in staff member, filtered by a city and a mark
 * chosen in CityListActivity. Requests go through load, which is reached only from onRefresh
 * (first page, replacing the list) and onLoadMore (next page, appended). The title bar opens
 * CityListActivity without waiting for a result, so the city arrives as a CityEvent over EventBus;
 * onEvent then clears the list and restarts refreshing. A tapped company is either returned to the
 * caller or opened in StoreListActivity, depending on the selectCompany extra.
 */
package com.belvelio.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.clientmanage.StoreListActivity;
import com.belvelio.model.Company;
import com.belvelio.model.eventbus.CityEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc  公司列表
 */
public class CompanyListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout                   mSwipeToLoadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView                        mRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar                            mTitleBar;
    @BindView(R.id.tip)
    TextView                            mTip;
    private List<Company.DataBean>      mCompanies           = new ArrayList<>();
    private RecyclerViewAdapter<Company.DataBean> mRecyclerViewAdapter;
    /**
     * Pages are 1-based. onRefresh resets to 1, and load more requests the next page and increments
     * only once that page has arrived.
     */
    private int                         mCurrentPage         = 1;
    /**
     * Read from the "selectCompany" extra; when true a tap returns the company, otherwise it opens
     * that company's stores.
     */
    private boolean                     mSelectCompany       = false;
    /**
     * City filter sent with each request; null until the first CityEvent arrives.
     */
    private String                      mCityID;
    /**
     * Mark from the last CityEvent, sent with each request: 0 when the city came from the current
     * location, 1 when it was picked from the list, and 1 before any event.
     */
    private int                         mMark                = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void afterInstanceView() {
        // Registered first so a CityEvent posted while this screen is open reaches onEvent;
        // unregistered in onDestroy.
        EventBusUtil.getDefault().register(this);
        mSelectCompany = this.getIntent().getBooleanExtra("selectCompany", false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Company.DataBean>(mCompanies, R.layout.adapter_company_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.company_name, mCompanies.get(position).getCompanyName());
                // Each count is framed by string resources, e.g. brand_num, then the number, then
                // brand.
                holder.setText(R.id.tv_brand, getString(R.string.brand_num) + mCompanies.get(position).getBrandNum() + getString(R.string.brand));
                holder.setText(R.id.tv_store, getString(R.string.store_num) + mCompanies.get(position).getStoreNum() + getString(R.string.store));
                holder.setText(R.id.tv_people, getString(R.string.worker_number) + mCompanies.get(position).getStaffNum() + getString(R.string.person));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mSelectCompany) {
                            // Only the ID and name are copied into a fresh bean, which is posted
                            // on EventBus and also returned under "company" inside the "data"
                            // Bundle.
                            Company.DataBean companyResult = new Company.DataBean();
                            companyResult.setCompanyId(mCompanies.get(position).getCompanyId());
                            companyResult.setCompanyName(mCompanies.get(position).getCompanyName());
                            EventBus.getDefault().post(companyResult);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("company", companyResult);
                            intent.putExtra("data", bundle);
                            CompanyListActivity.this.setResult(RESULT_OK, intent);
                            CompanyListActivity.this.finish();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), StoreListActivity.class);
                            // The "type" extra this screen was started with is passed on
                            // unchanged.
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            intent.putExtra("companyId", String.valueOf(mDataList.get(position).getCompanyId()));
                            CompanyListActivity.this.startActivity(intent);
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        // No direct load() call is made in this method; requests are reached only through
        // onRefresh and onLoadMore, so the first page depends on the refreshing state set here.
        mSwipeToLoadLayout.setRefreshing(true);
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without asking for a result, so the chosen city comes back only as the
                // CityEvent handled by onEvent.
                Intent intent = new Intent(getApplicationContext(), CityListActivity.class);
                CompanyListActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Desc EventBus订阅城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent cityEvent) {
        // Example: a pick from the list arrives with mark 1. The list is emptied, the page is
        // reset to 1, and refreshing restarts, so the next request uses the new city and mark.
        mCityID = cityEvent.getCityId();
        mTitleBar.setRightTitle(cityEvent.getCityName());
        mMark = cityEvent.getMark();
        mCompanies.clear();
        mRecyclerViewAdapter.update(mCompanies);
        mCurrentPage = 1;
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * description：公司查询列表请求
     */
    public void load(final boolean down) {
        // Without user info nothing is requested.
        if(HayApp.getInstance().mUserInfo != null) {
            // Example: after a refresh mCurrentPage is 1. Load more asks for page 2, and when it
            // arrives mCurrentPage becomes 2, so the next load more asks for page 3. A load more
            // with null data leaves the page unchanged, so the same page is asked for again.
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .getCompanyList(down ? mCurrentPage : mCurrentPage + 1, HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId), mCityID,mMark)
                    .compose(new Transformer<Company>().iOMainNoProgress(CompanyListActivity.this))
                    .subscribe(new AbstractTokenObserver<Company>(CompanyListActivity.this, mSwipeToLoadLayout) {
                        @Override
                        public void onCall(Company company) {
                            if(company.getData() != null) {
                                if(down) {
                                    // A successful refresh replaces the list and re-enables load
                                    // more; setting the adapter again redraws from the new
                                    // contents.
                                    mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                    mCompanies.clear();
                                    mCompanies.addAll(company.getData());
                                    mRecyclerView.setAdapter(mRecyclerViewAdapter);
                                }else{
                                    mCurrentPage++;
                                    mCompanies.addAll(company.getData());
                                    mRecyclerViewAdapter.update(mCompanies);
                                }
                            }else{
                                // Null data on load more only shows a toast; on refresh it swaps
                                // the list for the tip, which onClick reverses.
                                if(!down) {
                                    showToast(getString(R.string.query_failed));
                                }else{
                                    showToast(getString(R.string.company_query_failed));
                                    mTip.setVisibility(View.VISIBLE);
                                    mSwipeToLoadLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.tip)
    public void onClick() {
        // Tapping the tip shows the list again and restarts refreshing for another first-page
        // attempt.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        mTip.setVisibility(View.GONE);
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        load(false);
    }

    @Override
    public void onRefresh() {
        // Reset before load(true) so a refresh always asks for page 1.
        mCurrentPage = 1;
        load(true);
    }
}
