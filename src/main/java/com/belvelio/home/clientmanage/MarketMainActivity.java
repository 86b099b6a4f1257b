/*
 * Shows a marketing screen for one staff member: a single-page ViewPager with that member's
 * statistics and a RecyclerView of promotions fetched from the market API. afterInstanceView reads
 * the company and store ids from the launching Intent and the staff id from the app's user info.
 * It then builds the list adapter, requests the promotions (load) and requests the user statistics
 * (loadUserInfo), whose callback builds the pager once the statistics arrive or fail. Each
 * promotion row either opens a coupon-sending screen or a web page. EventBus events then update a
 * row's remaining count or send tracking URLs, sharing mDataList, mPosition and mIsStatistics with
 * the adapter and click handlers.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.me.WebViewActivity;
import com.belvelio.model.LoadFinish;
import com.belvelio.model.MarketUserInfo;
import com.belvelio.model.Promotion;
import com.belvelio.model.PromotionRequestJson;
import com.belvelio.model.RefreshPosition;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.util.ParseUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.tools.LogFactory;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MarketMainActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private RecyclerViewAdapter<Promotion.DataBean> mRecyclerViewAdapter;
    /**
     * The adapter's bind code and every click and event handler index this field directly; load
     * replaces the reference with the server's list rather than filling it.
     */
    private List<Promotion.DataBean> mDataList = new ArrayList<>();
    private String mCompanyId;
    private String mStoreId;
    private String mStaffId;
    /**
     * Gates the pv tracking that onBindViewHolder sends; the RefreshPosition handler switches it
     * off around its update call.
     */
    private boolean mIsStatistics = true;
    private MarketUserInfo.DataBean mUserInfo;
    /**
     * Index of the promotion last opened as a web link; the LoadFinish handler uses it to pick
     * whose uv URLs to send, and it stays 0 until a link is opened.
     */
    private int mPosition = 0;
    private MyPagerAdapter mMyPagerAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_market_main;
    }

    @Override
    protected void afterInstanceView() {
        //获取用户登录的id
        EventBusUtil.getDefault().register(this);
        Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("companyId");
        mStoreId = intent.getStringExtra("storeId");
        mStaffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);


        // Reuses the launching Intent, so the history screen gets the same companyId and storeId
        // extras; setClass only changes its target.
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getApplicationContext(), MarketHistoryListActivity.class);
                startActivity(intent);
            }
        });

        // initMarket must come before load, because load's callback calls update on
        // mRecyclerViewAdapter, which initMarket creates.
        initMarket();
        load();
        // The pager is not set up here; loadUserInfo calls init from both its success and its
        // error callback.
        loadUserInfo();
    }


    /**
     * Runs after the user-info request has finished, so instantiateItem can read mUserInfo; after
     * a failed request the page is inflated without its statistics filled in.
     */
    public void init() {
        //viewpager相关
        mViewPager.setFocusableInTouchMode(true);
        mViewPager.requestFocus();
        mMyPagerAdapter = new MyPagerAdapter();
        //设置适配器
        mViewPager.setAdapter(mMyPagerAdapter);
        mViewPager.setCurrentItem(0);
    }


    /**
     * Single-page adapter whose one page is filled from mUserInfo at the moment instantiateItem
     * runs.
     */
    public class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated View itself, so an identity check matches what
            // instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View layout;
            if (position == 0) {
                // Inflated without a parent; the container adds it below with an explicit
                // MATCH_PARENT width and WRAP_CONTENT height.
                layout = layoutInflater.inflate(R.layout.item_viewpager_market_layout1, null);
                SimpleDraweeView head = (SimpleDraweeView) layout.findViewById(R.id.head);
                if (mUserInfo != null) {
                    head.setImageURI(mUserInfo.getStaffico());
                    TextView click = (TextView) layout.findViewById(R.id.click);
                    // Each figure is the value followed by a unit string resource, e.g. a click
                    // count of 12 becomes "12" plus text_days.
                    click.setText(mUserInfo.getClickCounts() + getString(R.string.text_days));
                    TextView appoiment = (TextView) layout.findViewById(R.id.appointment);
                    appoiment.setText(mUserInfo.getAppointmentCounts() + getString(R.string.text_person));
                    TextView changeRate = (TextView) layout.findViewById(R.id.change_rate);
                    changeRate.setText(mUserInfo.getConversionRate());
                    TextView ranking = (TextView) layout.findViewById(R.id.ranking);
                    // Ranking is shown only to the USER_STAFF_LEAVE user level; every other level
                    // gets INVISIBLE, which keeps the view's space in the layout.
                    if (HayApp.getInstance().loginedUser != UserLevel.USER_STAFF_LEAVE) {
                        ranking.setVisibility(View.INVISIBLE);
                    } else {
                        ranking.setText(getString(R.string.text_ranking) + mUserInfo.getRanking() + getString(R.string.text_person));
                    }
                }
            } else {
                layout = layoutInflater.inflate(R.layout.item_viewpager_market_layout2, null);
            }
            viewGroup.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return layout;
        }
    }

    public void initMarket() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Binding reads mDataList by position, and the click listeners capture that position, so
        // they act on whatever row holds that index when clicked.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Promotion.DataBean>(mDataList, R.layout.item_recycler_market) {
            @Override
            public void onBindViewHolder(final MyViewHolder holder, final int position) {
                holder.setText(R.id.text, mDataList.get(position).getTitle());
                SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.image);
                // A row without a media URL gets an explicit null URI, so a recycled row does not
                // keep the previous row's image.
                if (mDataList.get(position).getMediaUrl() != null) {
                    image.setImageURI(mDataList.get(position).getMediaUrl());
                } else {
                    image.setImageURI((String) null);
                }
                TextView apply = (TextView) holder.findViewById(R.id.apply);
                TextView count = (TextView) holder.findViewById(R.id.count);
                // sendTicket rows act as coupon offers: the Apply button and the whole row both
                // call sendTicket, and the count line puts functionReturnCode, here the number of
                // coupons left, between text_over and text_remain.
                if (mDataList.get(position).getMediaType().equals("sendTicket")) {
                    //增加领取按钮
                    apply.setVisibility(View.VISIBLE);

                    count.setText(getString(R.string.text_over) + mDataList.get(position).getFunctionReturnCode() + getString(R.string.text_remain));

                    apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendTicket(position);
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendTicket(position);
                        }
                    });
                } else {
                    // Other rows hide Apply and open their mediaLink in WebViewActivity, or show
                    // text_no_link when the link is empty.
                    apply.setVisibility(View.INVISIBLE);
                    count.setText(mDataList.get(position).getContent());
                    //link的操作
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(mDataList.get(position).getMediaLink())) {
                                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                                String url = mDataList.get(position).getMediaLink();
                                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                    url = "http://" + url;
                                }
                                intent.putExtra("url", url);
                                intent.putExtra("title", mDataList.get(position).getTitle());
                                // Remembered so that a later LoadFinish event sends this row's uv
                                // tracking URLs.
                                mPosition = position;
                                startActivity(intent);
                            } else {
                                showToast(getString(R.string.text_no_link));
                            }
                        }
                    });
                }
                // Every bind while the flag is true sends the row's pv URLs, so a row scrolled
                // back into view sends them again.
                if (mIsStatistics) {
                    logStatistics(mDataList.get(position).getPvLogUrlList());
                }


            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    /**
     * A count of exactly "0" only shows a toast. Any other value opens FaceSendCouponActivity with
     * the ids, the card type and the row index, the same index that a RefreshPosition event
     * carries back to the handler below.
     */
    private void sendTicket(int position) {
        if (mDataList.get(position).getFunctionReturnCode().equals("0")) {
            showToast(getString(R.string.text_no_coupon));
        } else {
            Intent intent = new Intent(getApplicationContext(), FaceSendCouponActivity.class);
            intent.putExtra("companyId", mCompanyId);
            intent.putExtra("storeId", mStoreId);
            intent.putExtra("cardTypeId", mDataList.get(position).getCardTypeId());
            intent.putExtra("position", position);
            startActivity(intent);
        }

    }

    /**
     * Bound to the batch_apply view. USER_STAFF_LEAVE users get MarketApplyActivity; every other
     * level gets the same Intent, with its storeId and companyId, retargeted to
     * MarketApplyManageActivity.
     */
    @OnClick(R.id.batch_apply)
    public void onClick() {
        Intent intent = new Intent(getApplicationContext(), MarketApplyActivity.class);
        intent.putExtra("storeId", mStoreId);
        intent.putExtra("companyId", mCompanyId);
        if (HayApp.getInstance().loginedUser != UserLevel.USER_STAFF_LEAVE) {
            intent.setClass(getApplicationContext(), MarketApplyManageActivity.class);
        }
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(LoadFinish loadFinish) {
        // Sends the uv URLs of the row last opened through a web link, as recorded in mPosition.
        Promotion.DataBean dataBean = mDataList.get(mPosition);
        List<String> list = dataBean.getUvLogUrlList();
        logStatistics(list);
    }

    @Subscribe
    public void onEvent(RefreshPosition refreshPosition) {
        String count = mDataList.get(refreshPosition.getPosition()).getFunctionReturnCode();
        // Decrements a numeric remaining count at the event's position, e.g. "5" becomes "4"; an
        // empty or non-numeric count is left as it is and nothing is redrawn.
        if (!TextUtils.isEmpty(count) && CommonUtil.isNumber(count)) {
            int num = Integer.parseInt(count);
            mDataList.get(refreshPosition.getPosition()).setFunctionReturnCode(String.valueOf(num - 1));
            // The flag is false only while update runs and is set back to true as soon as update
            // returns.
            mIsStatistics = false;
            mRecyclerViewAdapter.update(mDataList);
            mIsStatistics = true;
        }
    }


    /**
     * Each URL is mapped through ParseUtil.get to an Integer. A result of 200 is logged as a
     * success, and any other result or an error is logged as a failure. A null list sends nothing,
     * and an empty list emits nothing.
     */
    private void logStatistics(List<String> list) {
        if (list != null) {
            Observable.fromIterable(list)
                    .map(new Function<String, Integer>() {
                        @Override
                        public Integer apply(String s) throws Exception {
                            return ParseUtil.get(s);
                        }
                    })
                    .compose(new Transformer<Integer>().iOMainNoProgress(this))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (integer == 200) {
                                LogFactory.d("HttpResponse", "统计发送成功");
                            } else {
                                LogFactory.d("HttpResponse", "统计发送失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogFactory.d("HttpResponse", "统计发送失败");
                        }
                    });
        }
    }


    private void load() {
        PromotionRequestJson promotionRequestJson = new PromotionRequestJson();
        promotionRequestJson.setCompanyId(mCompanyId);
        // The fixed placement code goes into the request together with the company, staff and
        // store ids.
        promotionRequestJson.setPlaceNo("xtsfyxlb");
        promotionRequestJson.setStaffid(mStaffId);
        promotionRequestJson.setStoreId(mStoreId);

        RetrofitManageHelp.getMarketAPI(ServiceAPI.class).getPromotionContent(promotionRequestJson)
                .compose(new Transformer<Promotion>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Promotion>(getApplicationContext(), mFragmentManager, false) {
                    @Override
                    public void onCall(Promotion result) {
                        mDataList = result.getData();
                        // A null or empty result shows text_no_marketing instead of updating the
                        // adapter.
                        if (mDataList != null && mDataList.size() > 0) {
                            mRecyclerViewAdapter.update(mDataList);
                        } else {
                            showToast(getString(R.string.text_no_marketing));
                        }
                    }
                });
    }

    public void loadUserInfo() {
        //获取用户信息
        int ifSend = 1;
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            ifSend = 0;
        }
        RetrofitManageHelp.getMarketAPI(ServiceAPI.class).getMarketUserByStaffId(mStaffId, ifSend, mStoreId)
                .compose(new Transformer<MarketUserInfo>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<MarketUserInfo>(this, mFragmentManager) {
                    @Override
                    public void onCall(MarketUserInfo result) {
                        mUserInfo = result.getData();
                        init();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // init also runs after an error, so the pager still appears, with
                        // mUserInfo left as it was.
                        init();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the Activity no longer receives LoadFinish or RefreshPosition events.
        EventBusUtil.getDefault().unregister(this);
    }

}
