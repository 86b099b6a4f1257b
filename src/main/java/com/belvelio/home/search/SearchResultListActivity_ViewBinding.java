/*
 * Fills the four view fields of a SearchResultListActivity from a source view, checking each by id
 * and type, and nulls them again on unbind, which may run only once.
 */
package com.belvelio.home.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.SwipeToLoadLayout;
import com.yanxing.titlebarlibrary.TitleBar;

public class SearchResultListActivity_ViewBinding implements Unbinder {
  private SearchResultListActivity target;

  @UiThread
  public SearchResultListActivity_ViewBinding(SearchResultListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultListActivity target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // view fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mTitleBar = null;
    target.mTip = null;
  }
}
