/*
 * Assigns the fragment's fields to views of the inflated layout and routes taps on the phone and
 * message views to the fragment's onClick and onSendMessageClick through debounced listeners;
 * unbind reverses this. Each lookup is required, so a missing or mistyped view fails while the
 * binding is built, not later.
 */
package com.belvelio.home.reportform;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

public class StaffInfoFragment_ViewBinding implements Unbinder {
  private StaffInfoFragment target;

  private View mPhoneView;

  private View mMessageView;

  @UiThread
  public StaffInfoFragment_ViewBinding(final StaffInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mHead = Utils.findRequiredViewAsType(source, R.id.staff_info_head, "field 'mHead'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.staff_info_name, "field 'mName'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.staff_info_rank, "field 'mRank'", TextView.class);
    // One lookup serves both the mPhone field and the click listener; the view is also kept in
    // mPhoneView so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.staff_info_phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = Utils.castView(view, R.id.staff_info_phone, "field 'mPhone'", TextView.class);
    mPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mBillOrder = Utils.findRequiredViewAsType(source, R.id.staff_billing, "field 'mBillOrder'", TextView.class);
    target.mFinishOrder = Utils.findRequiredViewAsType(source, R.id.staff_info_finish_order, "field 'mFinishOrder'", TextView.class);
    target.mSaleOrder = Utils.findRequiredViewAsType(source, R.id.staff_info_sale_order, "field 'mSaleOrder'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.staff_info_state, "field 'mState'", TextView.class);
    // The message view has no field on the fragment, so mMessageView is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.message, "method 'onSendMessageClick'");
    mMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffInfoFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared first, so any later call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mRank = null;
    target.mPhone = null;
    target.mBillOrder = null;
    target.mFinishOrder = null;
    target.mSaleOrder = null;
    target.mState = null;

    // The listeners are removed so the views no longer hold the anonymous listeners that reference
    // the fragment.
    mPhoneView.setOnClickListener(null);
    mPhoneView = null;
    mMessageView.setOnClickListener(null);
    mMessageView = null;
  }
}
