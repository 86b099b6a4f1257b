/*
 * Looks up DiscoverFragment's tab list and pager in the inflated view and writes them into the
 * fragment's fields, and unbind clears them again. The constructor runs on the UI thread once the
 * view exists, and unbind may run only once per binding.
 */
package com.belvelio.discover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife binding of DiscoverFragment (generated code, missing from the tree): the tab row and the pager.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.mNavList = Utils.findRequiredViewAsType(source, R.id.navList, "field 'mNavList'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // Clearing target first means a second unbind fails here instead of writing to the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavList = null;
    target.mViewPager = null;
  }
}
