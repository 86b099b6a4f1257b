/*
 * Binds ClientManageActivity's three radio buttons and holds each one twice: once in the
 * activity's field and once in view1 to view3 here. A debouncing listener on each button forwards
 * its clicks to onViewClicked with the tapped button. unbind clears the fields first, still
 * reaches the buttons through view1 to view3 to detach the listeners, then drops those references
 * too; it may run only once.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obtafen.library.R;

/**
 * ButterKnife's binding for ClientManageActivity (generated code, missing from the tree): its views and click handlers.
 */
public class ClientManageActivity_ViewBinding implements Unbinder {
  private ClientManageActivity target;
  /**
   * Same objects as mClientRadio, mConsumeRadio and mRemindRadio, kept here so unbind can reach
   * them after the activity's fields are nulled.
   */
  private View view1;
  private View view2;
  private View view3;

  @UiThread
  public ClientManageActivity_ViewBinding(final ClientManageActivity target, View source) {
    this.target = target;

    target.mClientRadio = Utils.findRequiredViewAsType(source, R.id.client_manage_activity_view_1, "field 'mClientRadio'", RadioButton.class);
    target.mConsumeRadio = Utils.findRequiredViewAsType(source, R.id.client_manage_activity_view_2, "field 'mConsumeRadio'", RadioButton.class);
    target.mRemindRadio = Utils.findRequiredViewAsType(source, R.id.client_manage_activity_view_3, "field 'mRemindRadio'", RadioButton.class);
    // Looks up the id already bound to mClientRadio, so this returns that same button. The
    // description names the method for the error raised if the view is missing.
    view1 = Utils.findRequiredView(source, R.id.client_manage_activity_view_1, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.client_manage_activity_view_2, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.client_manage_activity_view_3, "method 'onViewClicked'");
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
    ClientManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, any later unbind throws at the check above.
    this.target = null;

    target.mClientRadio = null;
    target.mConsumeRadio = null;
    target.mRemindRadio = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
