/*
 * Builds a TabLayoutPager with three NewCommentFragment pages, each titled from a string resource.
 * Swiping between pages is turned off, so the pager changes page only when a tab is selected.
 */
package com.belvelio.home.clientmanage;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.utils.AppUtil;
import com.belvelio.view.TabLayoutPager;

import com.obtafen.library.R;
import java.util.ArrayList;
import java.util.List;

public class CommentListFragment extends BaseFragment {

    @BindView(R.id.comment_list_fragment_view_1)
    TabLayoutPager mTabLayoutPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mStringList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.comment_list_fragment_layout;
    }

    @Override
    protected void afterInstanceView() {
        initTabLayout();
    }

    private void initTabLayout() {
        // Fragments and titles are matched by index, so both lists must keep the same length and
        // order. These pages get no arguments.
        mFragmentList.add(new NewCommentFragment());
        mFragmentList.add(new NewCommentFragment());
        mFragmentList.add(new NewCommentFragment());
        mStringList.add(getString(R.string.comment_list_fragment_text_1));
        mStringList.add(getString(R.string.comment_list_fragment_text_2));
        mStringList.add(getString(R.string.add_members));
        mTabLayoutPager.addTab(mFragmentList,mStringList);
        final TabLayout tabLayout = mTabLayoutPager.getTabLayout();
        // post runs AppUtil.setIndicator later on the tab layout's message queue, after the tabs
        // added above are in place.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                AppUtil.setIndicator(tabLayout, 30, 30);
            }
        });
        // With swiping off, the listener below is what moves the pager: it sets the current item
        // to the selected tab's position.
        mTabLayoutPager.setViewPagerScroll(false);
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
