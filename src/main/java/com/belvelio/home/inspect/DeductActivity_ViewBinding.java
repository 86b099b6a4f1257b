/*
 * Binds DeductActivity's title bar, wheel and remark fields to views found by id in a source view,
 * and sets them back to null on unbind. findRequiredViewAsType names the field in its error when a
 * view is missing or has another type.
 */
package com.belvelio.home.inspect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class DeductActivity_ViewBinding implements Unbinder {
  private DeductActivity target;

  @UiThread
  public DeductActivity_ViewBinding(DeductActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'mWheelView'", WheelView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWheelView = null;
    target.mRemark = null;
  }
}
