/*
 * Binds DynamicListActivity's recycler view and swipe layout into its fields on construction, and
 * nulls them on unbind.
 */
package com.belvelio.common;

import com.obtafen.library.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;

public class DynamicListActivity_ViewBinding implements Unbinder {
  private DynamicListActivity target;

  @UiThread
  public DynamicListActivity_ViewBinding(DynamicListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicListActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
