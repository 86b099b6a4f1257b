/*
 * Shows payment totals for a chosen period, split by payment method. On start it fills the start
 * and end fields with today's range, takes the store and company ids in a way that depends on the
 * logged-in user level, and loads. The date pickers and the year/month/today menu each rewrite
 * those fields and call load. Based on mWay, load sends either a date-range query or a period-type
 * query. It zeroes every figure before the request, and the response's data then overwrites them.
 * A Company.DataBean posted on EventBus swaps the company id and reloads; the bus registration
 * made in afterInstanceView is dropped in onDestroy.
 */
package com.belvelio.home.reportform;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Company;
import com.belvelio.model.Journal;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：日记账
 */
public class JournalActivity extends BaseActivity {

    @BindView(R.id.journal_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.journal_start_time)
    TextView mStartTime;
    @BindView(R.id.journal_end_time)
    TextView mEndTime;
    @BindView(R.id.jl_xianjin_total)
    TextView mXianJinYeJiTotal;
    @BindView(R.id.jl_cc_total)
    TextView mServiceYeJiTotal;
    @BindView(R.id.jl_ke_danshu)
    TextView mOderCount;
    @BindView(R.id.journal_filter)
    TextView mFilter;

    //现金
    @BindView(R.id.jl_xianjin_heji)
    TextView mXianJinHeJi;
    @BindView(R.id.jl_xianjin_fuwu)
    TextView mXianJinService;
    @BindView(R.id.jl_xianjin_shangpin)
    TextView mXianJinProduction;
    @BindView(R.id.jl_xianjin_tuika)
    TextView mXianJinExitCard;
    @BindView(R.id.jl_xiaoka_yidong)
    TextView mXainjinCardYiDong;
    //银行卡
    @BindView(R.id.jl_bank_heji)
    TextView mBankHeJi;
    @BindView(R.id.jl_bank_fuwu)
    TextView mBankService;
    @BindView(R.id.jl_bank_shangpin)
    TextView mBankProduction;
    @BindView(R.id.jl_bank_tuika)
    TextView mBankExitCard;
    @BindView(R.id.jl_bank_yidong)
    TextView mBankYiDong;

    //支付宝
    @BindView(R.id.jl_alipay_heji)
    TextView mAliplayHeJi;
    @BindView(R.id.jl_alipay_fuwu)
    TextView mAlipayService;
    @BindView(R.id.jl_alipay_shangpin)
    TextView mAlipayProduction;
    @BindView(R.id.jl_alipay_tuika)
    TextView mAlipayExitCard;
    @BindView(R.id.alipay_yidong)
    TextView mAlipayYiDong;

    //微信
    @BindView(R.id.jl_weixin_heji)
    TextView mWeixinHeJi;
    @BindView(R.id.jl_weixin_fuwu)
    TextView mWeiXinService;
    @BindView(R.id.jl_weixin_shangpin)
    TextView mWeiXinProduction;
    @BindView(R.id.jl_weixin_tuika)
    TextView mWeiXinExitCard;
    @BindView(R.id.jl_weixin_yidong)
    TextView mWeixinYiDong;

    //小卡
    @BindView(R.id.jl_xiaoka_heji)
    TextView mXiaoCardHeJi;
    @BindView(R.id.jl_xiaoka_fuwu)
    TextView mXiaoCardService;
    @BindView(R.id.jl_xiaoka_shangpin)
    TextView mXiaoCardProduction;

    //优惠券
    @BindView(R.id.jl_youhuiquan_heji)
    TextView mCouponHeJi;
    @BindView(R.id.jl_youhuiquan_fuwu)
    TextView mCouponService;
    @BindView(R.id.jl_youhuiquan_shangpin)
    TextView mCouponProduction;
    @BindView(R.id.jl_number)
    TextView mCouponCount;

    //转账
    @BindView(R.id.jl_zhuanzhuang_total)
    TextView mZhuanZhuangHeJi;
    @BindView(R.id.jl_zhuanzhuang_yidong)
    TextView mZhuanZhangYiDong;
    @BindView(R.id.jl_zhuanzhang_tuika)
    TextView mZhuanZhangExitCard;
    //售卡
    @BindView(R.id.jl_card_kaika)
    TextView mCardYiDong;
    @BindView(R.id.jl_kaika_number)
    TextView mKaiCardCount;

    //订单合计
    @BindView(R.id.jl_ke_danshu_total)
    TextView mKeDanTongJi;
    //支出彻登计
    @BindView(R.id.jl_jingli_qiandan_total)
    TextView mJingLiQianDan;
    @BindView(R.id.jl_zhichu_dengji_total)
    TextView mZhiChuDengJi;


