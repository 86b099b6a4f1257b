/*
 * Binds CardTypeListActivity's annotated fields. The constructor looks up each required view by id
 * in the source view and assigns it to the target. unbind nulls those fields and drops the target,
 * so a second unbind throws IllegalStateException.
 */
package com.belvelio.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class CardTypeListActivity_ViewBinding implements Unbinder {
  private CardTypeListActivity target;

  @UiThread
  public CardTypeListActivity_ViewBinding(CardTypeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypeListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
