/*
 * Wires GoodsDetailActivity to its layout. The constructor looks up each view by resource id and
 * stores it in the matching field of the activity. It also attaches debounced click listeners to
 * five views (ll_car, op_now, add_car, tv_check_more, go_brand), and all five call the activity's
 * single onViewClicked(View), which must tell them apart by the view's id. unbind() reverses this
 * by nulling the activity's fields and detaching the listeners, and it can succeed only once per
 * binding because a second call throws.
 */
package com.belvelio.discover.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so null here also marks the binding as already released.
   */
  private GoodsDetailActivity target;

  /**
   * These five fields hold the clickable views only so that unbind() can remove their listeners;
   * they are not handed to the activity.
   */
  private View view2131689964;

  private View view2131689965;

  private View view2131689962;

  private View view2131689951;

  private View view2131689956;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is absent from source or
   * the view is not of the given class, and the quoted text names the field or method in the
   * error. A layout change that drops or retypes one of these views therefore fails here at bind
   * time rather than later as a null.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'mGoodsDetail'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mDiscount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mOriginalPrice'", TextView.class);
    target.mRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'mRepertory'", TextView.class);
    target.mSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'mSalesVolume'", TextView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mBrand'", TextView.class);
    target.mGoodsAttribute = Utils.findRequiredViewAsType(source, R.id.rv_goods_attribute, "field 'mGoodsAttribute'", RecyclerView.class);
    target.mCommentTip = Utils.findRequiredViewAsType(source, R.id.ll_comment_tip, "field 'mCommentTip'", LinearLayout.class);
    // Looked up as a plain View, like mContent below, so any view type under this id is accepted.
    target.mCommentLayout = Utils.findRequiredView(source, R.id.comment_include, "field 'mCommentLayout'");
    target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHead'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mCommentContent'", TextView.class);
    target.mBrandImg = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mBrandImg'", SimpleDraweeView.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mBrandName'", TextView.class);
    target.mAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'mAllGoods'", TextView.class);
    target.mAllFollows = Utils.findRequiredViewAsType(source, R.id.tv_all_follows, "field 'mAllFollows'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'mWebView'", WebView.class);
    target.mNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_goods, "field 'mNoMoreData'", TextView.class);
    target.mGoodsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mGoodsListRecyclerView'", RecyclerView.class);
    target.mCarCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCarCount'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mContent = Utils.findRequiredView(source, R.id.rg, "field 'mContent'");
    // The local variable is reused for every clickable lookup, so each view is saved to its own
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
    view2131689964 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has come round again after the first one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_now, "method 'onViewClicked'");
    view2131689965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "method 'onViewClicked'");
    view2131689962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_more, "method 'onViewClicked'");
    view2131689951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_brand, "method 'onViewClicked'");
    view2131689956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this. The target is read and cleared before anything else, so a second
   * call fails fast with the exception instead of nulling the fields again. After this returns,
   * the activity sees null in every bound field.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mGoodsName = null;
    target.mGoodsDetail = null;
    target.mDiscount = null;
    target.mPrice = null;
    target.mOriginalPrice = null;
    target.mRepertory = null;
    target.mSalesVolume = null;
    target.mBrand = null;
    target.mGoodsAttribute = null;
    target.mCommentTip = null;
    target.mCommentLayout = null;
    target.mHead = null;
    target.mName = null;
    target.mCommentContent = null;
    target.mBrandImg = null;
    target.mBrandName = null;
    target.mAllGoods = null;
    target.mAllFollows = null;
    target.mWebView = null;
    target.mNoMoreData = null;
    target.mGoodsListRecyclerView = null;
    target.mCarCount = null;
    target.mNestedScrollView = null;
    target.mContent = null;

    // These fields are always non-null here, because a binding object exists only if its
    // constructor found all five views.
    view2131689964.setOnClickListener(null);
    view2131689964 = null;
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
    view2131689962.setOnClickListener(null);
    view2131689962 = null;
    view2131689951.setOnClickListener(null);
    view2131689951 = null;
    view2131689956.setOnClickListener(null);
    view2131689956 = null;
  }
}
