package com.belvelio.discover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;
import com.youth.banner.Banner;

/**
 * Binds StoreDetailActivity's fields to views found in source and sends clicks on phone,
 * lookAllPrice, starMore, lookVideoAll, worksMore and addressLayout to target.onClick. One
 * instance serves one target, and unbind may run only once.
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * These references exist so unbind can detach the click listeners. clickView holds
   * addressLayout, which has no field on the target.
   */
  private View mPhoneView;
  private View mLookAllPriceView;
  private View mStarMoreView;
  private View mLookVideoAllView;
  private View mWorksMoreView;
  private View clickView;

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mBanner'", Banner.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mStoreNameTxt = Utils.findRequiredViewAsType(source, R.id.storenameTxt, "field 'mStoreNameTxt'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    // Found once and then cast, because the same view also gets the listener. The description
    // names both the field and the method, so a failure message points to either.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    mPhoneView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled.
    // target.onClick receives the clicked view, so one method serves all six ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActivityImages = Utils.findRequiredViewAsType(source, R.id.activityImages, "field 'mActivityImages'", RecyclerView.class);
    target.mPriceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.priceListRecyclerView, "field 'mPriceListRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so there is no type check on this id.
    target.mActivityImageLayout = Utils.findRequiredView(source, R.id.activityImageLayout, "field 'mActivityImageLayout'");
    target.mPriceListTip = Utils.findRequiredViewAsType(source, R.id.priceListTip, "field 'mPriceListTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookAllPrice, "field 'mLookAllPrice' and method 'onClick'");
    target.mLookAllPrice = Utils.castView(view, R.id.lookAllPrice, "field 'mLookAllPrice'", TextView.class);
    mLookAllPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStatRecyclerView = Utils.findRequiredViewAsType(source, R.id.statRecyclerView, "field 'mStatRecyclerView'", RecyclerView.class);
    target.mStoreStarTip = Utils.findRequiredViewAsType(source, R.id.storeStarTip, "field 'mStoreStarTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.starMore, "field 'mStarMore' and method 'onClick'");
    target.mStarMore = Utils.castView(view, R.id.starMore, "field 'mStarMore'", TextView.class);
    mStarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideoTip = Utils.findRequiredViewAsType(source, R.id.videoTip, "field 'mVideoTip'", TextView.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoRecyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lookVideoAll, "field 'mLookVideoAll' and method 'onClick'");
    target.mLookVideoAll = Utils.castView(view, R.id.lookVideoAll, "field 'mLookVideoAll'", TextView.class);
    mLookVideoAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.worksMore, "field 'mWorksMore' and method 'onClick'");
    target.mWorksMore = Utils.castView(view, R.id.worksMore, "field 'mWorksMore'", TextView.class);
    mWorksMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWorksTip = Utils.findRequiredViewAsType(source, R.id.worksTip, "field 'mWorksTip'", TextView.class);
    target.mWorksRecyclerView = Utils.findRequiredViewAsType(source, R.id.worksRecyclerView, "field 'mWorksRecyclerView'", RecyclerView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mFrameLayout'", FrameLayout.class);
    // Bound only for its click; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a second unbind throw instead of running on already cleared
    // fields.
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mNestedScrollView = null;
    target.mTitleBar = null;
    target.mStoreNameTxt = null;
    target.mDetail = null;
    target.mTime = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mActivityImages = null;
    target.mPriceListRecyclerView = null;
    target.mActivityImageLayout = null;
    target.mPriceListTip = null;
    target.mLookAllPrice = null;
    target.mStatRecyclerView = null;
    target.mStoreStarTip = null;
    target.mStarMore = null;
    target.mVideoTip = null;
    target.mVideoRecyclerView = null;
    target.mLookVideoAll = null;
    target.mWorksMore = null;
    target.mWorksTip = null;
    target.mWorksRecyclerView = null;
    target.mFrameLayout = null;

    // The anonymous listeners capture target, so they are detached to keep the views from holding
    // the activity after unbind.
    mPhoneView.setOnClickListener(null);
    mPhoneView = null;
    mLookAllPriceView.setOnClickListener(null);
    mLookAllPriceView = null;
    mStarMoreView.setOnClickListener(null);
    mStarMoreView = null;
    mLookVideoAllView.setOnClickListener(null);
    mLookVideoAllView = null;
    mWorksMoreView.setOnClickListener(null);
    mWorksMoreView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
