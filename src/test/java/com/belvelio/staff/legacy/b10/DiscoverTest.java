package com.belvelio.staff.legacy.b10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvelio.discover.DiscoverFragment;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.discover.StoreListFragment;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The discover tab of the older main screen: its pages, and for managers the stores filtered by brand. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static DiscoverFragment discover(String phone) throws Exception {
        Session.login(phone);
        FragmentActivity main = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), BaseMainActivity.class));
        main.findViewById(R.id.tab_item_finder).performClick();
        Screens.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof DiscoverFragment) return (DiscoverFragment) f;
        throw new AssertionError("no discover tab");
    }

    @Test
    public void staffSeeFourPagesAndManagersAlsoTheStores() throws Exception {
        DiscoverFragment staff = discover(Session.STAFF);
        RecyclerView tabs = staff.getView().findViewById(R.id.navList);
        assertEquals(4, tabs.getAdapter().getItemCount());

        DiscoverFragment manager = discover(Session.MANAGER);
        RecyclerView managerTabs = manager.getView().findViewById(R.id.navList);
        assertEquals(5, managerTabs.getAdapter().getItemCount());
        layout(managerTabs);
        assertEquals("门店", ((TextView) managerTabs.getChildAt(3).findViewById(R.id.nav_title)).getText().toString());
        managerTabs.getChildAt(3).performClick();
        ViewPager pager = manager.getView().findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
        Bus.leave(staff.getActivity());
        Bus.leave(manager.getActivity());
    }

    @Test
    public void storesFilterByBrandAndOpenTheirDetail() throws Exception {
        DiscoverFragment discover = discover(Session.MANAGER);
        ViewPager pager = discover.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(3);
        Screens.settle();
        StoreListFragment stores = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) if (f instanceof StoreListFragment) stores = (StoreListFragment) f;
        RecyclerView list = stores.getView().findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));

        stores.getView().findViewById(R.id.brand).performClick();
        assertTrue(Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView brands = popup.getContentView().findViewById(R.id.left);
        assertEquals(3, brands.getAdapter().getItemCount());
        layout(brands);
        brands.getChildAt(2).performClick();
        Screens.settle();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1));
        layout(list);
        list.getChildAt(0).performClick();
        Intent detail = org.robolectric.Shadows.shadowOf(discover.getActivity()).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("storeId"));
        Bus.leave(discover.getActivity());
    }

}
