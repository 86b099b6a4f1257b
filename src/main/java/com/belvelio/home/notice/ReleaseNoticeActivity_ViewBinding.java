/*
 * Binds ReleaseNoticeActivity's layout: nine views go into the activity's fields, and six views
 * get debouncing listeners that pass the tapped view to onClick. Five of the six (time, user,
 * selectPhoto, rank and noticeType) are the same objects as fields, while sendNotice is held only
 * in view6. view1 to view6 keep their own references, so unbind can null the fields first and
 * still detach every listener; unbind may run only once.
 */
package com.belvelio.home.notice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanxing.titlebarlibrary.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtafen.library.R;

/**
 * ButterKnife's binding for ReleaseNoticeActivity (generated code, missing from the tree): its views and click handlers.
 */
public class ReleaseNoticeActivity_ViewBinding implements Unbinder {
  private ReleaseNoticeActivity target;
  /**
   * view1 to view6 map to time, user, selectPhoto, rank, noticeType and sendNotice, in wiring
   * order.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;

  @UiThread
  public ReleaseNoticeActivity_ViewBinding(final ReleaseNoticeActivity target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.selectPhoto, "field 'mSelectPhoto'", SimpleDraweeView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    // The TitleBar comes from the id title, while mTitle1 above is a separate TextView with the id
    // title1.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
    // Bound as a plain View, so any view type at rank_layout is accepted; it gets no listener.
    target.mRankLayout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'mRankLayout'", View.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.user, "field 'mUser'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mNoticeType = Utils.findRequiredViewAsType(source, R.id.noticeType, "field 'mNoticeType'", TextView.class);
    // Same view as mTime, looked up again by id. The tapped view p0 passed to onClick is what
    // tells the six targets apart.
    view1 = Utils.findRequiredView(source, R.id.time, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.user, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.selectPhoto, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.rank, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.noticeType, "method 'onClick'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sendNotice is the only click target without a field on the activity, so view6 is unbind's
    // sole handle to it.
    view6 = Utils.findRequiredView(source, R.id.sendNotice, "method 'onClick'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeat unbind throws at the check instead of touching released views.
    this.target = null;

    target.mTime = null;
    target.mSelectPhoto = null;
    target.mTitle1 = null;
    target.mTitleBar = null;
    target.mRankLayout = null;
    target.mRank = null;
    target.mUser = null;
    target.mContent = null;
    target.mNoticeType = null;
    // The fields above are already null at this point, so the listeners come off through view1 to
    // view6, which still point at the same views.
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
  }
}
