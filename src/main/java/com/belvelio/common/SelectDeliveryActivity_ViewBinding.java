/*
 * Connects an activity's views when constructed and disconnects them in unbind. Three fields, two
 * images and a text view, are looked up by id. Four clickable views all forward to target.onClick,
 * which receives the clicked view to tell them apart. unbind nulls target first, so any later call
 * to it throws, then clears the three fields and removes the four listeners.
 */
package com.belvelio.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obtafen.library.R;

/**
 * ButterKnife's binding for SelectDeliveryActivity (generated code, missing from the tree): its views and click handlers.
 */
public class SelectDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Its null state is what marks the binding as
   * already cleared.
   */
  private SelectDeliveryActivity target;
  /**
   * The four views are kept only so that unbind can remove their listeners. view1 to view4 follow
   * the order express, self, btn_submit, checked_store.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public SelectDeliveryActivity_ViewBinding(final SelectDeliveryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the layout lacks the id or the view is not an
    // ImageView.
    target.mExpressImg = Utils.findRequiredViewAsType(source, R.id.expressImg, "field 'mExpressImg'", ImageView.class);
    target.mSelfImg = Utils.findRequiredViewAsType(source, R.id.selfImg, "field 'mSelfImg'", ImageView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'mStoreName'", TextView.class);
    view1 = Utils.findRequiredView(source, R.id.express, "method 'onClick'");
    // Debounced, so a burst of taps reaches onClick only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.self, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view shares the same onClick handler as the others, so the activity must switch
    // on the view it receives.
    view3 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.checked_store, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeliveryActivity target = this.target;
    // A second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the views from outliving the binding through the activity's
    // fields.
    target.mExpressImg = null;
    target.mSelfImg = null;
    target.mStoreName = null;
    // Each listener is removed before its field is cleared, otherwise the view would still call
    // into the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
