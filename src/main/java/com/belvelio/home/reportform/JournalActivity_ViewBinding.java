/*
 * Connects a JournalActivity to its inflated layout through Butter Knife. The constructor looks up
 * the title bar and every report TextView, stores them in the activity's fields, and attaches
 * debounced click listeners to the start-time, end-time and filter rows. All three rows call the
 * activity's one onViewClicked method. The three clickable views are kept here so that unbind can
 * later detach their listeners, clear every field it set, and refuse a second call.
 */
package com.belvelio.home.reportform;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.home.R;
import com.yanxing.titlebarlibrary.TitleBar;

/**
 * Acts as the Unbinder for one activity instance: create it once after the layout is inflated, and
 * call unbind at most once when the views are no longer needed.
 */
public class JournalActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; a null value here means the bindings are already
     * cleared and further unbinds are refused.
     */
    private JournalActivity target;

    /**
     * One field for each clickable row, holding the view itself so unbind can remove the listener
     * set on it; the names are used as they stand.
     */
    private View view2131690832;
    private View view2131690833;
    private View view2131690713;

    /**
     * Touches views and sets listeners, so it must run on the main thread after the activity's
     * content view exists.
     */
    @UiThread
    public JournalActivity_ViewBinding(final JournalActivity target, View source) {
        this.target = target;

        // Reused in turn for each of the three clickable rows; only the field copies outlive the
        // constructor.
        View view;
        // findRequiredViewAsType throws IllegalStateException with this description if the id is
        // missing from source, so a layout lacking any of these views fails here at bind time
        // rather than as a NullPointerException later.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
        target.mXianJinYeJiTotal = Utils.findRequiredViewAsType(source, R.id.xianjin_yeji_total, "field 'mXianJinYeJiTotal'", TextView.class);
        target.mServiceYeJiTotal = Utils.findRequiredViewAsType(source, R.id.service_yeji_total, "field 'mServiceYeJiTotal'", TextView.class);
        target.mOderCount = Utils.findRequiredViewAsType(source, R.id.oder_count, "field 'mOderCount'", TextView.class);
        target.mXianJinHeJi = Utils.findRequiredViewAsType(source, R.id.xianjin_heji, "field 'mXianJinHeJi'", TextView.class);
        target.mXianJinService = Utils.findRequiredViewAsType(source, R.id.xianjin_service, "field 'mXianJinService'", TextView.class);
        target.mXianJinProduction = Utils.findRequiredViewAsType(source, R.id.xianjin_production, "field 'mXianJinProduction'", TextView.class);
        target.mXianJinExitCard = Utils.findRequiredViewAsType(source, R.id.xianjin_exit_card, "field 'mXianJinExitCard'", TextView.class);
        target.mXainjinCardYiDong = Utils.findRequiredViewAsType(source, R.id.xainjin_card_yidong, "field 'mXainjinCardYiDong'", TextView.class);
        target.mBankHeJi = Utils.findRequiredViewAsType(source, R.id.bank_heji, "field 'mBankHeJi'", TextView.class);
        target.mBankService = Utils.findRequiredViewAsType(source, R.id.bank_service, "field 'mBankService'", TextView.class);
        target.mBankProduction = Utils.findRequiredViewAsType(source, R.id.bank_production, "field 'mBankProduction'", TextView.class);
        target.mBankExitCard = Utils.findRequiredViewAsType(source, R.id.bank_exit_card, "field 'mBankExitCard'", TextView.class);
        target.mBankYiDong = Utils.findRequiredViewAsType(source, R.id.bank_yidong, "field 'mBankYiDong'", TextView.class);
        // This field name and its id both read aliplay rather than alipay like the neighbouring
        // lines; the id string must match the layout resource exactly, so renaming either side
        // alone breaks the lookup.
        target.mAliplayHeJi = Utils.findRequiredViewAsType(source, R.id.aliplay_heji, "field 'mAliplayHeJi'", TextView.class);
        target.mAlipayService = Utils.findRequiredViewAsType(source, R.id.alipay_service, "field 'mAlipayService'", TextView.class);
        target.mAlipayProduction = Utils.findRequiredViewAsType(source, R.id.alipay_production, "field 'mAlipayProduction'", TextView.class);
        target.mAlipayExitCard = Utils.findRequiredViewAsType(source, R.id.alipay_exit_card, "field 'mAlipayExitCard'", TextView.class);
        target.mAlipayYiDong = Utils.findRequiredViewAsType(source, R.id.alipay_yidong, "field 'mAlipayYiDong'", TextView.class);
        target.mWeixinHeJi = Utils.findRequiredViewAsType(source, R.id.weixin_heji, "field 'mWeixinHeJi'", TextView.class);
        target.mWeiXinService = Utils.findRequiredViewAsType(source, R.id.wei_xin_service, "field 'mWeiXinService'", TextView.class);
        target.mWeiXinProduction = Utils.findRequiredViewAsType(source, R.id.wei_xin_production, "field 'mWeiXinProduction'", TextView.class);
        target.mWeiXinExitCard = Utils.findRequiredViewAsType(source, R.id.wei_xin_exit_card, "field 'mWeiXinExitCard'", TextView.class);
        target.mWeixinYiDong = Utils.findRequiredViewAsType(source, R.id.weixin_yidong, "field 'mWeixinYiDong'", TextView.class);
        target.mXiaoCardHeJi = Utils.findRequiredViewAsType(source, R.id.xiao_card_heji, "field 'mXiaoCardHeJi'", TextView.class);
        target.mXiaoCardService = Utils.findRequiredViewAsType(source, R.id.xiao_card_service, "field 'mXiaoCardService'", TextView.class);
        target.mXiaoCardProduction = Utils.findRequiredViewAsType(source, R.id.xiao_card_production, "field 'mXiaoCardProduction'", TextView.class);
        target.mCouponHeJi = Utils.findRequiredViewAsType(source, R.id.coupon_heji, "field 'mCouponHeJi'", TextView.class);
        target.mCouponService = Utils.findRequiredViewAsType(source, R.id.coupon_service, "field 'mCouponService'", TextView.class);
        target.mCouponProduction = Utils.findRequiredViewAsType(source, R.id.coupon_production, "field 'mCouponProduction'", TextView.class);
        target.mCouponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'mCouponCount'", TextView.class);
        // As with the Alipay total, the zhuanzhuang spelling here is paired with zhuanzhang in the
        // next two lines; keep the id in step with the layout when editing.
        target.mZhuanZhuangHeJi = Utils.findRequiredViewAsType(source, R.id.zhuanzhuang_heji, "field 'mZhuanZhuangHeJi'", TextView.class);
        target.mZhuanZhangYiDong = Utils.findRequiredViewAsType(source, R.id.zhuanzhang_yidong, "field 'mZhuanZhangYiDong'", TextView.class);
        target.mZhuanZhangExitCard = Utils.findRequiredViewAsType(source, R.id.zhuanzhang_exit_card, "field 'mZhuanZhangExitCard'", TextView.class);
        target.mCardYiDong = Utils.findRequiredViewAsType(source, R.id.card_yidong, "field 'mCardYiDong'", TextView.class);
        target.mKaiCardCount = Utils.findRequiredViewAsType(source, R.id.kai_card_count, "field 'mKaiCardCount'", TextView.class);
        target.mKeDanTongJi = Utils.findRequiredViewAsType(source, R.id.ke_dan_tongji, "field 'mKeDanTongJi'", TextView.class);
        target.mJingLiQianDan = Utils.findRequiredViewAsType(source, R.id.jing_li_qian_dan, "field 'mJingLiQianDan'", TextView.class);
        target.mZhiChuDengJi = Utils.findRequiredViewAsType(source, R.id.zhi_chu_deng_ji, "field 'mZhiChuDengJi'", TextView.class);
        // mFilter is only the text view; the clickable area is the separate filter_layout bound
        // below.
        target.mFilter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'mFilter'", TextView.class);
        // Looked up as a plain View because only a listener is attached; the activity gets no
        // field for this row.
        view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
        view2131690832 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three rows share this one handler, which receives the clicked view and must
                // tell the rows apart by its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
        view2131690833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_layout, "method 'onViewClicked'");
        view2131690713 = view;
        // The filter row goes through the same handler as the two time rows, so any new clickable
        // row also needs its own branch in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * CallSuper means any subclass overriding unbind must call this version, or the fields and
     * listeners below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        JournalActivity target = this.target;
        // A second unbind throws instead of doing nothing; callers must track that they unbind
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so the guard above blocks any later call even if one of
        // the following steps throws.
        this.target = null;

        // Drops the activity's references to its views; any activity code that reads these fields
        // after unbind, such as a late callback, gets null.
        target.mTitleBar = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mXianJinYeJiTotal = null;
        target.mServiceYeJiTotal = null;
        target.mOderCount = null;
        target.mXianJinHeJi = null;
        target.mXianJinService = null;
        target.mXianJinProduction = null;
        target.mXianJinExitCard = null;
        target.mXainjinCardYiDong = null;
        target.mBankHeJi = null;
        target.mBankService = null;
        target.mBankProduction = null;
        target.mBankExitCard = null;
        target.mBankYiDong = null;
        target.mAliplayHeJi = null;
        target.mAlipayService = null;
        target.mAlipayProduction = null;
        target.mAlipayExitCard = null;
        target.mAlipayYiDong = null;
        target.mWeixinHeJi = null;
        target.mWeiXinService = null;
        target.mWeiXinProduction = null;
        target.mWeiXinExitCard = null;
        target.mWeixinYiDong = null;
        target.mXiaoCardHeJi = null;
        target.mXiaoCardService = null;
        target.mXiaoCardProduction = null;
        target.mCouponHeJi = null;
        target.mCouponService = null;
        target.mCouponProduction = null;
        target.mCouponCount = null;
        target.mZhuanZhuangHeJi = null;
        target.mZhuanZhangYiDong = null;
        target.mZhuanZhangExitCard = null;
        target.mCardYiDong = null;
        target.mKaiCardCount = null;
        target.mKeDanTongJi = null;
        target.mJingLiQianDan = null;
        target.mZhiChuDengJi = null;
        target.mFilter = null;

        // Removing each listener matters because the anonymous listener captures target, so the
        // views would otherwise keep the activity reachable.
        view2131690832.setOnClickListener(null);
        view2131690832 = null;
        view2131690833.setOnClickListener(null);
        view2131690833 = null;
        view2131690713.setOnClickListener(null);
        view2131690713 = null;
    }
}
