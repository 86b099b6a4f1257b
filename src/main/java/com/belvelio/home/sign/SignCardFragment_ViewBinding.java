/*
 * Connects SignCardFragment's annotated fields to views in the inflated layout and sends clicks on
 * both sign buttons to its onClick; ButterKnife.bind in the fragment returns this object as the
 * Unbinder. The constructor fails at once on any missing or mistyped view. unbind clears every
 * field and both listeners, so the fragment holds no views after onDestroy. unbind may run once; a
 * second call throws.
 */
package com.belvelio.home.sign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.view.SignView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

public class SignCardFragment_ViewBinding implements Unbinder {
    private SignCardFragment target;

    /**
     * The button views are kept only so unbind can remove their click listeners.
     */
    private View mSignInButtonView;
    private View mSignOutButtonView;

    @UiThread
    public SignCardFragment_ViewBinding(final SignCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // absent or the view has another type.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mInTime = Utils.findRequiredViewAsType(source, R.id.inTime, "field 'mInTime'", TextView.class);
        target.mOnDutyTime = Utils.findRequiredViewAsType(source, R.id.onDutyTime, "field 'mOnDutyTime'", TextView.class);
        target.mOutTime = Utils.findRequiredViewAsType(source, R.id.outTime, "field 'mOutTime'", TextView.class);
        target.mOffDutyTime = Utils.findRequiredViewAsType(source, R.id.offDutyTime, "field 'mOffDutyTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.signInButton, "field 'mSignInButton' and method 'onClick'");
        target.mSignInButton = Utils.castView(view, R.id.signInButton, "field 'mSignInButton'", SignView.class);
        mSignInButtonView = view;
        // The debouncing listener ignores further clicks until its posted reset runs on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.signOutButton, "field 'mSignOutButton' and method 'onClick'");
        target.mSignOutButton = Utils.castView(view, R.id.signOutButton, "field 'mSignOutButton'", SignView.class);
        mSignOutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * target doubles as the bound flag: it is cleared first, so a second call throws instead of
     * clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        SignCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead = null;
        target.mName = null;
        target.mRank = null;
        target.mDate = null;
        target.mInTime = null;
        target.mOnDutyTime = null;
        target.mOutTime = null;
        target.mOffDutyTime = null;
        target.mSignInButton = null;
        target.mSignOutButton = null;

        mSignInButtonView.setOnClickListener(null);
        mSignInButtonView = null;
        mSignOutButtonView.setOnClickListener(null);
        mSignOutButtonView = null;
    }
}
