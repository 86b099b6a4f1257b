/*
 * Connects SelectNoticeActivity's four view fields to views under the given root and routes clicks
 * on the custom-type icon to the activity's onClick. The clicked view is kept in a field so unbind
 * can remove its listener as well as clear the activity fields. Unbind may run only once.
 */
package com.belvelio.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.view.CheckSoftInputLayout;
import com.obtafen.library.R;

public class SelectNoticeActivity_ViewBinding implements Unbinder {
    private SelectNoticeActivity target;

    private View view2131690223;

    @UiThread
    public SelectNoticeActivity_ViewBinding(final SelectNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_notice_activity_view_1, "field 'mRecyclerView'", RecyclerView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.select_notice_activity_view_2, "field 'mEditText'", EditText.class);
        // The icon is looked up once as a plain View, then cast for the field and reused for the
        // click listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.customNoticeType, "field 'mCustomNoticeType' and method 'onClick'");
        target.mCustomNoticeType = Utils.castView(view, R.id.customNoticeType, "field 'mCustomNoticeType'", ImageView.class);
        view2131690223 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCheckSoftInputLayout = Utils.findRequiredViewAsType(source, R.id.checkSoftInputLayout, "field 'mCheckSoftInputLayout'", CheckSoftInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectNoticeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEditText = null;
        target.mCustomNoticeType = null;
        target.mCheckSoftInputLayout = null;

        // Removing the listener drops its hold on target, and nulling the field drops the view
        // itself.
        view2131690223.setOnClickListener(null);
        view2131690223 = null;
    }
}
