/*
 * Stacks a TabLayout over a ViewPager, both built in code. addTab fills the tabs with titles and
 * the pager with fragments of the hosting FragmentActivity, and page changes move the selected
 * tab. The inner Pager drops all touch handling while its scroll flag is false, so only code can
 * change the page then.
 */
package com.belvelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A tab row over a pager of fragments: addTab gives tab i the title i and page i the fragment i. Swiping
 * between pages can be turned off, leaving the tabs to switch them.
 */
public class TabLayoutPager extends LinearLayout {
    private final TabLayout mTabLayout;
    private final Pager mViewPager;

    public TabLayoutPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabLayout = new TabLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewPager = new Pager(context);
        // FragmentPagerAdapter tags its fragments by the container's id and refuses a pager
        // without one, so the pager gets a fresh id before any adapter is set.
        mViewPager.setId(generateViewId());
        // A height of 0 with weight 1 lets the pager take all the height left under the tabs.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void addTab(final List<Fragment> fragments, List<String> titles) {
        for (String title : titles) mTabLayout.addTab(mTabLayout.newTab().setText(title));
        // The view must sit in a FragmentActivity's context. The tab count comes from titles and
        // the page count from fragments, and the two are paired by index.
        mViewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setViewPagerScroll(boolean scroll) {
        mViewPager.scroll = scroll;
    }

    static class Pager extends ViewPager {
        boolean scroll = true;

        Pager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // With scroll false, neither this method nor onTouchEvent consumes touches, so a swipe
            // never starts a page drag.
            return scroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scroll && super.onTouchEvent(ev);
        }
    }
}
