/*
 * ButterKnife binder for MyWorkListActivity. The constructor looks up the title bar by id and
 * assigns it to the activity's field, and unbind clears both that field and the binder's own
 * reference.
 */
package com.belvelio.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class MyWorkListActivity_ViewBinding implements Unbinder {
  private MyWorkListActivity target;

  @UiThread
  public MyWorkListActivity_ViewBinding(MyWorkListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks title_bar or if that view is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkListActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
