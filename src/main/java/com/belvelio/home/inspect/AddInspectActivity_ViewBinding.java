/*
 * Binds AddInspectActivity's title bar and RecyclerView into fields. Taps on the type_rl, type_fl
 * and submit_rl views go through debouncing listeners to onViewClicked with the tapped view. None
 * of the three clickable views is a field of the activity, so view1 to view3 are unbind's only
 * handles to them, and unbind may run only once.
 */
package com.belvelio.home.inspect;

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
 * ButterKnife's binding for AddInspectActivity (generated code, missing from the tree): its views and click handlers.
 */
public class AddInspectActivity_ViewBinding implements Unbinder {
  private AddInspectActivity target;
  /**
   * view1 to view3 hold type_rl, type_fl and submit_rl, in that order.
   */
  private View view1;
  private View view2;
  private View view3;

  @UiThread
  public AddInspectActivity_ViewBinding(final AddInspectActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Throws if type_rl is missing from source, after the two fields above have already been set.
    view1 = Utils.findRequiredView(source, R.id.type_rl, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.type_fl, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.submit_rl, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInspectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws above.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    // Removing each listener before dropping its view keeps the layout from calling into the
    // activity after unbind.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
