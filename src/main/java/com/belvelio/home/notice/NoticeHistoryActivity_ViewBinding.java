/*
 * Binds the activity's mTabLayoutPager field to the view with id tabLayoutPager when constructed,
 * and unbind clears that field again. A second unbind throws IllegalStateException because target
 * has already been set to null.
 */
package com.belvelio.home.notice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.TabLayoutPager;
import com.obtafen.library.R;

public class NoticeHistoryActivity_ViewBinding implements Unbinder {
  private NoticeHistoryActivity target;

  @UiThread
  public NoticeHistoryActivity_ViewBinding(NoticeHistoryActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this view or the view is not a TabLayoutPager.
    target.mTabLayoutPager = Utils.findRequiredViewAsType(source, R.id.tabLayoutPager, "field 'mTabLayoutPager'", TabLayoutPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutPager = null;
  }
}
