/*
 * Activity that shows two NoticeListFragment pages in a TabLayoutPager under localised tab titles.
 * The first page gets no arguments, so it keeps the fragment's default message type; the second
 * gets messageType 8. After the tabs are added, the indicator is adjusted in a posted runnable. A
 * tab-selected listener moves the pager to the tapped tab's position, keeping the two in step.
 */
package com.belvelio.home.notice;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.belvelio.base.BaseActivity;
import com.belvelio.utils.AppUtil;
import com.belvelio.view.TabLayoutPager;
import com.obtafen.library.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeHistoryActivity extends BaseActivity {


    @BindView(R.id.tabLayoutPager)
    TabLayoutPager mTabLayoutPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mStringList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_notice_history;
    }

    @Override
    protected void afterInstanceView() {
        NoticeListFragment all = new NoticeListFragment();
        NoticeListFragment no = new NoticeListFragment();
        Bundle bundle = new Bundle();
        // Both pages use the same fragment class; only this argument makes the second page request
        // a different message type.
        bundle.putInt("messageType", 8);
        no.setArguments(bundle);

        mFragmentList.add(all);
        mFragmentList.add(no);
        mStringList.add(getString(R.string.notice_all));
        mStringList.add(getString(R.string.notice_new));
        mTabLayoutPager.addTab(mFragmentList, mStringList);

        TabLayout tabLayout = mTabLayoutPager.getTabLayout();
        // Posted rather than called directly, so it runs later on the main thread, after the tab
        // setup above has finished.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                AppUtil.setIndicator(tabLayout, 45, 45);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabLayoutPager.getViewPager().setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
