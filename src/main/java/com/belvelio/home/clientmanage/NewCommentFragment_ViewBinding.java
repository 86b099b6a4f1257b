/*
 * Looks up NewCommentFragment's RecyclerView and SwipeToLoadLayout by id under the source view and
 * assigns them to its fields. Each lookup is required, so a missing view fails at bind time.
 * unbind clears both fields and throws if it is called twice.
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

public class NewCommentFragment_ViewBinding implements Unbinder {
  private NewCommentFragment target;

  @UiThread
  public NewCommentFragment_ViewBinding(NewCommentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommentFragment target = this.target;
    // target is nulled right after this check, so it records whether the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
