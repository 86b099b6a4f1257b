/*
 * Connects AddFeatureActivity to its layout. The constructor looks up each view by id, casts it to
 * the field's type, stores it on the target, and wires the three click areas to onViewClicked.
 * unbind reverses this by clearing the target's fields and the listeners.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddFeatureActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private AddFeatureActivity target;

  /**
   * Kept so that unbind can detach the room click listener; the next two fields do the same for
   * the member type and sex areas.
   */
  private View view2131689695;

  private View view2131689697;

  private View view2131689699;

  @UiThread
  public AddFeatureActivity_ViewBinding(final AddFeatureActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks the id.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.mHead, "field 'mHead'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mOrderID = Utils.findRequiredViewAsType(source, R.id.mOrderID, "field 'mOrderID'", TextView.class);
    target.mRoomNo = Utils.findRequiredViewAsType(source, R.id.mRoomNo, "field 'mRoomNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mClickRoomNo, "field 'mClickRoomNo' and method 'onViewClicked'");
    target.mClickRoomNo = Utils.castView(view, R.id.mClickRoomNo, "field 'mClickRoomNo'", LinearLayout.class);
    view2131689695 = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap opens only one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMemberType = Utils.findRequiredViewAsType(source, R.id.mMemberType, "field 'mMemberType'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.mFeature = Utils.findRequiredViewAsType(source, R.id.mFeature, "field 'mFeature'", RecyclerView.class);
    // The member type and sex areas are click targets only, with no field of their own on the
    // activity.
    view = Utils.findRequiredView(source, R.id.mClickMemberType, "method 'onViewClicked'");
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mClickSex, "method 'onViewClicked'");
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeatureActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mOrderID = null;
    target.mRoomNo = null;
    target.mClickRoomNo = null;
    target.mMemberType = null;
    target.mSex = null;
    target.mFeature = null;

    // Removing the listeners stops the views from referring to the activity after unbind.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
  }
}
