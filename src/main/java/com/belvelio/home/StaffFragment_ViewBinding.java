/*
 * Binds StaffFragment's head image, pull-to-refresh frame, three performance labels and order list
 * to its fields, and sends clicks on 40 views to the fragment's onClick, which tells them apart by
 * view id. The views are held in clickViews so unbind can detach their listeners after it nulls
 * the six fields, and a second unbind throws.
 */
package com.belvelio.home;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;

/**
 * Binds StaffFragment's views and clicks (written in the form of the committed ButterKnife bindings).
 */
public class StaffFragment_ViewBinding implements Unbinder {
  private StaffFragment target;

  /**
   * Its length must equal that of the ids array below: extra ids overflow it, and fewer ids leave
   * null slots that make unbind throw.
   */
  private View[] clickViews = new View[40];

  @UiThread
  public StaffFragment_ViewBinding(final StaffFragment target, View source) {
    this.target = target;

    // If any of these ids is missing from source, the lookup throws and names the field in the
    // message.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.staff_ptrf, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
    target.mCashPerformance = Utils.findRequiredViewAsType(source, R.id.staff_cash_performance, "field 'mCashPerformance'", TextView.class);
    target.mSalecardPerformance = Utils.findRequiredViewAsType(source, R.id.staff_salecard_performance, "field 'mSalecardPerformance'", TextView.class);
    target.mServicePerformance = Utils.findRequiredViewAsType(source, R.id.staff_service_performance, "field 'mServicePerformance'", TextView.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.today_orders_recyclerview, "field 'mOrderRecyclerView'", RecyclerView.class);

    // Many entries come in pairs, such as staff_care and staff_care_all; each view of a pair gets
    // its own listener and reaches onClick separately.
    int[] ids = {R.id.iv_mine, R.id.staff_search, R.id.tv_commodity, R.id.rl_shopping, R.id.tv_marketing, R.id.tv_business, R.id.staff_more, R.id.staff_more_all, R.id.tv_order, R.id.tv_new_client, R.id.tv_old_client, R.id.tv_pool_client, R.id.staff_care, R.id.staff_care_all, R.id.staff_client_list, R.id.staff_client_list_all, R.id.staff_sign_in, R.id.staff_sign_in_all, R.id.staff_cash_detail, R.id.staff_cash_detail_all, R.id.lin_staff_cash, R.id.staff_cash_all, R.id.lin_staff_salecard, R.id.staff_salecard_all, R.id.lin_staff_service, R.id.staff_service_all, R.id.staff_commission, R.id.staff_commission_all, R.id.tv_comment_all, R.id.tv_comment, R.id.tv_service_problems, R.id.tv_upload_photo, R.id.staff_join_we, R.id.staff_join_we_all, R.id.staff_publish_work, R.id.staff_publish_work_all, R.id.staff_purchase, R.id.staff_purchase_all, R.id.staff_billing, R.id.staff_billing_all};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // The listener ignores a repeat click arriving before the previous one is handled, so a fast
      // double tap calls onClick once.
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
    StaffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImage = null;
    target.mPtrFrameLayout = null;
    target.mCashPerformance = null;
    target.mSalecardPerformance = null;
    target.mServicePerformance = null;
    target.mOrderRecyclerView = null;

    // Relies on the constructor having filled all 40 slots.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
