/*
 * Binds SearchGoodsActivity's search box to mSearch and makes the cancel view call onCancel, which
 * takes no view argument. unbind clears the field, detaches that listener and throws if called
 * twice.
 */
package com.belvelio.discover.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;

/**
 * ButterKnife's binding for SearchGoodsActivity (generated code, missing from the tree): its views and click handlers.
 */
public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;
  private View view1;

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    // The cancel view is stored here and not on the activity, only so unbind can remove its
    // listener.
    view1 = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    // Removing the listener releases the activity that the anonymous listener captured.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
