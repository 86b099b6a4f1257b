/*
 * Binds AdminFragment's head image, name and three performance labels to its fields and sends
 * clicks on 23 views, from the head image to the search entry, to the fragment's onClick, which
 * tells them apart by view id. The clickable views are held in clickViews so unbind can detach
 * their listeners after it nulls the fields, and a second unbind throws.
 */
package com.belvelio.home;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;

/**
 * Binds AdminFragment's views and clicks (written in the form of the committed ButterKnife bindings).
 */
public class AdminFragment_ViewBinding implements Unbinder {
  private AdminFragment target;

  /**
   * Its length must equal that of the ids array below: a longer ids list overflows it, and a
   * shorter one leaves null slots that make unbind fail.
   */
  private View[] clickViews = new View[23];

  @UiThread
  public AdminFragment_ViewBinding(final AdminFragment target, View source) {
    this.target = target;

    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mName'", TextView.class);
    target.mCashPerformance = Utils.findRequiredViewAsType(source, R.id.tvCashPerformance, "field 'mCashPerformance'", TextView.class);
    target.mServicePerformance = Utils.findRequiredViewAsType(source, R.id.tvServicePerformance, "field 'mServicePerformance'", TextView.class);
    target.mSalecardPerformance = Utils.findRequiredViewAsType(source, R.id.tvSalecardPerformance, "field 'mSalecardPerformance'", TextView.class);

    // ivHead is listed here and also bound as mHeadImage, so the head image is both a field and
    // clickable.
    int[] ids = {R.id.ivHead, R.id.tvTotalPerformance, R.id.tvCashPerformance, R.id.tvServicePerformance, R.id.tvSalecardPerformance, R.id.tvExitCard, R.id.llPublishHomework, R.id.llPurchaseList, R.id.llAdminDAR, R.id.tvCompanyName, R.id.llQueryReportForm, R.id.llStoreManager, R.id.llCompanyRegister, R.id.llCustomerManage, R.id.llAdminJournalQuery, R.id.llCompanyTraining, R.id.llClientManage, R.id.llSearchSalesStrength, R.id.llAdminClientResourcePool, R.id.llAdminCommentQuery, R.id.llMemberCare, R.id.tvMore, R.id.llSearch};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // A new listener per view captures the final target, and every one of them calls the same
      // onClick with the clicked view.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImage = null;
    target.mName = null;
    target.mCashPerformance = null;
    target.mServicePerformance = null;
    target.mSalecardPerformance = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
