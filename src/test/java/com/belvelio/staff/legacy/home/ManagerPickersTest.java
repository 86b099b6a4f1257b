/*
 * Checks that the manager tiles on the boss and store manager homes, and a company hit in the
 * business search, start the store or staff picker. Each picker must list as many rows as the
 * matching backend endpoint returns, and tapping a row must start a detail screen with that row's
 * id. The class reuses HomeTest's home() and backend() and SearchTest.search(). list() waits on
 * the picker's ListView, and tap() clicks through Robolectric's ListView shadow, which calls the
 * item click listener.
 */
package com.belvelio.staff.legacy.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.AdminFragment;
import com.belvelio.home.StoreManageFragment;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.manager.ManagerSelectStaffActivity;
import com.obtafen.base.activity.HayBaseActivity;
import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.belvelio.staff.legacy.home.HomeTest.backend;
import static com.belvelio.staff.legacy.home.HomeTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older store and staff pickers of a manager function. */
@RunWith(RobolectricTestRunner.class)
public class ManagerPickersTest {

    static ListView list(Activity a, int count) {
        ListView list = a.findViewById(R.id.swipe_target);
        // The adapter is null until the first load sets it, so the null check keeps the wait from
        // throwing; the count must match exactly, not just be nonzero.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count));
        return list;
    }

    static void tap(ListView list, int position) {
        // Fires the list's item click at the given position, without needing the row to be laid
        // out on screen.
        Shadows.shadowOf(list).performItemClick(position);
    }

    @Test
    public void bossPicksAStoreOfTheStoreFunction() throws Exception {
        AdminFragment home = home(Session.BOSS, AdminFragment.class);
        home.requireView().findViewById(R.id.llStoreManager).performClick();
        Intent intent = Screens.nextStarted(home.requireActivity());
        assertEquals(ManagerSelectStoreActivity.class.getName(), intent.getComponent().getClassName());
        Activity stores = Screens.start(intent);
        // Only the first page (index=1) is compared, which is the page the picker loads on
        // opening.
        ListView list = list(stores, backend("venus/xtsf/store/manager/company?managerId=3&index=1").getAsJsonArray("data").size());
        tap(list, 0);
        Intent detail = Screens.nextStarted(stores);
        assertTrue(detail.getComponent().getClassName().endsWith(".StoreDetailActivity"));
        // The first store of the boss's list is expected to be store 101, passed as a string
        // extra.
        assertEquals("101", detail.getStringExtra("storeId"));
    }


    @Test
    public void storeManagerPicksAStaffMemberOfTheStore() throws Exception {
        StoreManageFragment home = home(Session.MANAGER, StoreManageFragment.class);
        home.requireView().findViewById(R.id.staff_statistics).performClick();
        Intent intent = Screens.nextStarted(home.requireActivity());
        assertEquals(ManagerSelectStaffActivity.class.getName(), intent.getComponent().getClassName());
        // The store manager's own store id travels to the staff picker as a string extra.
        assertEquals("101", intent.getStringExtra("storeId"));
        Activity staff = Screens.start(intent);
        ListView list = list(staff, backend("venus/account/staff/store?storeId=101&index=1").getAsJsonArray("data").size());
        // Taps the second staff row; only the detail screen's class is checked, not which person
        // it shows.
        tap(list, 1);
        Intent detail = Screens.nextStarted(staff);
        assertTrue(detail.getComponent().getClassName().endsWith(".StaffPerformanceDetailActivity"));
    }

    @Test
    public void aCompanyFoundBySearchListsItsStores() throws Exception {
        Activity search = SearchTest.search(home(Session.BOSS, AdminFragment.class), "贝维罗");
        RecyclerView types = search.findViewById(R.id.mRecyclerView);
        // Waits until the result scroll view is visible, then idles the main looper briefly so
        // RecyclerView lays out holders; findViewHolderForAdapterPosition returns null for
        // positions not yet laid out.
        assertTrue(Screens.waitFor(() -> types.getAdapter() != null && search.findViewById(R.id.mNestedScrollView).getVisibility() == View.VISIBLE));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View companies = types.findViewHolderForAdapterPosition(3).itemView; // type 4: companies
        ((ViewGroup) ((ViewGroup) companies.findViewById(R.id.searchResultLayout)).getChildAt(0)).getChildAt(0).performClick();
        // The company hit must open the store picker with the company's id instead of a detail
        // screen.
        Intent intent = Screens.nextStarted(search);
        assertEquals(ManagerSelectStoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("companyId"));
        Activity stores = Screens.start(intent);
        // The store picker opened with a companyId is compared against the stores-by-company
        // endpoint, and its second row is expected to be store 102.
        tap(list(stores, backend("venus/xtsf/store/company?company=1").getAsJsonArray("data").size()), 1);
        assertEquals("102", Screens.nextStarted(stores).getStringExtra("storeId"));
    }
}
