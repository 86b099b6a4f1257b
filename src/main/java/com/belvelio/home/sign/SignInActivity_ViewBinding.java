/*
 * Looks up the title bar and two text views in SignInActivity's inflated layout and assigns them
 * to the activity's fields. It then attaches debounced click listeners to the same sign_history
 * and signCard views, so taps reach onViewClicked. unbind reverses all of this and may be called
 * only once.
 */
package com.belvelio.home.sign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.yanxing.titlebarlibrary.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife's binding for SignInActivity (generated code, missing from the tree): its views and click handlers.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;
  private View view1;
  private View view2;

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mSignHistory = Utils.findRequiredViewAsType(source, R.id.sign_history, "field 'mSignHistory'", TextView.class);
    target.mSignCard = Utils.findRequiredViewAsType(source, R.id.signCard, "field 'mSignCard'", TextView.class);
    // Looks up sign_history a second time, untyped, only to attach the click handler. The lookup
    // returns the view already stored in mSignHistory, and view1 keeps it so unbind can remove the
    // listener that captures target.
    view1 = Utils.findRequiredView(source, R.id.sign_history, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.signCard, "method 'onViewClicked'");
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
    SignInActivity target = this.target;
    // Throws on a repeat call, because the first unbind already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSignHistory = null;
    target.mSignCard = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
