/*
 * Binds SelectRemindUserActivity's RecyclerView and TitleBar into fields and routes taps on the
 * confirm view to the activity's no-argument onClick. unbind clears them and may run only once.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.yanxing.titlebarlibrary.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obtafen.library.R;

/**
 * ButterKnife's binding for SelectRemindUserActivity (generated code, missing from the tree): its views and click handlers.
 */
public class SelectRemindUserActivity_ViewBinding implements Unbinder {
  private SelectRemindUserActivity target;

  /**
   * Held only here, so unbind can detach its listener; the activity has no field for this view.
   */
  private View viewConfirm;


  @UiThread
  public SelectRemindUserActivity_ViewBinding(final SelectRemindUserActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // the picker's confirm button
    viewConfirm = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is dropped, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRemindUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields no longer point into the layout, so any code that reads
    // them after unbind sees null.
    target.mRecyclerView = null;
    target.mTitleBar = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
