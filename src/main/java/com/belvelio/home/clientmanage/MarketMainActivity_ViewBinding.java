/*
 * Connects MarketMainActivity to its layout. The constructor looks up the title bar, list and
 * pager by id and stores them in the activity's fields. It also routes the batch_apply view's
 * clicks to onClick through a debouncing listener. unbind clears those fields and that listener.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanxing.titlebarlibrary.TitleBar;
import com.obtafen.library.R;

public class MarketMainActivity_ViewBinding implements Unbinder {
  private MarketMainActivity target;

  /**
   * Kept only so unbind can remove the click listener from the batch_apply view.
   */
  private View view2131689928;

  @UiThread
  public MarketMainActivity_ViewBinding(final MarketMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.batch_apply, "method 'onClick'");
    view2131689928 = view;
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
    MarketMainActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mViewPager = null;

    view2131689928.setOnClickListener(null);
    view2131689928 = null;
  }
}