    //查询方式,是按照时间查询还是按照类型查询
    private boolean mWay = true;

    //当type==1时候，表现为今日type==2时表现为本月,type==3表现为本年
    private int mType = 1;

    /**
     * Both ids are passed to both queries. Store-manager users take them from the logged-in user
     * info, manager users from intent extras. For other levels both start null, and only the
     * company id can be filled later by onEvent.
     */
    private String mCompanyID,mStoreID;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_journal;
    }

    /**
     * The date texts must be set before load runs, because load reads the range back from these
     * views rather than from fields.
     */
    @Override
    protected void afterInstanceView() {
        String[] time = TimeUtil.getDateStartToday();
        mStartTime.setText(time[0]);
        mEndTime.setText(time[1]);
        // Registering here lets onEvent receive company changes. onDestroy holds the matching
        // unregister.
        EventBusUtil.getDefault().register(this);
        // For store managers the ids come from stored user info, and the title bar's right icon
        // and title are hidden.
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STOREMANAGER_LEAVE) {
            mStoreID = HayApp.getInstance().mUserInfo.getUserInfoValue("storeId");
            mCompanyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
            mTitleBar.setRightIconVisibility(View.GONE);
            mTitleBar.setRightTitleVisibility(View.GONE);
        } else if (HayApp.getInstance().loginedUser == UserLevel.USER_MANAGER_LEAVE) {
            Intent intent = getIntent();
            mCompanyID = intent.getStringExtra("companyId");
            mStoreID = intent.getStringExtra("storeId");
            mTitleBar.setRightIconVisibility(View.GONE);
            mTitleBar.setRightTitleVisibility(View.GONE);
        }
        // Runs once for every user level. For levels matched by neither branch above, this first
        // query carries null ids.
        load();
    }

    /**
     * Start field opens the picker with type 0, end field with type 1, and the filter row opens
     * the period menu.
     */
    @OnClick({R.id.start_time_layout, R.id.end_time_layout, R.id.filter_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_layout:
                selectTime(0);
                break;
            case R.id.end_time_layout:
                selectTime(1);
                break;
            case R.id.filter_layout:
                filter();
                break;
        }
    }

    @Subscribe
    public void onEvent(Company.DataBean company) {
        // The numeric id is turned into a string by concatenation. The store id is left as it was,
        // and the reload keeps the current mWay mode.
        mCompanyID = company.getCompanyId() + "";
        mTitleBar.setRightTitle(company.getCompanyName());
        load();
    }

    /**
     * 弹出选择时间框
     *
     * @param type 0为开始时间，1为结束时间
     */
    public void selectTime(final int type) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both texts are read when a date is picked, not when the picker opens. That is
                // also when the comparison below happens.
                String startTime = mStartTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                String time = TimeUtil.format(date);

                if (type == 0) {
                    // Uses String.compareTo on the formatted text. A start equal to the end gives
                    // 0 and is accepted; a start after the end shows a toast and leaves everything
                    // unchanged without reloading.
                    if (time.compareTo(endTime) > 0) {
                        showToast(getString(R.string.time_begin_end));
                        return;
                    } else {
                        mStartTime.setText(time);
                    }
                } else {
                    // Mirror check for the end date: only an end that sorts before the current
                    // start is rejected.
                    if (time.compareTo(startTime) < 0) {
                        showToast(getString(R.string.time_end_begin));
                        return;
                    } else {
                        mEndTime.setText(TimeUtil.format(date));
                    }
                }
                // A valid pick switches to date-range mode and resets the filter label, so the
                // next query uses both fields, including any range the period menu had filled in.
                mFilter.setText(getString(R.string.condition_single));
                mWay = true;
                load();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }

    /**
     * 选择单选弹出框
     */
    public void filter() {
        String[] time = new String[]{getString(R.string.condition_year), getString(R.string.condition_month), getString(R.string.condition_today)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] time;
                if (which == 0) {
                    time = TimeUtil.getCurrentYear();
                    mFilter.setText(getString(R.string.condition_year));
                    mType = 3;
                } else if (which == 1) {
                    time = TimeUtil.getCurrentMonth();
                    mFilter.setText(getString(R.string.condition_month));
                    mType = 2;
                } else {
                    mType = 1;
                    time = TimeUtil.getCurrentDay();
                    mFilter.setText(getString(R.string.condition_today));
                }
                // The period's start and end are still written to the fields, but only for
                // display. In this mode load sends mType and the ids, not the dates.
                mWay = false;
                mStartTime.setText(time[0]);
                mEndTime.setText(time[1]);
                load();
            }
        }).show();
    }

    /**
     * Builds the request from the current mode and the field texts, clears the display, then fills
     * it when the reply arrives.
     */
    public void load() {
        // If the app instance or its user info is missing, load returns before resetting or
        // querying, so whatever was on screen stays.
        if (HayApp.getInstance() == null || HayApp.getInstance().mUserInfo == null) {
            return;
        }
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();

        // Both date texts are read even in type mode; only the date-range call uses them.
        Observable<Journal> observable;
        if (mWay) {
            observable = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getJournalByDate(startTime, endTime, mStoreID, mCompanyID);
        } else {
            observable = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getJournalByType(mType, mStoreID, mCompanyID);
        }

        // Zeroing before subscribing means a failed request, or a reply without data, leaves zeros
        // rather than the previous period's figures.
        setResetData();
        // The observable is composed through Transformer with this activity and the fragment
        // manager. AbstractTokenObserver receives the reply and hands it to onCall.
        observable.compose(new Transformer<Journal>().iOMainHasProgress(this, mFragmentManager)).subscribe(new AbstractTokenObserver<Journal>(this, mFragmentManager) {
            @Override
            public void onCall(Journal journal) {
                Journal.DataBean data = journal.getData();
                // A null data block skips setData, so the reset zeros remain on screen.
                if (data != null) {
                    setData(data);
                }
            }
        });
    }

    /**
     * Money values get a ￥ prefix and go through formatTwoDigits. Counts are cast to int, which
     * truncates any fraction, and are followed by the part string or 张.
     */
    public void setData(Journal.DataBean data) {
        mXianJinYeJiTotal.setText("￥" + DoubleUtil.formatTwoDigits(data.getTotal_cash()));
        mServiceYeJiTotal.setText("￥" + DoubleUtil.formatTwoDigits(data.getTotal_server()));
        // The order count is shown twice, here and again near the end of this method.
        mOderCount.setText((int) data.getOrder_count() + getString(R.string.part));

        mXianJinHeJi.setText("￥" + DoubleUtil.formatTwoDigits(data.getCash_total_money()));
        mXianJinService.setText("￥" + DoubleUtil.formatTwoDigits(data.getCash_server_money()));
        mXianJinProduction.setText("￥" + DoubleUtil.formatTwoDigits(data.getCash_product_money()));
        mXianJinExitCard.setText("￥" + DoubleUtil.formatTwoDigits(data.getCash_cancel_money()));
        mXainjinCardYiDong.setText("￥" + DoubleUtil.formatTwoDigits(data.getCash_changes_money()));

        mBankHeJi.setText("￥" + DoubleUtil.formatTwoDigits(data.getUnionpay_total_money()));
        mBankService.setText("￥" + DoubleUtil.formatTwoDigits(data.getUnionpay_server_money()));
        mBankProduction.setText("￥" + DoubleUtil.formatTwoDigits(data.getUnionpay_product_money()));
        mBankExitCard.setText("￥" + DoubleUtil.formatTwoDigits(data.getUnionpay_cancel_money()));
        mBankYiDong.setText("￥" + DoubleUtil.formatTwoDigits(data.getUnionpay_changes_money()));

        mAliplayHeJi.setText("￥" + DoubleUtil.formatTwoDigits(data.getAlipay_total_money()));
        mAlipayService.setText("￥" + DoubleUtil.formatTwoDigits(data.getAlipay_server_money()));
        mAlipayProduction.setText("￥" + DoubleUtil.formatTwoDigits(data.getAlipay_produc_money()));
        mAlipayExitCard.setText("￥" + DoubleUtil.formatTwoDigits(data.getAlipay_cancel_money()));
        mAlipayYiDong.setText("￥" + DoubleUtil.formatTwoDigits(data.getAlipay_changes_money()));

        mWeixinHeJi.setText("￥" + DoubleUtil.formatTwoDigits(data.getWeixin_total_money()));
        mWeiXinService.setText("￥" + DoubleUtil.formatTwoDigits(data.getWeixin_server_money()));
        mWeiXinProduction.setText("￥" + DoubleUtil.formatTwoDigits(data.getWeixin_product_money()));
        mWeiXinExitCard.setText("￥" + DoubleUtil.formatTwoDigits(data.getWeixin_cancel_money()));
        mWeixinYiDong.setText("￥" + DoubleUtil.formatTwoDigits(data.getWeixin_changes_money()));

        mXiaoCardHeJi.setText("￥" + DoubleUtil.formatTwoDigits(data.getCard_total_money()));
        mXiaoCardService.setText("￥" + DoubleUtil.formatTwoDigits(data.getCard_server_money()));
        mXiaoCardProduction.setText("￥" + DoubleUtil.formatTwoDigits(data.getCard_product_money()));

        mCouponHeJi.setText("￥" + DoubleUtil.formatTwoDigits(data.getCoupon_total_money()));
        mCouponService.setText("￥" + DoubleUtil.formatTwoDigits(data.getCoupon_server_money()));
        mCouponProduction.setText("￥" + DoubleUtil.formatTwoDigits(data.getCoupon_product_money()));
        mCouponCount.setText((int) data.getCount_coupon() + "张");

        // The transfer total is computed here rather than read from the reply. For example,
        // total_card 100 and total_cancel_money 20.5 pass 120.5 to formatTwoDigits.
        mZhuanZhuangHeJi.setText("￥" + DoubleUtil.formatTwoDigits(DoubleUtil.add(data.getTotal_card(), data.getTotal_cancel_money())));
        mZhuanZhangYiDong.setText("￥" + DoubleUtil.formatTwoDigits(data.getTotal_card()));
        mZhuanZhangExitCard.setText("￥" + DoubleUtil.formatTwoDigits(data.getTotal_cancel_money()));

        // Reuses total_card, the same value shown two lines above for transfers.
        mCardYiDong.setText("￥" + DoubleUtil.formatTwoDigits(data.getTotal_card()));
        mKaiCardCount.setText((int) data.getCard_count() + "张");

        mKeDanTongJi.setText((int) data.getOrder_count() + getString(R.string.part));
        mJingLiQianDan.setText("￥" + DoubleUtil.formatTwoDigits(data.getManager_bill()));
        mZhiChuDengJi.setText("￥" + DoubleUtil.formatTwoDigits(data.getExpend_record()));
    }

    /**
     * Sets every view that setData writes back to a zero placeholder. Any view added to setData
     * needs a matching line here, or it would keep stale text between loads.
     */
    public void setResetData() {
        mXianJinYeJiTotal.setText("￥0.00");
        mServiceYeJiTotal.setText("￥0.00");
        mOderCount.setText("0" + getString(R.string.part));

        mXianJinHeJi.setText("￥0.00");
        mXianJinService.setText("￥0.00");
        mXianJinProduction.setText("￥0.00");
        mXianJinExitCard.setText("￥0.00");
        mXainjinCardYiDong.setText("￥0.00");

        mBankHeJi.setText("￥0.00");
        mBankService.setText("￥0.00");
        mBankProduction.setText("￥0.00");
        mBankExitCard.setText("￥0.00");
        mBankYiDong.setText("￥0.00");

        mAliplayHeJi.setText("￥0.00");
        mAlipayService.setText("￥0.00");
        mAlipayProduction.setText("￥0.00");
        mAlipayExitCard.setText("￥0.00");
        mAlipayYiDong.setText("￥0.00");

        mWeixinHeJi.setText("￥0.00");
        mWeiXinService.setText("￥0.00");
        mWeiXinProduction.setText("￥0.00");
        mWeiXinExitCard.setText("￥0.00");
        mWeixinYiDong.setText("￥0.00");

        mXiaoCardHeJi.setText("￥0.00");
        mXiaoCardService.setText("￥0.00");
        mXiaoCardProduction.setText("￥0.00");

        mCouponHeJi.setText("￥0.00");
        mCouponService.setText("￥0.00");
        mCouponProduction.setText("￥0.00");
        // Count views get the integer 0 plus 张 rather than a currency string, matching how setData
        // writes counts.
        mCouponCount.setText(0 + "张");

        mZhuanZhuangHeJi.setText("￥0.00");
        mZhuanZhangYiDong.setText("￥0.00");
        mZhuanZhangExitCard.setText("￥0.00");

        mCardYiDong.setText("￥0.00");
        mKaiCardCount.setText(0 + "张");

        mKeDanTongJi.setText("0" + getString(R.string.part));
        mJingLiQianDan.setText("￥0.00");
        mZhiChuDengJi.setText("￥0.00");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterInstanceView. Without it the bus would keep holding
        // this destroyed activity and could still call onEvent on it.
        EventBusUtil.getDefault().unregister(this);
    }
}
