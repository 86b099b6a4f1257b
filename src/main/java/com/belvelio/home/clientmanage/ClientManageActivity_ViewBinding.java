package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife's binding for ClientManageActivity (generated code, missing from the tree): its views and click handlers.
 */
public class ClientManageActivity_ViewBinding implements Unbinder {
  private ClientManageActivity target;
  private View view1;
  private View view2;
  private View view3;

  @UiThread
  public ClientManageActivity_ViewBinding(final ClientManageActivity target, View source) {
    this.target = target;

    target.mClientRadio = Utils.findRequiredViewAsType(source, 2131689851, "field 'mClientRadio'", RadioButton.class);
    target.mConsumeRadio = Utils.findRequiredViewAsType(source, 2131689852, "field 'mConsumeRadio'", RadioButton.class);
    target.mRemindRadio = Utils.findRequiredViewAsType(source, 2131689853, "field 'mRemindRadio'", RadioButton.class);
    view1 = Utils.findRequiredView(source, 2131689851, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, 2131689852, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3 = Utils.findRequiredView(source, 2131689853, "method 'onViewClicked'");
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
