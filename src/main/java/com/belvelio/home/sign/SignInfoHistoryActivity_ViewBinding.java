/*
 * Binds SignInfoHistoryActivity's layout. The time text, four radio buttons (all, leave late,
 * leave early, leave) and a RecyclerView are stored in the activity's fields. Each radio button
 * also gets a debounced listener that forwards to target.onViewClicked. The four clickable views
 * are kept in view1 to view4 so that a single unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.belvelio.home.sign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife's binding for SignInfoHistoryActivity (generated code, missing from the tree): its views and click handlers.
 */
public class SignInfoHistoryActivity_ViewBinding implements Unbinder {
  private SignInfoHistoryActivity target;
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public SignInfoHistoryActivity_ViewBinding(final SignInfoHistoryActivity target, View source) {
    this.target = target;

    // mTime and mRecyclerView are display-only and get no listener.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mAllButton = Utils.findRequiredViewAsType(source, R.id.all_button, "field 'mAllButton'", RadioButton.class);
    target.mLeaveLate = Utils.findRequiredViewAsType(source, R.id.leave_late, "field 'mLeaveLate'", RadioButton.class);
    target.mLeaveEarly = Utils.findRequiredViewAsType(source, R.id.leave_early, "field 'mLeaveEarly'", RadioButton.class);
    target.mLeave = Utils.findRequiredViewAsType(source, R.id.leave, "field 'mLeave'", RadioButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Each radio button is looked up again, untyped, for its listener. The lookup returns the same
    // view object as the typed field, so a tap on mAllButton reaches onViewClicked with that view,
    // and the activity must branch on it.
    view1 = Utils.findRequiredView(source, R.id.all_button, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view2 holds leave_early and view3 holds leave_late, the reverse of the field order above, so
    // match these by id rather than by number when editing.
    view2 = Utils.findRequiredView(source, R.id.leave_early, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.leave_late, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.leave, "method 'onViewClicked'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInfoHistoryActivity target = this.target;
    // Throws when unbind runs again, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mAllButton = null;
    target.mLeaveLate = null;
    target.mLeaveEarly = null;
    target.mLeave = null;
    target.mRecyclerView = null;
    // The order of removal does not matter here; each of the four views is detached once and its
    // reference then dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
