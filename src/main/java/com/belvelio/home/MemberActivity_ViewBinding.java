/*
 * Binds MemberActivity's title bar to mTitleBar and routes clicks on the tv_char and tv_table
 * views to onViewClicked, which gets the clicked view. Those two views are kept here so unbind can
 * remove their listeners; unbind also nulls mTitleBar and throws if called twice.
 */
package com.belvelio.home;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvelio.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;
  private View viewTvChar;
  private View viewTvTable;

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;
    // One local serves both lookups, while the fields keep each view for unbind.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_char, "method 'onViewClicked'");
    viewTvChar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table, "method 'onViewClicked'");
    viewTvTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Removing the listener drops the activity reference held by the anonymous class.
    viewTvChar.setOnClickListener(null);
    viewTvChar = null;
    viewTvTable.setOnClickListener(null);
    viewTvTable = null;
  }
}
