/*
 * Binds RemindActivity's annotated view fields and the addUsers click handler to views found in a
 * source view, and undoes all of it in unbind. After unbind the target is null, so a second unbind
 * throws.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanxing.titlebarlibrary.TitleBar;
import com.obtafen.library.R;

public class RemindActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private RemindActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View view2131689751;

    @UiThread
    public RemindActivity_ViewBinding(final RemindActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.addUsers, "method 'onClick'");
        view2131689751 = view;
        // Drops rapid repeat taps, so a double tap opens the selection screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemindActivity target = this.target;
        // Guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitleBar = null;
        target.mContent = null;
        target.mType = null;

        // The listener is detached before the reference is dropped.
        view2131689751.setOnClickListener(null);
        view2131689751 = null;
    }
}
