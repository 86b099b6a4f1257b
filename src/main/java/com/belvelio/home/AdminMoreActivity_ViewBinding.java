/*
 * Binds AdminMoreActivity's RecyclerView to mDayFunction and routes clicks on 16 menu views to the
 * activity's onClick, which receives the clicked view. unbind nulls that field, detaches all 16
 * listeners and throws if run a second time.
 */
package com.belvelio.home;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AdminMoreActivity's views and clicks (written in the form of the committed ButterKnife bindings).
 */
public class AdminMoreActivity_ViewBinding implements Unbinder {
  private AdminMoreActivity target;

  /**
   * Sized to match the 16 ids below; a mismatch either overflows the array in the loop or leaves a
   * null slot that unbind trips on.
   */
  private View[] clickViews = new View[16];

  @UiThread
  public AdminMoreActivity_ViewBinding(final AdminMoreActivity target, View source) {
    this.target = target;

    target.mDayFunction = Utils.findRequiredViewAsType(source, R.id.dynaFunction, "field 'mDayFunction'", RecyclerView.class);

    int[] ids = {R.id.personal_performance, R.id.personal_member, R.id.all_member, R.id.company_performance, R.id.product_performance, R.id.product_enter_the_goods, R.id.personal_sell, R.id.company_check_in, R.id.staff_manage, R.id.store_notice, R.id.check_in, R.id.order_detail, R.id.employee_experience, R.id.we_open_a_store, R.id.upload_photo, R.id.commission_statistics};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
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
    AdminMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayFunction = null;

    // The constructor fills every slot, so each view here is non-null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
