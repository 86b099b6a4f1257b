/*
 * Binds UpdateProjectDeductionDialog's project-name TextView and number EditText into fields. Taps
 * on the dismiss and save views go through debouncing listeners to onViewClicked with the tapped
 * view. unbind clears the fields and listeners, and may run only once.
 */
package com.belvelio.home.deduction;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obtafen.library.R;

/**
 * ButterKnife's binding for UpdateProjectDeductionDialog (generated code, missing from the tree): its views and click handlers.
 */
public class UpdateProjectDeductionDialog_ViewBinding implements Unbinder {
  private UpdateProjectDeductionDialog target;
  /**
   * Neither dismiss nor save has a field on the dialog, so these two references are unbind's only
   * way to reach them.
   */
  private View view1;
  private View view2;

  @UiThread
  public UpdateProjectDeductionDialog_ViewBinding(final UpdateProjectDeductionDialog target, View source) {
    this.target = target;

    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    view1 = Utils.findRequiredView(source, R.id.dismiss, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with dismiss, so p0's id is the only difference between the two calls.
    view2 = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProjectDeductionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw, instead of calling setOnClickListener on
    // null views.
    this.target = null;

    target.mProjectName = null;
    target.mNumber = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
