/*
 * Connects ArtistDetailActivity's annotated fields to views inside a given root view and routes
 * taps on five of those views to its onClick. The constructor looks up each required view, failing
 * if one is absent or of the wrong type, and keeps the five clickable views in its own fields.
 * unbind reverses this by clearing the activity's view fields and detaching those listeners. It
 * may run only once per binding.
 */
package com.belvelio.discover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class ArtistDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which treats null as proof that bindings were
     * already released.
     */
    private ArtistDetailActivity target;

    /**
     * Each holds one clickable view so unbind can remove its listener without looking the view up
     * again.
     */
    private View view2131689771;
    private View view2131689750;
    private View view2131689752;
    private View view2131689756;
    private View view2131689760;

    @UiThread
    public ArtistDetailActivity_ViewBinding(final ArtistDetailActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws when the id is missing from source or the view has
        // another type, naming the field in the message.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mPosition'", TextView.class);
        target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
        target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'mOrderCount'", TextView.class);
        target.mWorks = Utils.findRequiredViewAsType(source, R.id.works, "field 'mWorks'", RecyclerView.class);
        target.mArtistInfo = Utils.findRequiredViewAsType(source, R.id.artist_info, "field 'mArtistInfo'", TextView.class);
        target.mBeGoodAt = Utils.findRequiredViewAsType(source, R.id.be_good_at, "field 'mBeGoodAt'", TextView.class);
        target.mPrize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'mPrize'", TextView.class);
        target.mServiceList = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'mServiceList'", RecyclerView.class);
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
        target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'mStoreAddress'", TextView.class);
        target.mServiceListArrow = Utils.findRequiredView(source, R.id.service_list_arrow, "field 'mServiceListArrow'");
        target.mServiceListTip = Utils.findRequiredView(source, R.id.service_list_tip, "field 'mServiceListTip'");
        target.mWorkArrow = Utils.findRequiredView(source, R.id.work_arrow, "field 'mWorkArrow'");
        target.mWorksTip = Utils.findRequiredView(source, R.id.works_tip, "field 'mWorksTip'");
        target.mStarCount = Utils.findRequiredViewAsType(source, R.id.star_count, "field 'mStarCount'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // The consult view is both stored in mConsult and given a click listener, so its
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.consult, "field 'mConsult' and method 'onClick'");
        target.mConsult = view;
        view2131689771 = view;
        // DebouncingOnClickListener drops taps that arrive too soon after an accepted one, so a
        // quick double tap opens the next screen only once. All five views forward to the same
        // onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_code, "method 'onClick'");
        view2131689750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_layout, "method 'onClick'");
        view2131689752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.works_layout, "method 'onClick'");
        view2131689756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store, "method 'onClick'");
        view2131689760 = view;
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
        ArtistDetailActivity target = this.target;
        // A second call finds target already null and throws rather than touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any repeated call is rejected by the check above.
        this.target = null;

        target.mHead = null;
        target.mName = null;
        target.mPosition = null;
        target.mStar = null;
        target.mOrderCount = null;
        target.mWorks = null;
        target.mArtistInfo = null;
        target.mBeGoodAt = null;
        target.mPrize = null;
        target.mServiceList = null;
        target.mStoreName = null;
        target.mStoreAddress = null;
        target.mServiceListArrow = null;
        target.mServiceListTip = null;
        target.mWorkArrow = null;
        target.mWorksTip = null;
        target.mStarCount = null;
        target.mTitleBar = null;
        target.mConsult = null;

        // Removing each listener drops the reference it holds to the activity, so the stored views
        // no longer keep it reachable.
        view2131689771.setOnClickListener(null);
        view2131689771 = null;
        view2131689750.setOnClickListener(null);
        view2131689750 = null;
        view2131689752.setOnClickListener(null);
        view2131689752 = null;
        view2131689756.setOnClickListener(null);
        view2131689756 = null;
        view2131689760.setOnClickListener(null);
        view2131689760 = null;
    }
}
