/*
 * Binds StaffMoreActivity's FunctionView and its RecyclerView to the two fields and routes clicks
 * on nine menu entries, favourite through sign, to the activity's onClick, which receives the
 * clicked view. unbind nulls both fields, detaches the nine listeners and throws if called again.
 */
package com.belvelio.home;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.belvelio.view.FunctionView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds StaffMoreActivity's views and clicks (written in the form of the committed ButterKnife bindings).
 */
public class StaffMoreActivity_ViewBinding implements Unbinder {
  private StaffMoreActivity target;

  /**
   * Sized for the nine ids below, so a change to that list must change this count too; otherwise
   * the loop overflows or unbind meets a null slot.
   */
  private View[] clickViews = new View[9];

  @UiThread
  public StaffMoreActivity_ViewBinding(final StaffMoreActivity target, View source) {
    this.target = target;

    target.mFirstDynamicFunction = Utils.findRequiredViewAsType(source, R.id.staff_first_dynamic_function, "field 'mFirstDynamicFunction'", FunctionView.class);
    target.mDayFunction = Utils.findRequiredViewAsType(source, R.id.staff_day_dynaFunction, "field 'mDayFunction'", RecyclerView.class);

    int[] ids = {R.id.menu_staff_favourite, R.id.menu_staff_attention, R.id.menu_staff_classmate, R.id.menu_staff_showstyle, R.id.menu_staff_qrcode, R.id.menu_staff_customerService, R.id.menu_staff_productQuery, R.id.menu_staff_arrange, R.id.menu_staff_sign};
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
    StaffMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest is what makes a repeated unbind throw above.
    this.target = null;

    target.mFirstDynamicFunction = null;
    target.mDayFunction = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
