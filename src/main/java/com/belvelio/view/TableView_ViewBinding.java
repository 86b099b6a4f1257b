/*
 * Binds a TableView's child views, found by resource id in source, to its fields, and nulls those
 * fields again in unbind, which may run only once per binding.
 */
package com.belvelio.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtafen.library.R;

public class TableView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private TableView target;

  @UiThread
  public TableView_ViewBinding(TableView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or, for typed lookups, the view
    // found has another type.
    target.mHead1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'mHead1'", TextView.class);
    target.mFirstColumn = Utils.findRequiredViewAsType(source, R.id.first_column, "field 'mFirstColumn'", RecyclerView.class);
    target.mOtherHead = Utils.findRequiredViewAsType(source, R.id.other_head, "field 'mOtherHead'", LinearLayout.class);
    target.mOtherColumn = Utils.findRequiredViewAsType(source, R.id.other_column, "field 'mOtherColumn'", RecyclerView.class);
    // These four stay plain Views, so only the presence of the id is checked.
    target.mButtomLine = Utils.findRequiredView(source, R.id.buttom_line, "field 'mButtomLine'");
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mText = Utils.findRequiredView(source, R.id.text, "field 'mText'");
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TableView target = this.target;
    // A second unbind ends here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead1 = null;
    target.mFirstColumn = null;
    target.mOtherHead = null;
    target.mOtherColumn = null;
    target.mButtomLine = null;
    target.mTopLine = null;
    target.mText = null;
    target.mLine = null;
  }
}
