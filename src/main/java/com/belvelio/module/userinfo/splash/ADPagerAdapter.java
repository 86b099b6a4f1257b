/*
 * Backs a ViewPager with a fixed list of prebuilt page views instead of creating pages on demand.
 * Each page view is its own key object, so attach, detach and matching all work on the same view
 * instance.
 */
package com.belvelio.module.userinfo.splash;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ADPagerAdapter extends PagerAdapter {
    private List<View> views;


    public ADPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == o;
    }


    /**
     * Detaches the page at this position from the pager; the view stays in the list and can be
     * added again later.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }
    /**
     * The view is inserted at child index 0. The same view instance is returned as the page key,
     * which isViewFromObject relies on.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }
}
