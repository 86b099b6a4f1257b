/*
 * Binds the edit box and title bar of UpdateGroupNameActivity to views under the given root and
 * clears both on unbind, which throws if called twice.
 */
package com.belvelio.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class UpdateGroupNameActivity_ViewBinding implements Unbinder {
    private UpdateGroupNameActivity target;

    @UiThread
    public UpdateGroupNameActivity_ViewBinding(UpdateGroupNameActivity target, View source) {
        this.target = target;

        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
        // Both lookups fail with an error naming the field when the id is absent or of another
        // type, so the layout must hold both views.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateGroupNameActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdit = null;
        target.mTitleBar = null;
    }
}
