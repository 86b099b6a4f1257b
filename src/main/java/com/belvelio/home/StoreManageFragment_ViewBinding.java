/*
 * Wires the store-management fragment's layout to its fields and to one click handler. The
 * constructor first looks up five display views into the fragment's fields, then finds 24
 * clickable views by id and routes each one through a debouncing listener to the fragment's
 * onClick, which receives the tapped view so it can tell them apart. The clickViews array carries
 * those views from the constructor to unbind, which undoes both steps and may run only once per
 * binding.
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

/**
 * Binds StoreManageFragment's views and clicks (written in the form of the committed ButterKnife bindings).
 */
public class StoreManageFragment_ViewBinding implements Unbinder {
  private StoreManageFragment target;

  /**
   * Sized to match the 24 ids below. A longer id list would overflow it, and a shorter one would
   * leave null slots that unbind's loop then dereferences.
   */
  private View[] clickViews = new View[24];

  @UiThread
  public StoreManageFragment_ViewBinding(final StoreManageFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change shows up as soon as the binding is built.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.img_headImage, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mCashPerformance = Utils.findRequiredViewAsType(source, R.id.business_achievements, "field 'mCashPerformance'", TextView.class);
    target.mServicePerformance = Utils.findRequiredViewAsType(source, R.id.server_achievement, "field 'mServicePerformance'", TextView.class);
    target.mSalecardPerformance = Utils.findRequiredViewAsType(source, R.id.saleCard_achievement, "field 'mSalecardPerformance'", TextView.class);

    int[] ids = {R.id.store_management, R.id.serOrder_management, R.id.staff_management, R.id.assess_management, R.id.comment_management, R.id.DMClient_management, R.id.quality_service, R.id.menu_staff_sign, R.id.staff_statistics, R.id.img_journal, R.id.member_management, R.id.num_client, R.id.marketing_management, R.id.search, R.id.head_portrait, R.id.lin_business_achievements, R.id.look_achievement, R.id.lin_server_achievement, R.id.lin_saleCard_achievement, R.id.more, R.id.menu_staff_showstyle, R.id.menu_staff_productQuery, R.id.comment_manage, R.id.menu_staff_favourite};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // Each view gets a fresh listener. ButterKnife's debouncing ignores further taps until the
      // main thread has finished handling the first one.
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
    StoreManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of detaching
    // listeners twice.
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
