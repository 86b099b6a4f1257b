/*
 * Binds CompanyListActivity's views by ID and makes the tip both a field and the click target for
 * onClick, which retries the list. The constructor fills the activity's fields from source. unbind
 * clears those fields and the tip's listener, and may run only once.
 */
package com.belvelio.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.SwipeToLoadLayout;
import com.yanxing.titlebarlibrary.TitleBar;

public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;

  private View view2131689850;

  @UiThread
  public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // The tip is looked up once as a plain view for the listener, then cast for the mTip field.
    view = Utils.findRequiredView(source, R.id.tip, "field 'mTip' and method 'onClick'");
    target.mTip = Utils.castView(view, R.id.tip, "field 'mTip'", TextView.class);
    view2131689850 = view;
    // The binding library's debouncing listener collapses rapid repeated taps before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mTitleBar = null;
    target.mTip = null;

    // Removes the listener so the tip no longer calls into the activity once its fields are
    // cleared.
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
