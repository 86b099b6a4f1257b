/*
 * Binds InspectListActivity's layout views into its fields and routes clicks on the add button and
 * the time view to onViewClicked through debouncing listeners. unbind reverses this once, clearing
 * the fields and detaching both listeners.
 */
package com.belvelio.home.inspect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

public class InspectListActivity_ViewBinding implements Unbinder {
  private InspectListActivity target;

  /**
   * Kept only so unbind can detach the add button's click listener.
   */
  private View view2131689549;

  private View view2131689687;

  @UiThread
  public InspectListActivity_ViewBinding(final InspectListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'mStartTime'", TextView.class);
    target.mStoreImg = Utils.findRequiredViewAsType(source, R.id.storeImg, "field 'mStoreImg'", SimpleDraweeView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'mStoreName'", TextView.class);
    // The add button is both a field and a click target, so it is looked up once and then cast;
    // the time view is only a click target and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", Button.class);
    view2131689549 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "method 'onViewClicked'");
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStartTime = null;
    target.mStoreImg = null;
    target.mStoreName = null;
    target.mAdd = null;

    // Removing the listeners stops the views from calling back into the released target.
    view2131689549.setOnClickListener(null);
    view2131689549 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
  }
}
