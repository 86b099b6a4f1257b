/*
 * Binds MarketApplyManageActivity's recycler view and title bar fields to their layout views and
 * releases them on unbind, using the view-binding library's helpers.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class MarketApplyManageActivity_ViewBinding implements Unbinder {
  private MarketApplyManageActivity target;

  @UiThread
  public MarketApplyManageActivity_ViewBinding(MarketApplyManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view has another type, so the
    // layout must contain both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws because the first one cleared target; both fields are nulled so
    // the activity stops holding the views.
    MarketApplyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
