/*
 * Connects CardDetailActivity's view fields and its onClick handler to views found in a source
 * view. The constructor looks up each required view by id and stores it in the activity. It then
 * hooks the expenditure and consumption views to the same onClick through
 * DebouncingOnClickListener. unbind clears the fields and listeners and may run only once.
 */
package com.belvelio.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  /**
   * Kept so that unbind can remove the expenditure listener; view2131689835 does the same for
   * consumption.
   */
  private View view2131689837;

  private View view2131689835;

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has another type; the quoted text
    // names the field in that error.
    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_recyclerView, "field 'mCourseRecyclerView'", RecyclerView.class);
    target.mCardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'mCardImg'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'mBrand'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mCardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'mCardNo'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mRule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'mRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expenditure, "method 'onClick'");
    view2131689837 = view;
    // Clicks go through DebouncingOnClickListener before reaching the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consumption, "method 'onClick'");
    view2131689835 = view;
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
    CardDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseRecyclerView = null;
    target.mCardImg = null;
    target.mName = null;
    target.mBrand = null;
    target.mState = null;
    target.mCardNo = null;
    target.mBalance = null;
    target.mRule = null;

    // The listeners are removed before the references are dropped.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
  }
}
