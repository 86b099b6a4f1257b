/*
 * Connects the views of SignHistoryDetailActivity for ButterKnife. The constructor looks up each
 * required view by id in source, stores it in the matching field of the target, and routes clicks
 * on the two update labels and the time layout to target.onClick. The clickable views are also
 * kept here so unbind can remove their listeners. unbind then clears every field and listener, and
 * it can run only once.
 */
package com.belvelio.home.sign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

public class SignHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SignHistoryDetailActivity target;

  /**
   * These three fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View view2131690252;

  private View view2131690254;

  private View view2131690257;

  @UiThread
  public SignHistoryDetailActivity_ViewBinding(final SignHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mInTime = Utils.findRequiredViewAsType(source, R.id.in_time, "field 'mInTime'", TextView.class);
    target.mOnDutyTime = Utils.findRequiredViewAsType(source, R.id.on_duty_time, "field 'mOnDutyTime'", TextView.class);
    target.mOutTime = Utils.findRequiredViewAsType(source, R.id.out_time, "field 'mOutTime'", TextView.class);
    target.mOffDutyTime = Utils.findRequiredViewAsType(source, R.id.off_duty_time, "field 'mOffDutyTime'", TextView.class);
    target.mInState = Utils.findRequiredViewAsType(source, R.id.in_state, "field 'mInState'", TextView.class);
    target.mOutState = Utils.findRequiredViewAsType(source, R.id.out_state, "field 'mOutState'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mOutImg = Utils.findRequiredViewAsType(source, R.id.out_img, "field 'mOutImg'", SimpleDraweeView.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.update_in_status, "field 'mUpdateInStatus' and method 'onClick'");
    target.mUpdateInStatus = Utils.castView(view, R.id.update_in_status, "field 'mUpdateInStatus'", TextView.class);
    view2131690252 = view;
    // The debouncing listener drops rapid repeated clicks before calling target.onClick, so a
    // quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_out_status, "field 'mUpdateOutStatus' and method 'onClick'");
    target.mUpdateOutStatus = Utils.castView(view, R.id.update_out_status, "field 'mUpdateOutStatus'", TextView.class);
    view2131690254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time layout has only a click binding and no field, so no cast is done.
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'onClick'");
    view2131690257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignHistoryDetailActivity target = this.target;
    // Calling unbind a second time throws rather than failing on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above trips on any later call.
    this.target = null;

    target.mTime = null;
    target.mHead = null;
    target.mName = null;
    target.mRank = null;
    target.mInTime = null;
    target.mOnDutyTime = null;
    target.mOutTime = null;
    target.mOffDutyTime = null;
    target.mInState = null;
    target.mOutState = null;
    target.mRemark = null;
    target.mOutImg = null;
    target.mUpdateInStatus = null;
    target.mUpdateOutStatus = null;

    // Removing the listeners means the views no longer keep a reference to the activity through
    // the click callbacks.
    view2131690252.setOnClickListener(null);
    view2131690252 = null;
    view2131690254.setOnClickListener(null);
    view2131690254 = null;
    view2131690257.setOnClickListener(null);
    view2131690257 = null;
  }
}
