/*
 * Wires GoodsDetailAnchorFragment's four anchor tabs (goods, comment, detail and recommend) into
 * the fragment's fields, each tab being a label plus an indicator view. Clicks on the four tab
 * containers all go to the single onViewClicked handler, which gets the clicked container and must
 * tell the tabs apart by its id. The containers are kept in this object so unbind can detach their
 * listeners before it nulls the fragment's fields.
 */
package com.belvelio.discover.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife's binding for GoodsDetailAnchorFragment (generated code, missing from the tree): its views and click handlers.
 */
public class GoodsDetailAnchorFragment_ViewBinding implements Unbinder {
  private GoodsDetailAnchorFragment target;
  /**
   * Kept only so unbind can remove the listener from fl_goods; view2 to view4 do the same for
   * fl_comment, fl_detail and fl_recommend.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public GoodsDetailAnchorFragment_ViewBinding(final GoodsDetailAnchorFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent from source, so the
    // layout must contain all eight views.
    target.mGoods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'mGoods'", TextView.class);
    target.mGoodsIndicator = Utils.findRequiredViewAsType(source, R.id.goodsIndicator, "field 'mGoodsIndicator'", View.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mCommentIndicator = Utils.findRequiredViewAsType(source, R.id.commentIndicator, "field 'mCommentIndicator'", View.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
    target.mDetailIndicator = Utils.findRequiredViewAsType(source, R.id.detailIndicator, "field 'mDetailIndicator'", View.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", TextView.class);
    target.mRecommendIndicator = Utils.findRequiredViewAsType(source, R.id.recommendIndicator, "field 'mRecommendIndicator'", View.class);
    // The containers are not stored on the fragment, and the view passed to the handler is the
    // container, not the label inside it.
    view1 = Utils.findRequiredView(source, R.id.fl_goods, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap reaches onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.fl_comment, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.fl_detail, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.fl_recommend, "method 'onViewClicked'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAnchorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws above instead of running again.
    this.target = null;

    target.mGoods = null;
    target.mGoodsIndicator = null;
    target.mComment = null;
    target.mCommentIndicator = null;
    target.mDetail = null;
    target.mDetailIndicator = null;
    target.mRecommend = null;
    target.mRecommendIndicator = null;
    // Detaching each listener drops the reference to the fragment that the anonymous class
    // captured.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
