/*
 * Connects SignHistoryFragment to its inflated layout. The constructor looks up each view by id
 * into the fragment's fields and routes clicks on the time text and the four section headers to
 * the fragment's onClick; unbind reverses both. The five clickable views are kept in fields only
 * so that unbind can remove their listeners. unbind may run once per instance, and a second call
 * throws.
 */
package com.belvelio.home.sign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

public class SignHistoryFragment_ViewBinding implements Unbinder {
  private SignHistoryFragment target;

  private View view2131690753;

  private View view2131690257;

  private View view2131690756;

  private View view2131690759;

  private View view2131690762;

  @UiThread
  public SignHistoryFragment_ViewBinding(final SignHistoryFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.head, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'mArrow1'", ImageView.class);
    target.mDanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.dance_recyclerview, "field 'mDanceRecyclerView'", RecyclerView.class);
    target.mArrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'mArrow2'", ImageView.class);
    target.mLeaveRecyclerView = Utils.findRequiredViewAsType(source, R.id.leave_recyclerview, "field 'mLeaveRecyclerView'", RecyclerView.class);
    target.mArrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'mArrow3'", ImageView.class);
    target.mLateRecyclerView = Utils.findRequiredViewAsType(source, R.id.late_recyclerview, "field 'mLateRecyclerView'", RecyclerView.class);
    target.mArrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'mArrow4'", ImageView.class);
    target.mLeaveEarlyRecyclerView = Utils.findRequiredViewAsType(source, R.id.leave_early_recyclerview, "field 'mLeaveEarlyRecyclerView'", RecyclerView.class);
    target.mLeaveDays = Utils.findRequiredViewAsType(source, R.id.leave_days, "field 'mLeaveDays'", TextView.class);
    target.mLate = Utils.findRequiredViewAsType(source, R.id.late, "field 'mLate'", TextView.class);
    target.mLeaveEarly = Utils.findRequiredViewAsType(source, R.id.leave_early, "field 'mLeaveEarly'", TextView.class);
    target.mWorkDuty = Utils.findRequiredViewAsType(source, R.id.work_duty, "field 'mWorkDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_history_fragment_view_2, "method 'onClick'");
    view2131690753 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on a header toggles its list once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time text is bound twice: as the mTime field above and here as the click target that
    // opens the month picker through onClick.
    view = Utils.findRequiredView(source, R.id.time, "method 'onClick'");
    view2131690257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_history_fragment_view_4, "method 'onClick'");
    view2131690756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_history_fragment_view_3, "method 'onClick'");
    view2131690759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_history_fragment_view_1, "method 'onClick'");
    view2131690762 = view;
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
    SignHistoryFragment target = this.target;
    // A null target means unbind already ran; a repeated call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree; fragment code that
    // touches them after this point gets null.
    target.mTime = null;
    target.mSimpleDraweeView = null;
    target.mName = null;
    target.mRank = null;
    target.mArrow1 = null;
    target.mDanceRecyclerView = null;
    target.mArrow2 = null;
    target.mLeaveRecyclerView = null;
    target.mArrow3 = null;
    target.mLateRecyclerView = null;
    target.mArrow4 = null;
    target.mLeaveEarlyRecyclerView = null;
    target.mLeaveDays = null;
    target.mLate = null;
    target.mLeaveEarly = null;
    target.mWorkDuty = null;

    // Listeners are removed so the views no longer reach the target through their click callbacks.
    view2131690753.setOnClickListener(null);
    view2131690753 = null;
    view2131690257.setOnClickListener(null);
    view2131690257 = null;
    view2131690756.setOnClickListener(null);
    view2131690756 = null;
    view2131690759.setOnClickListener(null);
    view2131690759 = null;
    view2131690762.setOnClickListener(null);
    view2131690762 = null;
  }
}
