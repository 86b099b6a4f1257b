/*
 * Attaches the activity's title bar and table view by looking them up by id in the given root
 * view, and detaches them again on unbind.
 */
package com.belvelio.home.reportform;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.belvelio.view.TableView;
import com.yanxing.titlebarlibrary.TitleBar;

public class ExitCardTableDetailActivity_ViewBinding implements Unbinder {
  private ExitCardTableDetailActivity target;

  @UiThread
  public ExitCardTableDetailActivity_ViewBinding(ExitCardTableDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or of another type; the text names the
    // field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'mTableView'", TableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitCardTableDetailActivity target = this.target;
    // Unbinding works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTableView = null;
  }
}
