/*
 * Binds MsgFragment's toolbar, three indicator views and three tab views inside the fragment's
 * view, and sends every tab tap to one onClick(View). unbind clears everything binding set. The
 * target's fields hold views only while the binding lives; after unbind they are null, so fragment
 * code that runs after that must not dereference them.
 */
package com.belvelio.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obtafen.library.R;

/**
 * Binds MsgFragment's toolbar and tab indicators and routes taps on the three tabs to
 * target.onClick(View).
 */
public class MsgFragment_ViewBinding implements Unbinder {
    private MsgFragment target;
    private View viewMessage;
    private View viewHairFriendCircle;
    private View viewHairFriend;

    @UiThread
    public MsgFragment_ViewBinding(final MsgFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The three indicators are bound as plain Views, so only View methods such as visibility
        // changes work on them without a cast.
        target.mMessageIndicator = Utils.findRequiredView(source, R.id.message_indicator, "field 'mMessageIndicator'");
        target.mHairFriendCircleIndicator = Utils.findRequiredView(source, R.id.hair_friend_circle_indicator, "field 'mHairFriendCircleIndicator'");
        target.mHairFriendIndicator = Utils.findRequiredView(source, R.id.hair_friend_indicator, "field 'mHairFriendIndicator'");
        // All three tabs share one handler that receives the tapped view, so onClick has to branch
        // on its id.
        view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hair_friend_circle, "method 'onClick'");
        viewHairFriendCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hair_friend, "method 'onClick'");
        viewHairFriend = view;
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
        MsgFragment target = this.target;
        // Unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mMessageIndicator = null;
        target.mHairFriendCircleIndicator = null;
        target.mHairFriendIndicator = null;

        // Listeners are detached before the fields are dropped, so the tab views no longer hold
        // the listeners that capture the fragment.
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewHairFriendCircle.setOnClickListener(null);
        viewHairFriendCircle = null;
        viewHairFriend.setOnClickListener(null);
        viewHairFriend = null;
    }
}
