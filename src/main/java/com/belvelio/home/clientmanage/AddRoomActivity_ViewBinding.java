/*
 * Looks up the title bar and the room field by id for AddRoomActivity and clears both on unbind.
 * There are no click bindings, because the title bar listener is set in afterInstanceView.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class AddRoomActivity_ViewBinding implements Unbinder {
  private AddRoomActivity target;

  @UiThread
  public AddRoomActivity_ViewBinding(AddRoomActivity target, View source) {
    this.target = target;

    // A missing id fails at once with an exception naming the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRoomNumber = Utils.findRequiredViewAsType(source, R.id.mRoomNumber, "field 'mRoomNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoomActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRoomNumber = null;
  }
}
