/*
 * Binds GoodsByTypeActivity's title bar by id and nulls the field on unbind; the lookup throws if
 * the view is absent or is not a TitleBar.
 */
package com.belvelio.discover.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class GoodsByTypeActivity_ViewBinding implements Unbinder {
  private GoodsByTypeActivity target;

  @UiThread
  public GoodsByTypeActivity_ViewBinding(GoodsByTypeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsByTypeActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
