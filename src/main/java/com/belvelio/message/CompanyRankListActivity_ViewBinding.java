/*
 * Binds CompanyRankListActivity's RecyclerView field from the source view, and unbind clears it;
 * calling unbind a second time throws IllegalStateException.
 */
package com.belvelio.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.R;

public class CompanyRankListActivity_ViewBinding implements Unbinder {
  private CompanyRankListActivity target;

  @UiThread
  public CompanyRankListActivity_ViewBinding(CompanyRankListActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
