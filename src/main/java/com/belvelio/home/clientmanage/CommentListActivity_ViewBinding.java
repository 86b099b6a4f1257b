/*
 * Binds CommentListActivity's tab RadioGroup into mRadioGroup and sends clicks on one other view
 * through a debouncing listener to the activity's onClick. unbind clears both and may run only
 * once.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obtafen.library.R;

/**
 * ButterKnife's binding for CommentListActivity (generated code, missing from the tree): its views and click handlers.
 */
public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;
  private View view1;

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.comment_list_tabs, "field 'mRadioGroup'", RadioGroup.class);
    // This view is held only here and not in a field of the activity, so unbind detaches its
    // listener through view1.
    view1 = Utils.findRequiredView(source, R.id.comment_list_activity_view_3, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A later unbind finds target null and throws.
    this.target = null;

    target.mRadioGroup = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
