/*
 * Wires StoreDetailActivity to its layout: the constructor looks up each required view by id under
 * one root view, stores it in the activity's field, and attaches debounced click listeners that
 * all forward to the single target.onClick, which must tell the views apart by their ids. The six
 * clicked views are also kept in this object so unbind can detach their listeners. unbind clears
 * the target reference first, so a second call fails at once, then nulls each bound activity field
 * and removes the listeners.
 */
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
 * Binds StoreDetailActivity's fields to the views its @BindView annotations name and sends clicks on
 * the ids of its @OnClick (storeMap, phone, lookAllPrice, lookStoreWork, lookStaffAll, lookVideoAll)
 * to target.onClick. One instance serves one target, and unbind may run only once.
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how unbind detects that it
   * has already run.
   */
  private StoreDetailActivity target;
  /**
   * Each of these six holds a view that got a click listener and is kept only so unbind can remove
   * it; three of them (store map, store work, staff) have no matching activity field.
   */
  private View viewStoreMap;
  private View viewPhone;
  private View viewLookAllPrice;
  private View viewLookStoreWork;
  private View viewLookStaffAll;
  private View viewLookVideoAll;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the quoted field name when the id is missing or the
    // view has another type, so a layout change shows up here at bind time rather than as a later
    // null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.store_banner, "field 'mBanner'", Banner.class);
    target.mStoreNameTxt = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreNameTxt'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    viewPhone = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPriceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.price_list_recyclerView, "field 'mPriceListRecyclerView'", RecyclerView.class);
    target.mPriceListTip = Utils.findRequiredViewAsType(source, R.id.price_list_tip, "field 'mPriceListTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookAllPrice, "field 'mLookAllPrice' and method 'onClick'");
    target.mLookAllPrice = Utils.castView(view, R.id.lookAllPrice, "field 'mLookAllPrice'", TextView.class);
    viewLookAllPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStatRecyclerView = Utils.findRequiredViewAsType(source, R.id.star_recyclerView, "field 'mStatRecyclerView'", RecyclerView.class);
    target.mStoreStarTip = Utils.findRequiredViewAsType(source, R.id.star_tip, "field 'mStoreStarTip'", TextView.class);
    target.mStarMore = Utils.findRequiredViewAsType(source, R.id.starMore, "field 'mStarMore'", TextView.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
    target.mVideoTip = Utils.findRequiredViewAsType(source, R.id.video_tip, "field 'mVideoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookVideoAll, "field 'mLookVideoAll' and method 'onClick'");
    target.mLookVideoAll = Utils.castView(view, R.id.lookVideoAll, "field 'mLookVideoAll'", TextView.class);
    viewLookVideoAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWorksRecyclerView = Utils.findRequiredViewAsType(source, R.id.works_recyclerView, "field 'mWorksRecyclerView'", RecyclerView.class);
    target.mWorksTip = Utils.findRequiredViewAsType(source, R.id.works_tip, "field 'mWorksTip'", TextView.class);
    target.mWorksMore = Utils.findRequiredViewAsType(source, R.id.worksMore, "field 'mWorksMore'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mFrameLayout'", FrameLayout.class);
    // Stored without a cast, so this field only needs to be a View.
    target.mActivityImageLayout = Utils.findRequiredView(source, R.id.activity_image_layout, "field 'mActivityImageLayout'");
    target.mActivityImages = Utils.findRequiredViewAsType(source, R.id.storeActivityImage, "field 'mActivityImages'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // These last three ids are click targets only; the description has no field part because
    // nothing is assigned in the activity.
    view = Utils.findRequiredView(source, R.id.storeMap, "method 'onClick'");
    viewStoreMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookStoreWork, "method 'onClick'");
    viewLookStoreWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookStaffAll, "method 'onClick'");
    viewLookStaffAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears this.target before touching anything else, so a repeated unbind throws
    // instead of running the clearing twice.
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.mTitleBar = null;
    target.mBanner = null;
    target.mStoreNameTxt = null;
    target.mDetail = null;
    target.mTime = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mPriceListRecyclerView = null;
    target.mPriceListTip = null;
    target.mLookAllPrice = null;
    target.mStatRecyclerView = null;
    target.mStoreStarTip = null;
    target.mStarMore = null;
    target.mVideoRecyclerView = null;
    target.mVideoTip = null;
    target.mLookVideoAll = null;
    target.mWorksRecyclerView = null;
    target.mWorksTip = null;
    target.mWorksMore = null;
    target.mFrameLayout = null;
    target.mActivityImageLayout = null;
    target.mActivityImages = null;
    target.mNestedScrollView = null;

    // Each anonymous listener captured target, so leaving them attached would keep the activity
    // reachable from these views.
    viewStoreMap.setOnClickListener(null);
    viewStoreMap = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewLookAllPrice.setOnClickListener(null);
    viewLookAllPrice = null;
    viewLookStoreWork.setOnClickListener(null);
    viewLookStoreWork = null;
    viewLookStaffAll.setOnClickListener(null);
    viewLookStaffAll = null;
    viewLookVideoAll.setOnClickListener(null);
    viewLookVideoAll = null;
  }
}
