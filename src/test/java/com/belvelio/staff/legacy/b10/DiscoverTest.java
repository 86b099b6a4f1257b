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

    /** Lets the pull-to-refresh header's scroll run to its end (its refresh then asks for the first page). */
    static void settle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    static DiscoverFragment discover(String phone) throws Exception {
        Session.login(phone);
        FragmentActivity main = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), BaseMainActivity.class));
        main.findViewById(R.id.tab_item_finder).performClick();
        settle();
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
    }


    @Test
    public void showsPageListsShowsByTrendAndSharesOne() throws Exception {
        DiscoverFragment discover = discover(Session.STAFF);
        com.belvelio.discover.HairStylistFragment shows = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (f instanceof com.belvelio.discover.HairStylistFragment && f.getArguments() != null) shows = (com.belvelio.discover.HairStylistFragment) f;
        }
        RecyclerView list = shows.getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        settle();
        ((android.widget.RadioButton) shows.getView().findViewById(R.id.perm)).setChecked(true);
        settle();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1));
        layout(list);
        assertEquals("蓬松纹理烫", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.show_share).performClick();
        Screens.idle();
        boolean shared = false;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) shared |= f instanceof com.belvelio.common.ShareDialogFragment;
        assertTrue(shared);
    }
}
