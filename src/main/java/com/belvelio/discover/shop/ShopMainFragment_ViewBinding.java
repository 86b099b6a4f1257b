/*
 * Looks up ShopMainFragment's views by id, assigns them to its fields, and makes the search
 * container forward clicks to onViewClicked. unbind clears those fields and detaches that
 * listener. The search view is also held in this class's own field so the listener can be removed
 * later. unbind may run only once; a second call finds target null and throws.
 */
package com.belvelio.discover.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.SwipeToLoadLayout;
import com.youth.banner.Banner;

public class ShopMainFragment_ViewBinding implements Unbinder {
  private ShopMainFragment target;

  private View view2131690211;

  @UiThread
  public ShopMainFragment_ViewBinding(final ShopMainFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mSearch field and the click method, so the description names both
    // and appears in the failure if the view is missing.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", LinearLayout.class);
    view2131690211 = view;
    // The debouncing listener ignores rapid repeat taps, so one tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because onViewClicked decides what to do by switching on
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsRecyclerView, "field 'mGoodsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainFragment target = this.target;
    // A second unbind reaches this throw, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mTypeRecyclerView = null;
    target.mBanner = null;
    target.mSwipeToLoadLayout = null;
    target.mGoodsRecyclerView = null;

    // Removing the listener stops the search view from keeping the fragment reachable through the
    // click handler.
    view2131690211.setOnClickListener(null);
    view2131690211 = null;
  }
}
