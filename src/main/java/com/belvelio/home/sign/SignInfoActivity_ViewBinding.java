/*
 * Binds SignInfoActivity's avatar image, name text, time text and progress bar by id, and makes
 * the time view forward taps to target.onClick. unbind later clears those four fields and detaches
 * the listener; a second unbind throws.
 */
package com.belvelio.home.sign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.belvelio.view.ProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife's binding for SignInfoActivity (generated code, missing from the tree): its views and click handlers.
 */
public class SignInfoActivity_ViewBinding implements Unbinder {
  private SignInfoActivity target;
  private View view1;

  @UiThread
  public SignInfoActivity_ViewBinding(final SignInfoActivity target, View source) {
    this.target = target;

    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The time view is bound twice: as mTime for display and here as the click source. view1 keeps
    // it so unbind can detach the listener, which captures target.
    view1 = Utils.findRequiredView(source, R.id.time, "method 'onClick'");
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
    SignInfoActivity target = this.target;
    // Reached on a second unbind call; the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mTime = null;
    target.mProgressBar = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
