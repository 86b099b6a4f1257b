/*
 * Binds the activity's list and swipe container to its fields by id when constructed, and clears
 * them again in unbind. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;

public class ConsumeListActivity_ViewBinding implements Unbinder {
  private ConsumeListActivity target;

  @UiThread
  public ConsumeListActivity_ViewBinding(ConsumeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or of another type; the
    // quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
