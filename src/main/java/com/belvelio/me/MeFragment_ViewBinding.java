/*
 * Connects MeFragment to its inflated layout, using ids from com.belvelio.R. Twelve views are made
 * tappable, each forwarding to target.onClick. Thirteen fields on the fragment receive views, some
 * typed as TitleBar, SimpleDraweeView or TextView and some as plain View. Three of the tappable
 * views (head, store, leave_dian) are also fields; the rest are kept only in this object's view
 * fields, which unbind needs to detach their listeners. unbind clears the fragment's fields, then
 * the listeners, and fails if called twice.
 */
package com.belvelio.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanxing.titlebarlibrary.TitleBar;

/**
 * Binds MeFragment's views and routes taps on its entries to target.onClick(View).
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value is what makes a second
     * unbind throw.
     */
    private MeFragment target;
    /**
     * One field per tappable view. Each listener captures target, so these fields are how unbind
     * reaches the views to detach them.
     */
    private View viewHead;
    private View viewUserInfo;
    private View viewOrder;
    private View viewStore;
    private View viewWallet;
    private View viewWork;
    private View viewPersonInfo;
    private View viewArtistInfo;
    private View viewShopCar;
    private View viewMatters;
    private View viewApplyForShop;
    private View viewLeaveDian;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'onClick'");
        // castView checks that head is a SimpleDraweeView before storing it; a different widget
        // type throws IllegalStateException here instead of failing later in the fragment.
        target.mHead = Utils.castView(view, R.id.head, "field 'mHead'", SimpleDraweeView.class);
        viewHead = view;
        // Every listener calls the single onClick, so the fragment must branch on the view it
        // receives. The debouncing base class ignores a tap that comes before its posted re-enable
        // has run on the main thread, which stops double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info, "method 'onClick'");
        viewUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store, "field 'mStore' and method 'onClick'");
        // store is assigned without a cast, so mStore is a plain View; the same holds for
        // leave_dian below.
        target.mStore = view;
        viewStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet, "method 'onClick'");
        viewWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.work, "method 'onClick'");
        viewWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_info, "method 'onClick'");
        viewPersonInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.artistInfo, "method 'onClick'");
        viewArtistInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // shopCar is the tap target, while mShopCar below is bound from shop_car, a different id.
        // Likewise, applyForShop here differs from apply_for_shop used for mApplyForShop. Changing
        // one id in each pair does not change the other.
        view = Utils.findRequiredView(source, R.id.shopCar, "method 'onClick'");
        viewShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.matters, "method 'onClick'");
        viewMatters = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.applyForShop, "method 'onClick'");
        viewApplyForShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leave_dian, "field 'mLeaveDian' and method 'onClick'");
        target.mLeaveDian = view;
        viewLeaveDian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These display-only views get no listener and no view field, since there is nothing to
        // detach.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
        target.mWorkNumber = Utils.findRequiredViewAsType(source, R.id.work_number, "field 'mWorkNumber'", TextView.class);
        target.mShopCar = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'mShopCar'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        // findRequiredView returns an untyped View, so mApplyForShop, mLine and mStoreLine accept
        // any widget type.
        target.mApplyForShop = Utils.findRequiredView(source, R.id.apply_for_shop, "field 'mApplyForShop'");
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mStoreLine = Utils.findRequiredView(source, R.id.store_line, "field 'mStoreLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // Throws on a repeated unbind, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mHead = null;
        target.mStoreName = null;
        target.mPhone = null;
        target.mOrderNumber = null;
        target.mWorkNumber = null;
        target.mShopCar = null;
        target.mName = null;
        target.mApplyForShop = null;
        target.mStore = null;
        target.mLine = null;
        target.mLeaveDian = null;
        target.mStoreLine = null;

        // Listeners are removed after the fields are cleared. Each of the twelve views drops its
        // listener, so the view no longer holds the fragment through target.
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewStore.setOnClickListener(null);
        viewStore = null;
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewWork.setOnClickListener(null);
        viewWork = null;
        viewPersonInfo.setOnClickListener(null);
        viewPersonInfo = null;
        viewArtistInfo.setOnClickListener(null);
        viewArtistInfo = null;
        viewShopCar.setOnClickListener(null);
        viewShopCar = null;
        viewMatters.setOnClickListener(null);
        viewMatters = null;
        viewApplyForShop.setOnClickListener(null);
        viewApplyForShop = null;
        viewLeaveDian.setOnClickListener(null);
        viewLeaveDian = null;
    }
}
