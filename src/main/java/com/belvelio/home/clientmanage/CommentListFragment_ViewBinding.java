/*
 * Fills CommentListFragment's TabLayoutPager field from the inflated view by id, and clears it on
 * unbind.
 */
package com.belvelio.home.clientmanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.TabLayoutPager;
import com.obtafen.library.R;

public class CommentListFragment_ViewBinding implements Unbinder {
    private CommentListFragment target;

    @UiThread
    public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TabLayoutPager.
        target.mTabLayoutPager = Utils.findRequiredViewAsType(source, R.id.comment_list_fragment_view_1, "field 'mTabLayoutPager'", TabLayoutPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayoutPager = null;
    }
}
