/*
 * Binds an activity's code image and routes clicks on follow to target.onClick. unbind clears
 * both, and a second unbind throws because target is already null.
 */
package com.belvelio.discover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife binding of ArtistQRCodeActivity (generated code, missing from the tree): the code image and
 * the click on follow.
 */
public class ArtistQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a repeated unbind is caught.
   */
  private ArtistQRCodeActivity target;

  /**
   * Kept only so that unbind can take its listener off again.
   */
  private View viewFollow;

  @UiThread
  public ArtistQRCodeActivity_ViewBinding(final ArtistQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws straight away if the layout has no code view or that view is not an ImageView.
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.follow, "method 'onClick'");
    viewFollow = view;
    // Debounced, so several quick taps on follow cause a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument here, since follow is the only clickable view.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistQRCodeActivity target = this.target;
    // A second unbind reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;

    // Detaching the listener stops follow from calling into the activity after unbinding.
    viewFollow.setOnClickListener(null);
    viewFollow = null;
  }
}
