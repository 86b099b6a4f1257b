/*
 * Builds the Discover screen, a row of tab titles above a ViewPager of fragments. initNav fills
 * mMenuList with titles and fragmentList with pages in the same order, so tab i and page i always
 * match. A store tab is inserted only for the two manager user levels. Tapping a tab moves the
 * pager, and a page change moves the indicator, by clearing every entry's flag, setting the
 * selected one and refreshing the tab adapter.
 */
package com.belvelio.discover;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.discover.adapter.FragmentAdapter;
import com.belvelio.discover.shop.ShopMainFragment;
import com.belvelio.model.TabContent;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.belvelio.global.bean.UserLevel;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.navList)
    RecyclerView mNavList;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Index i here must describe pager page i; the tab click listener and onPageSelected both rely
     * on that.
     */
    private List<TabContent> mMenuList = new ArrayList<>();
    private RecyclerViewAdapter<TabContent> mRecyclerViewAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void afterInstanceView() {
        initNav();
    }

    public void initNav() {
        // Cleared so a repeated initNav does not duplicate tabs.
        mMenuList.clear();
        mMenuList.add(new TabContent(getString(R.string.shows), true));
        mMenuList.add(new TabContent(getString(R.string.hairstyle), false));
        mMenuList.add(new TabContent(getString(R.string.people), false));

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        // The first page asks HairStylistFragment for "show" false, which makes it show its filter
        // and use show type 2. The third page gets no arguments and keeps that fragment's
        // defaults.
        HairStylistFragment hairStylistFragment = new HairStylistFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show", false);
        hairStylistFragment.setArguments(bundle);
        fragmentList.add(hairStylistFragment);
        fragmentList.add(new WorksListFragment());
        fragmentList.add(new HairStylistFragment());
        // Either manager level adds the store tab before the shop tab: a manager gets 5 tabs
        // (shows, hairstyle, people, store, shop), and other users get 4.
        if ((HayApp.getInstance().loginedUser == UserLevel.USER_MANAGER_LEAVE) | (HayApp.getInstance().loginedUser == UserLevel.USER_STOREMANAGER_LEAVE)) {
            mMenuList.add(new TabContent(getString(R.string.store), false));
            fragmentList.add(new StoreListFragment());
        }
        // The shop page and title are appended last to both lists, keeping the indexes aligned.
        fragmentList.add(new ShopMainFragment());
        mMenuList.add(new TabContent(getString(R.string.shop), false));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.setCurrentItem(0);

        // The span count equals the tab count, so every tab sits in a single row of equal cells.
        mNavList.setLayoutManager(new GridLayoutManager(getActivity(), mMenuList.size()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<TabContent>(mMenuList, R.layout.item_navigation) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.nav_title, mMenuList.get(position).getTitle());
                View view = holder.findViewById(R.id.nav_indicator);
                if (mMenuList.get(position).isIndicator()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final, so each tab jumps to its own page.
                        mViewPager.setCurrentItem(position);
                    }
                });
            }
        };

        mNavList.setAdapter(mRecyclerViewAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one tab ends up with its indicator visible, the one for the selected
                // page.
                for (int i = 0; i < mMenuList.size(); i++) {
                    mMenuList.get(i).setIndicator(false);
                }
                mMenuList.get(position).setIndicator(true);

                mRecyclerViewAdapter.update(mMenuList);
            }
        });
    }
}
