/*
 * Binds TableChartFragment's table field to the view with id tableView in the given root, failing
 * if that view is missing or not a TableView. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.belvelio.home.reportform.chart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.TableView;
import com.obtafen.library.R;

public class TableChartFragment_ViewBinding implements Unbinder {
  private TableChartFragment target;

  @UiThread
  public TableChartFragment_ViewBinding(TableChartFragment target, View source) {
    this.target = target;

    target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableView = null;
  }
}
