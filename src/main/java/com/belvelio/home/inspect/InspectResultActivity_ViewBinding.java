/*
 * Binds InspectResultActivity's title bar, result text, change button and recycler view into its
 * fields and sends debounced clicks on the change button to onViewClicked. unbind clears all of
 * this and may run only once.
 */
package com.belvelio.home.inspect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class InspectResultActivity_ViewBinding implements Unbinder {
  private InspectResultActivity target;

  /**
   * Held only so unbind can remove the change button's listener.
   */
  private View view2131689846;

  @UiThread
  public InspectResultActivity_ViewBinding(final InspectResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
    // The change button is looked up once and cast to Button because it serves both as a field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.change, "field 'mChange' and method 'onViewClicked'");
    target.mChange = Utils.castView(view, R.id.change, "field 'mChange'", Button.class);
    view2131689846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectResultActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mResult = null;
    target.mChange = null;
    target.mRecyclerView = null;

    view2131689846.setOnClickListener(null);
    view2131689846 = null;
  }
}
