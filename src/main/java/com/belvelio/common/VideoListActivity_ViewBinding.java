/*
 * Binds VideoListActivity's four annotated view fields to views in the given source view, and
 * clears them again on unbind. No click listeners are wired here. unbind may run only once per
 * binding.
 */
package com.belvelio.common;

import com.obtafen.library.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.SwipeToLoadLayout;
import com.yanxing.titlebarlibrary.TitleBar;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    @UiThread
    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing from the source
        // or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source , R.id.recycler_view , "field 'mRecyclerView'" , RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source , R.id.title_bar , "field 'mTitleBar'" , TitleBar.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source , R.id.swipe_to_load_layout , "field 'mSwipeToLoadLayout'" , SwipeToLoadLayout.class);
        target.mFullScreen = Utils.findRequiredViewAsType(source , R.id.full_screen , "field 'mFullScreen'" , FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoListActivity target = this.target;
        // A second unbind throws, because target is nulled by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views. Any later access
        // to them in the activity will see null.
        target.mRecyclerView = null;
        target.mTitleBar = null;
        target.mSwipeToLoadLayout = null;
        target.mFullScreen = null;
    }
}
