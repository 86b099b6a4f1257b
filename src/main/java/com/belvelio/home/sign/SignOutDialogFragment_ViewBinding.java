/*
 * Binds SignOutDialogFragment's view. The time text, remark edit box and photo image go into the
 * fragment's fields. The sure, close and select_photo views get debounced listeners that forward
 * to target.onViewClicked, and they are kept as view1 to view3 so that unbind can detach them.
 * unbind may run only once.
 */
package com.belvelio.home.sign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife's binding for SignOutDialogFragment (generated code, missing from the tree): its views and click handlers.
 */
public class SignOutDialogFragment_ViewBinding implements Unbinder {
  private SignOutDialogFragment target;
  private View view1;
  private View view2;
  private View view3;

  @UiThread
  public SignOutDialogFragment_ViewBinding(final SignOutDialogFragment target, View source) {
    this.target = target;

    // Typed fields come first: mRemark is an EditText the fragment can read, and mSelectPhoto is a
    // drawee image view.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.select_photo, "field 'mSelectPhoto'", SimpleDraweeView.class);
    // The sure and close views get no field on the fragment; they are looked up only to attach a
    // listener, so view1 and view2 are the only references kept.
    view1 = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_photo was already typed into mSelectPhoto; this second lookup returns the same view,
    // stored in view3 for unbind.
    view3 = Utils.findRequiredView(source, R.id.select_photo, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignOutDialogFragment target = this.target;
    // A repeat unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mRemark = null;
    target.mSelectPhoto = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
