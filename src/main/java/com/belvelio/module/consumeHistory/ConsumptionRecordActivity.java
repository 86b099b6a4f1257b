/*
 * Shows the paged consumption history of the card whose id comes in the "cardId" intent extra,
 * with pull-to-refresh and load-more. Each page of 10 entries comes from
 * ServiceAPI.getCardExpenditure. mCurrentPage, changed by the refresh listener and read by
 * isRefreshDown inside the response callback, decides whether a page replaces the list or is
 * appended to it. A header row with user and card details is inflated and added once, on the first
 * response that carries user info, and is refilled on every such response.
 */
package com.belvelio.module.consumeHistory;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout;
import com.belvelio.bean.ConsumptionRecordEntity;
import com.belvelio.global.base.BaseActivity;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.ScreenUtils;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.net.api.ServiceAPI;
import com.belvelio.staff.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanxing.networklibrary.Transformer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消费历史
 */
public class ConsumptionRecordActivity extends BaseActivity {

    /**
     * When this is empty, afterInstanceView returns before any view, listener or request is set
     * up.
     */
    private String mCardId;

    RecyclerView mRecyclerView;
    MySmartRefreshLayout mSmartRefreshLayout;
    /**
     * Stays null until a first page with entries arrives; later pages are appended to this same
     * list.
     */
    private List<ConsumptionRecordEntity.DataBean.ListBean> mCardExpenditureList;
    private RecyclerViewAdapter<ConsumptionRecordEntity.DataBean.ListBean> mCardExpenditureRecyclerViewAdapter;
    /**
     * Created lazily. Once it is set, every adapter position is shifted by one.
     */
    private View header;
    /**
     * Pages are 1-based. mTotalPage stays at Integer.MAX_VALUE until a response reports a nonzero
     * count, so load-more is never cut short before that.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = Integer.MAX_VALUE;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_card_consumption;
    }

    @Override
    protected void afterInstanceView() {
        mCardId = getIntent().getStringExtra("cardId");
        if (TextUtils.isEmpty(mCardId)){
            return;
        }
        mRecyclerView = findViewById(R.id.recyclerView);
        mSmartRefreshLayout = findViewById(R.id.mySmartRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list passed in is still null at this point; rows arrive later through update.
        mCardExpenditureRecyclerViewAdapter = new RecyclerViewAdapter<ConsumptionRecordEntity.DataBean.ListBean>(mCardExpenditureList, R.layout.item_consumption_record) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int i) {
                ConsumptionRecordEntity.DataBean.ListBean listBean;
                // With a header, position 0 is the header itself and position i shows item i-1, so
                // position 3 shows item 2.
                if (header != null) {
                    if (i <= 0) {// 因为有个header，所以实际的listbean的索引从1开始
                        return;
                    } else {
                        listBean = mDataList.get(i - 1);// -1是因为有个header，、想要获取真实的bean，必须得 -1；
                    }
                } else {
                    listBean = mDataList.get(i);
                }
                holder.setText(R.id.store_name, listBean.getStoreName());
                holder.setText(R.id.operator_type, "[" + listBean.getOperatorTypeName() + "]");
                holder.setText(R.id.price,  listBean.getAmountValue() + "");
                holder.setText(R.id.time, TimeUtil.formatTime1(listBean.getTime()));
            }
        };
        mRecyclerView.setAdapter(mCardExpenditureRecyclerViewAdapter);
        mSmartRefreshLayout.initRefreshLoadMore(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is increased before the limit check. With 3 total pages, the fourth
                // load-more sets the page to 4, shows the toast and sends no request, and the
                // counter keeps growing until a refresh resets it.
                mCurrentPage++;
                // Called before the check so that it runs on both the early-return path and the
                // loading path.
                mSmartRefreshLayout.refreshComplete();
                if (mCurrentPage > mTotalPage) {
                    showToast(getString(R.string.no_more_data));
                    return;
                }
                load();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes isRefreshDown true, so the response replaces the list
                // instead of appending to it.
                mCurrentPage = 1;
                load();
            }
        });
        load();
    }
    private void load() {
        RetrofitManageHelp.getAPI(ServiceAPI.class).getCardExpenditure(mCardId, mCurrentPage, 10)
                .compose(new Transformer<ConsumptionRecordEntity>().
                        iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<ConsumptionRecordEntity>(this, mSmartRefreshLayout) {
                    @Override
                    public void onCall(ConsumptionRecordEntity baseEntity) {
                        ConsumptionRecordEntity.DataBean rspModel = baseEntity.getData();
                        if (rspModel != null) {
                            // A total of 0 is treated as unknown, and no page limit is applied.
                            mTotalPage = rspModel.getTotalPage() == 0 ? Integer.MAX_VALUE : rspModel.getTotalPage();
                            // An empty first page only shows a toast; update is not called on that
                            // path.
                            if (isRefreshDown()) {
                                mCardExpenditureList = rspModel.getList();
                                if (mCardExpenditureList != null && mCardExpenditureList.size() > 0) {
                                    mCardExpenditureRecyclerViewAdapter.update(mCardExpenditureList);
                                } else {
                                    showToast(getString(R.string.no_consumption_record));
                                }
                            } else {
                                // Appending needs a list from an earlier first page; without one,
                                // the page's entries are dropped.
                                if (mCardExpenditureList != null && rspModel.getList() != null) {
                                    mCardExpenditureList.addAll(rspModel.getList());
                                    mCardExpenditureRecyclerViewAdapter.update(mCardExpenditureList);
                                }
                            }
                            // Header handling runs after the list handling on every page, and it
                            // stops here when the response has no user info.
                            ConsumptionRecordEntity.DataBean.UserInfoBean userInfoBean =  rspModel.getUserInfo();
                            if (userInfoBean == null) {
                                return;
                            }
                            // The header is inflated and added only once; later responses rewrite
                            // the same views.
                            if (header == null) {
                                header = getLayoutInflater().inflate(R.layout.item_card_consumption_header, null);
                                header.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(ConsumptionRecordActivity.this), LinearLayout.LayoutParams.WRAP_CONTENT));
                                mCardExpenditureRecyclerViewAdapter.addHeaderView(header);
                            }
                            TextView tvNickname = header.findViewById(R.id.userName);
                            TextView tvCardType = header.findViewById(R.id.cardName);
                            TextView tvCardNum = header.findViewById(R.id.cardNumber);
                            TextView tvCardSub = header.findViewById(R.id.cardDiscount);
                            TextView tvMobile = header.findViewById(R.id.phone);
                            tvMobile.setText("手机：" + userInfoBean.getMobile());
                            tvCardSub.setText(TextUtils.isEmpty(userInfoBean.getCardSub()) ? "" : userInfoBean.getCardSub());
                            TextView tv_amount = header.findViewById(R.id.cardAmount);
                            tvCardNum.setText("卡号：" + userInfoBean.getCardNum());
                            String cardTypeName = userInfoBean.getCardTypeName();
                            // The first digit-dot-digit run, such as "8.5" in "Gold 8.5", is
                            // highlighted; failing that, the first single digit is. cardTypeName
                            // must be non-null, because Pattern.matcher throws
                            // NullPointerException for null.
                            Pattern r = Pattern.compile("\\d\\.\\d");
                            Matcher m = r.matcher(cardTypeName);
                            Pattern r0 = Pattern.compile("\\d");
                            Matcher m0 = r0.matcher(cardTypeName);
                            if (m != null && m.find()) {
                                setCardTypeName(cardTypeName, tvCardType, m);
                            } else if (m0 != null && m0.find()) {
                                setCardTypeName(cardTypeName, tvCardType, m0);
                            } else {
                                tvCardType.setText(userInfoBean.getCardTypeName());
                            }
                            // The prefix "余额：" is 3 characters and the suffix "元" is 1, so spans
                            // from 3 to length-1 cover only the amount. In "余额：12.50元" that is
                            // indices 3 to 8. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            SpannableString ss = new SpannableString("余额：" + DoubleUtil.formatTwoDigits(userInfoBean.getAmount()) + "元");
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FAB96C"));
                            ss.setSpan(colorSpan, 3, ss.length() - 1, 33);
                            ss.setSpan(new RelativeSizeSpan(1.8333333f), 3, ss.length() - 1, 33);
                            tv_amount.setText(ss);
                            tvNickname.setText(userInfoBean.getUserName());
                        }
                    }
                });
    }


    /**
     * Relies on the matcher's current match, so the caller must have had find return true first;
     * otherwise start throws IllegalStateException. The matched range gets the accent color and
     * 1.5x size.
     */
    public void setCardTypeName(String cardTypeName, TextView tvCardType, Matcher m) {
        SpannableString ss = new SpannableString(cardTypeName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FAB96c"));
        ss.setSpan(colorSpan, m.start(), m.end(), 33);
        ss.setSpan(new RelativeSizeSpan(1.5f), m.start(), m.end(), 33);
        tvCardType.setText(ss);
    }

    /**
     * True for both the initial load and a pull-to-refresh, since both request page 1.
     */
    public boolean isRefreshDown() {
        return mCurrentPage == 1;
    }
}
