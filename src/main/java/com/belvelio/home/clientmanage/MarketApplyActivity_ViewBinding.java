/*
 * Binds MarketApplyActivity's recycler view field to its layout view and releases it on unbind,
 * using the view-binding library's helpers.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtafen.library.R;

public class MarketApplyActivity_ViewBinding implements Unbinder {
  private MarketApplyActivity target;

  @UiThread
  public MarketApplyActivity_ViewBinding(MarketApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no view with this id or it is not a
    // RecyclerView, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: a second call finds target null and throws, and clearing the field drops
    // the activity's reference to the view.
    MarketApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
