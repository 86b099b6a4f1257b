/*
 * Wires the fragment's introduce text view into its mIntroduce field when constructed from a root
 * view, and sets that field back to null on unbind.
 */
package com.belvelio.common;

import com.obtafen.library.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandDetailIntroduceFragment_ViewBinding implements Unbinder {
  private BrandDetailIntroduceFragment target;

  @UiThread
  public BrandDetailIntroduceFragment_ViewBinding(BrandDetailIntroduceFragment target,
      View source) {
    this.target = target;

    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailIntroduceFragment target = this.target;
    // Each binding can be cleared only once: a second unbind finds target already null and throws
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroduce = null;
  }
}
