/*
 * Wires a fragment's views in the constructor and undoes the wiring in unbind. The constructor
 * looks up the recycler and marquee views by id and routes clicks on two further views to
 * target.onClick. unbind then clears those fields and detaches both listeners. The binding holds
 * target until unbind, and a second unbind throws because target is already null.
 */
package com.belvelio.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * ButterKnife binding of BrandDetailHomeFragment (generated code, missing from the tree): its two fields and
 * the clicks on more and all_product.
 */
public class BrandDetailHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a repeated unbind is detected.
   */
  private BrandDetailHomeFragment target;

  /**
   * Kept only so that unbind can remove the listener that the constructor attaches.
   */
  private View viewMore;

  private View viewAllProduct;

  @UiThread
  public BrandDetailHomeFragment_ViewBinding(final BrandDetailHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    viewMore = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap gives a single onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler. The fragment tells them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_product, "method 'onClick'");
    viewAllProduct = view;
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
    BrandDetailHomeFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that may be destroyed after
    // unbinding.
    target.mRecyclerView = null;
    target.mMarqueeView = null;

    viewMore.setOnClickListener(null);
    viewMore = null;
    viewAllProduct.setOnClickListener(null);
    viewAllProduct = null;
  }
}
