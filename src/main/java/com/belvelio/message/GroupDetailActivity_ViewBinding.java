/*
 * Looks up six of GroupDetailActivity's views by id, assigns them to its fields, and sends taps on
 * three more views to one shared handler. unbind reverses this in the same shape. The three tapped
 * views are kept in their own fields only so unbind can detach their listeners, and the fields set
 * on the target are nulled there. Binding must run after the layout is inflated, since each lookup
 * throws when its id is absent.
 */
package com.belvelio.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

/**
 * Binds GroupDetailActivity's views and routes taps on nickname, create_group and back to
 * target.onClick(View).
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
    private GroupDetailActivity target;
    private View viewNickname;
    private View viewCreateGroup;
    private View viewBack;

    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mPeople = Utils.findRequiredViewAsType(source, R.id.group_people, "field 'mPeople'", TextView.class);
        // mGroupManage is bound as a plain View, so any widget type in the layout satisfies it.
        target.mGroupManage = Utils.findRequiredView(source, R.id.group_manage, "field 'mGroupManage'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mGroupIcon'", SimpleDraweeView.class);
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", TextView.class);
        // The tapped view is passed through as p0, so onClick has to tell nickname, create_group
        // and back apart by the view's id.
        view = Utils.findRequiredView(source, R.id.nickname, "method 'onClick'");
        viewNickname = view;
        // DebouncingOnClickListener drops further taps until it re-enables itself on the main
        // thread, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_group, "method 'onClick'");
        viewCreateGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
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
        GroupDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above rather than null
        // the fields again.
        this.target = null;

        target.mPeople = null;
        target.mGroupManage = null;
        target.mRecyclerView = null;
        target.mGroupIcon = null;
        target.mGroupName = null;
        target.mUsername = null;

        viewNickname.setOnClickListener(null);
        viewNickname = null;
        viewCreateGroup.setOnClickListener(null);
        viewCreateGroup = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
