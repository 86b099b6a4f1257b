/*
 * Binds GoodsCommentActivity's list, found under the id swipe_target, and its swipe layout, then
 * nulls both fields on unbind. A missing view, or one of another type, makes the constructor throw
 * with the field name in the message.
 */
package com.belvelio.discover.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.SwipeToLoadLayout;

public class GoodsCommentActivity_ViewBinding implements Unbinder {
  private GoodsCommentActivity target;

  @UiThread
  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentActivity target = this.target;
    // unbind works once; after it target is null, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
