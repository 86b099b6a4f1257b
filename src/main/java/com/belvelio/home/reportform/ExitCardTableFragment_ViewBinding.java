/*
 * Binds the fragment's table view from the root view by id and releases it on unbind.
 */
package com.belvelio.home.reportform;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.TableView;

public class ExitCardTableFragment_ViewBinding implements Unbinder {
  private ExitCardTableFragment target;

  @UiThread
  public ExitCardTableFragment_ViewBinding(ExitCardTableFragment target, View source) {
    this.target = target;

    // Throws if table_view is missing or is not a TableView, naming mTableView in the message.
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'mTableView'", TableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitCardTableFragment target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableView = null;
  }
}
