/*
 * Binds ProjectDeductionActivity's layout: an avatar, name, rank and project line, plus fourteen
 * cost and commission TextViews that are both stored in the activity's fields and made clickable.
 * Each of the fourteen gets its own debouncing listener that passes the tapped view to the
 * activity's onClick, so the id of p0 is what separates, say, a minimum cost from a ticket
 * commission. view1 to view14 keep second references to those same views, so unbind can still
 * detach the listeners after it has nulled the activity's fields. unbind may run only once per
 * binding.
 */
package com.belvelio.home.deduction;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife's binding for ProjectDeductionActivity (generated code, missing from the tree): its views and click handlers.
 */
public class ProjectDeductionActivity_ViewBinding implements Unbinder {
  private ProjectDeductionActivity target;
  /**
   * view1 to view14 hold the fourteen clickable views in the order they are wired below, which is
   * not the field order. For example, view5 to view8 take min_cash_commision, min_men_commision,
   * max_cash_commision and max_men_commision, in that order.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view11;
  private View view12;
  private View view13;
  private View view14;

  /**
   * Any lookup that fails throws before the later ones run, which leaves the fields set so far in
   * place and the rest null.
   */
  @UiThread
  public ProjectDeductionActivity_ViewBinding(final ProjectDeductionActivity target, View source) {
    this.target = target;

    // The first four lookups fill display-only fields, and none of these views is given a
    // listener.
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.posting_avat, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", TextView.class);
    // From here on, each field's view is also bound as a click target further down, so an activity
    // field and a viewN point at the same object.
    target.mMinCost = Utils.findRequiredViewAsType(source, R.id.min_cost, "field 'mMinCost'", TextView.class);
    target.mMaxCost = Utils.findRequiredViewAsType(source, R.id.max_cost, "field 'mMaxCost'", TextView.class);
    target.mCardCost = Utils.findRequiredViewAsType(source, R.id.card_cost, "field 'mCardCost'", TextView.class);
    target.mCouponCost = Utils.findRequiredViewAsType(source, R.id.coupon_cost, "field 'mCouponCost'", TextView.class);
    target.mMinCashCommision = Utils.findRequiredViewAsType(source, R.id.min_cash_commision, "field 'mMinCashCommision'", TextView.class);
    target.mMaxCashCommision = Utils.findRequiredViewAsType(source, R.id.max_cash_commision, "field 'mMaxCashCommision'", TextView.class);
    target.mMinMenCommision = Utils.findRequiredViewAsType(source, R.id.min_men_commision, "field 'mMinMenCommision'", TextView.class);
    target.mMaxMenCommision = Utils.findRequiredViewAsType(source, R.id.max_men_commision, "field 'mMaxMenCommision'", TextView.class);
    target.mCourseCashCommision = Utils.findRequiredViewAsType(source, R.id.course_cash_commision, "field 'mCourseCashCommision'", TextView.class);
    target.mCourseMenCommision = Utils.findRequiredViewAsType(source, R.id.course_men_commision, "field 'mCourseMenCommision'", TextView.class);
    target.mCardCommision = Utils.findRequiredViewAsType(source, R.id.card_commision, "field 'mCardCommision'", TextView.class);
    target.mCourseCommision = Utils.findRequiredViewAsType(source, R.id.course_commision, "field 'mCourseCommision'", TextView.class);
    target.mCouponCommision = Utils.findRequiredViewAsType(source, R.id.coupon_commision, "field 'mCouponCommision'", TextView.class);
    target.mTicketCommision = Utils.findRequiredViewAsType(source, R.id.ticket_commision, "field 'mTicketCommision'", TextView.class);
    // Looked up a second time by the same id as mMinCost, so this returns that view. The 'method'
    // description only labels the error thrown if the view is missing.
    view1 = Utils.findRequiredView(source, R.id.min_cost, "method 'onClick'");
    // Each click view gets its own listener instance, although all forward to the same onClick.
    // The tapped view p0 is the only thing that tells the fourteen apart.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.max_cost, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.card_cost, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.coupon_cost, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Wired before max_cash_commision, unlike the field order. Only the order in which listeners
    // are attached differs; which view calls what stays the same.
    view5 = Utils.findRequiredView(source, R.id.min_cash_commision, "method 'onClick'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view6 = Utils.findRequiredView(source, R.id.min_men_commision, "method 'onClick'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7 = Utils.findRequiredView(source, R.id.max_cash_commision, "method 'onClick'");
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view8 = Utils.findRequiredView(source, R.id.max_men_commision, "method 'onClick'");
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six are card_commision, course_commision, course_cash_commision,
    // course_men_commision, coupon_commision and ticket_commision, wired in that order.
    view9 = Utils.findRequiredView(source, R.id.card_commision, "method 'onClick'");
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view10 = Utils.findRequiredView(source, R.id.course_commision, "method 'onClick'");
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view11 = Utils.findRequiredView(source, R.id.course_cash_commision, "method 'onClick'");
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view12 = Utils.findRequiredView(source, R.id.course_men_commision, "method 'onClick'");
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view13 = Utils.findRequiredView(source, R.id.coupon_commision, "method 'onClick'");
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the fourteen. Any new clickable figure needs its own field, a lookup and a listener
    // here, and a matching clear in unbind.
    view14 = Utils.findRequiredView(source, R.id.ticket_commision, "method 'onClick'");
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDeductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above, rather
    // than touch null views.
    this.target = null;

    // The fields are nulled before the listeners come off. That order works only because view1 to
    // view14 still reference the clickable views.
    target.mSimpleDraweeView = null;
    target.mName = null;
    target.mRank = null;
    target.mProject = null;
    target.mMinCost = null;
    target.mMaxCost = null;
    target.mCardCost = null;
    target.mCouponCost = null;
    target.mMinCashCommision = null;
    target.mMaxCashCommision = null;
    target.mMinMenCommision = null;
    target.mMaxMenCommision = null;
    target.mCourseCashCommision = null;
    target.mCourseMenCommision = null;
    target.mCardCommision = null;
    target.mCourseCommision = null;
    target.mCouponCommision = null;
    target.mTicketCommision = null;
    // Each listener is removed before its view reference is dropped, so the view can no longer
    // call back into the activity through it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
  }
}
