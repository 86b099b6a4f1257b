/*
 * Binds BrandDetailActivity's view fields. The constructor looks up each field's view by id in the
 * source view and assigns it to the activity. unbind clears the fields again and can run only
 * once.
 */
package com.belvelio.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvelio.view.TabLayoutPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class BrandDetailActivity_ViewBinding implements Unbinder {
    private BrandDetailActivity target;

    @UiThread
    public BrandDetailActivity_ViewBinding(BrandDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, naming the field in the message.
        target.mBrandBg = Utils.findRequiredViewAsType(source, R.id.brand_bg, "field 'mBrandBg'", SimpleDraweeView.class);
        target.mTabLayoutPager = Utils.findRequiredViewAsType(source, R.id.tabLayout_viewPager, "field 'mTabLayoutPager'", TabLayoutPager.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mCoverCityNum = Utils.findRequiredViewAsType(source, R.id.cover_city_num, "field 'mCoverCityNum'", TextView.class);
        target.mStoreCityNum = Utils.findRequiredViewAsType(source, R.id.store_city_num, "field 'mStoreCityNum'", TextView.class);
        target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
        target.mProductType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'mProductType'", TextView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar_Layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast before touching the activity.
        this.target = null;

        target.mBrandBg = null;
        target.mTabLayoutPager = null;
        target.mHead = null;
        target.mName = null;
        target.mCoverCityNum = null;
        target.mStoreCityNum = null;
        target.mOrderNum = null;
        target.mProductType = null;
        target.mAppBarLayout = null;
        target.mTitleBar = null;
    }
}
