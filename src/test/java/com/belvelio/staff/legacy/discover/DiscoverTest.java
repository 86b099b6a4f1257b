/*
 * Tests the discover tab of the main screen: how many pages each role sees, the store list's brand
 * filter, the works page's price sort and the shows page's share. The discover helper logs in,
 * starts the main screen, taps the finder tab and returns the discover fragment, whose child
 * fragments hold the pages. Filters and sorts open a popup whose left list holds the choices. A
 * choice is clicked, the looper settled and the reloaded list awaited.
 */
package com.belvelio.staff.legacy.discover;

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

    /**
     * Measures and lays out a view at 1080 by 1920 so that a list gets child views for getChildAt;
     * other tests of the package use it too.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static DiscoverFragment discover(String phone) throws Exception {
        Session.login(phone);
        FragmentActivity main = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), BaseMainActivity.class));
        main.findViewById(R.id.tab_item_finder).performClick();
        // Settling lets the tab's fragment transaction finish; without it the discover fragment is
        // not among the activity's fragments and the helper fails.
        Screens.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof DiscoverFragment) return (DiscoverFragment) f;
        throw new AssertionError("no discover tab");
    }

    @Test
    public void staffSeeFourPagesAndManagersAlsoTheStores() throws Exception {
        // Staff see four pages and managers five.
        DiscoverFragment staff = discover(Session.STAFF);
        RecyclerView tabs = staff.getView().findViewById(R.id.navList);
        assertEquals(4, tabs.getAdapter().getItemCount());

        DiscoverFragment manager = discover(Session.MANAGER);
        RecyclerView managerTabs = manager.getView().findViewById(R.id.navList);
        assertEquals(5, managerTabs.getAdapter().getItemCount());
        // The manager's stores page is at position 3, and clicking its tab moves the pager there.
        layout(managerTabs);
        assertEquals("门店", ((TextView) managerTabs.getChildAt(3).findViewById(R.id.nav_title)).getText().toString());
        managerTabs.getChildAt(3).performClick();
        ViewPager pager = manager.getView().findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void storesFilterByBrandAndOpenTheirDetail() throws Exception {
        DiscoverFragment discover = discover(Session.MANAGER);
        ViewPager pager = discover.getView().findViewById(R.id.viewPager);
        // Moving the pager to the stores page and settling creates its child fragment, which then
        // loads both stores.
        pager.setCurrentItem(3);
        Screens.settle();
        StoreListFragment stores = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) if (f instanceof StoreListFragment) stores = (StoreListFragment) f;
        RecyclerView list = stores.getView().findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));

        stores.getView().findViewById(R.id.brand).performClick();
        // The brand popup appears asynchronously, so it is awaited before it is read.
        assertTrue(Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView brands = popup.getContentView().findViewById(R.id.left);
        // The popup lists three entries; the third filters the stores down to one, whose row opens
        // the detail of store 102.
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
    }

    @Test
    public void worksPageListsAllWorksAndSortsThemByPrice() throws Exception {
        DiscoverFragment discover = discover(Session.STAFF);
        com.belvelio.discover.WorksListFragment works = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) if (f instanceof com.belvelio.discover.WorksListFragment) works = (com.belvelio.discover.WorksListFragment) f;
        RecyclerView grid = works.getView().findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 2));
        // The works page's sort popup is read at once after the click, with no wait.
        works.getView().findViewById(R.id.anchor).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView orders = popup.getContentView().findViewById(R.id.left);
        layout(orders);
        // After sorting by price the grid reloads; its first row shows the price with two
        // decimals.
        orders.getChildAt(3).performClick(); // price, highest first: 301 (日系染发 680) before the newer 302
        Screens.settle();
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 2));
        layout(grid);
        assertEquals("￥680.00", ((TextView) grid.getChildAt(0).findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void showsPageListsShowsByTrendAndSharesOne() throws Exception {
        DiscoverFragment discover = discover(Session.STAFF);
        com.belvelio.discover.HairStylistFragment shows = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            // The shows page is taken as the HairStylistFragment that has arguments; if several
            // match, the loop keeps the last.
            if (f instanceof com.belvelio.discover.HairStylistFragment && f.getArguments() != null) shows = (com.belvelio.discover.HairStylistFragment) f;
        }
        RecyclerView list = shows.getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        Screens.settle();
        ((android.widget.RadioButton) shows.getView().findViewById(R.id.perm)).setChecked(true);
        Screens.settle();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1));
        layout(list);
        assertEquals("蓬松纹理烫", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.show_share).performClick();
        // Idling lets the share dialog fragment attach to the discover fragment before it is
        // looked up among its children.
        Screens.idle();
        Fragment share = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) if (f instanceof com.belvelio.common.ShareDialogFragment) share = f;
        // Sharing by message starts an SMS intent with no recipient, carrying the text in
        // sms_body.
        share.getView().findViewById(R.id.share_message).performClick();
        Intent sms = Screens.nextStarted(discover.getActivity());
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        String body = sms.getStringExtra("sms_body"); // the show's name and the page its row opens
        assertTrue(body, body.startsWith("推荐给你：蓬松纹理烫 http") && body.contains("showId="));
    }
}
