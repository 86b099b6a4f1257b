/*
 * Assigns the activity's three bound view fields from the given root view by id and clears them
 * again on unbind.
 */
package com.belvelio.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class NoticeMessageActivity_ViewBinding implements Unbinder {
  private NoticeMessageActivity target;

  @UiThread
  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_more_swipe_refresh_layout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mTitleBar = null;
  }
}
