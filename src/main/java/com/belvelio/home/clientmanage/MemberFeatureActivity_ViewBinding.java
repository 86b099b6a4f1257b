/*
 * Connects MemberFeatureActivity's view fields to views found by id under the source view, and
 * routes save-button clicks to its onClick. Each lookup is required, so a missing view or a view
 * of the wrong type fails at bind time. unbind nulls every field and detaches the click listener,
 * and a second unbind throws.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

public class MemberFeatureActivity_ViewBinding implements Unbinder {
  private MemberFeatureActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View mSaveView;

  @UiThread
  public MemberFeatureActivity_ViewBinding(final MemberFeatureActivity target, View source) {
    this.target = target;

    View view;
    target.mTagSelected = Utils.findRequiredViewAsType(source, R.id.mTagSelected, "field 'mTagSelected'", LinearLayout.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.mTag, "field 'mTag'", TextView.class);
    target.mAllTag = Utils.findRequiredViewAsType(source, R.id.mAllTag, "field 'mAllTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mSave, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.mSave, "field 'mSave'", TextView.class);
    mSaveView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap leads to
    // one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.mEdit, "field 'mEdit'", EditText.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.mHead, "field 'mHead'", SimpleDraweeView.class);
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFeatureActivity target = this.target;
    // target works as the bound flag: it is nulled right after this check, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagSelected = null;
    target.mTag = null;
    target.mAllTag = null;
    target.mSave = null;
    target.mEdit = null;
    target.mHead = null;
    target.mNameTxt = null;

    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }
}
