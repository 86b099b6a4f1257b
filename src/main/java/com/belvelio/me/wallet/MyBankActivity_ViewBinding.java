/*
 * Connects MyBankActivity's four view fields to views looked up in a source view when constructed,
 * and sets them back to null in unbind.
 */
package com.belvelio.me.wallet;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target, View source) {
    this.target = target;

    // Each lookup is a required one. ButterKnife throws if the id is absent or, for the typed
    // lookups, if the view is of another class, and the quoted field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.my_bank_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.my_bank_name, "field 'mBankName'", TextView.class);
    target.mBankNum = Utils.findRequiredViewAsType(source, R.id.my_bank_num, "field 'mBankNum'", TextView.class);
    // mBank is declared as a plain View, so no type cast is checked here.
    target.mBank = Utils.findRequiredView(source, R.id.my_bank_card_row, "field 'mBank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankActivity target = this.target;
    // A second call to unbind fails fast, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBankName = null;
    target.mBankNum = null;
    target.mBank = null;
  }
}
