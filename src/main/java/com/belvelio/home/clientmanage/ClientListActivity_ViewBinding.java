/*
 * Binds ClientListActivity's TitleBar field to the view with id title_bar under the given root
 * view. It sets the field back to null on unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class ClientListActivity_ViewBinding implements Unbinder {
    private ClientListActivity target;

    @UiThread
    public ClientListActivity_ViewBinding(ClientListActivity target, View source) {
        this.target = target;

        // The lookup throws if title_bar is missing from the layout or is not a TitleBar.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
    }
}
