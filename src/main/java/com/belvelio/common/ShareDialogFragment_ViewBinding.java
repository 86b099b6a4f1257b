/*
 * Hooks four clickable views of a dialog to target.onViewClicked and unhooks them in unbind. It
 * binds no fields, only click listeners, so unbind only clears target and the four views. Calling
 * unbind twice throws, because target is already null the second time.
 */
package com.belvelio.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife's binding for ShareDialogFragment (generated code, missing from the tree): its views and click handlers.
 */
public class ShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. That null is the sign that the binding is already released.
   */
  private ShareDialogFragment target;
  /**
   * view1 to view4 hold share_friend, share_message, share_moodment and cancel, kept so unbind can
   * detach their listeners.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    // Throws if share_friend is absent from the dialog's layout, so the binding fails fast.
    view1 = Utils.findRequiredView(source, R.id.share_friend, "method 'onViewClicked'");
    // Debouncing means rapid repeat taps reach onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same method with the tapped view, and the dialog chooses the
        // action from that view.
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.share_message, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.share_moodment, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel goes through onViewClicked too, so closing the dialog is handled in the same place as
    // sharing.
    view4 = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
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
    ShareDialogFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops a leftover view from calling into the released dialog.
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
