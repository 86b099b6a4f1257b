/*
 * Binds FaceSendCouponActivity's coupon text fields, its phone EditText and three clickable views.
 * The send view, held only in viewSend, calls send() with no argument. The scan and address-book
 * layouts are both fields and click views, and they share one listener that passes the tapped view
 * to onViewClicked. unbind detaches the listeners and nulls the fields, and may run once.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife's binding for FaceSendCouponActivity (generated code, missing from the tree): the coupon's fields, the
 * phone field, send routed to send, scan and address book routed to onViewClicked.
 */
public class FaceSendCouponActivity_ViewBinding implements Unbinder {
  private FaceSendCouponActivity target;

  private View viewSend;

  @UiThread
  public FaceSendCouponActivity_ViewBinding(final FaceSendCouponActivity target, View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mMumber = Utils.findRequiredViewAsType(source, R.id.mumber, "field 'mMumber'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    // The description names both a field and a method because this view fills a field and also
    // gets a listener below.
    target.mScan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'mScan' and method 'onViewClicked'", LinearLayout.class);
    target.mAddressBook = Utils.findRequiredViewAsType(source, R.id.address_book, "field 'mAddressBook' and method 'onViewClicked'", LinearLayout.class);
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.place, "field 'mPlace'", TextView.class);
    viewSend = Utils.findRequiredView(source, R.id.send, "method 'send'");
    viewSend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // One debouncing listener serves both layouts, and onViewClicked tells them apart by the view
    // it receives.
    DebouncingOnClickListener toViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mScan.setOnClickListener(toViewClicked);
    target.mAddressBook.setOnClickListener(toViewClicked);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceSendCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners on mScan and mAddressBook must come off before these fields are nulled below,
    // because the fields are the only handles to those views; in reverse order these calls would
    // hit null.
    target.mScan.setOnClickListener(null);
    target.mAddressBook.setOnClickListener(null);
    target.mPrice = null;
    target.mTime = null;
    target.mMumber = null;
    target.mName = null;
    target.mPhone = null;
    target.mScan = null;
    target.mAddressBook = null;
    target.mPlace = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
