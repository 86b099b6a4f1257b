/*
 * Binds BrandActivity's four view fields from the inflated layout and clears them on unbind. The
 * constructor looks each view up by id and casts it. Butter Knife's findRequiredViewAsType throws
 * when a view is missing or of another type, and names the field in the message.
 */
package com.belvelio.discover.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mGoodsRecyclerView'", RecyclerView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'mBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandActivity target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mGoodsRecyclerView = null;
    target.mLogo = null;
    target.mBrand = null;
  }
}
