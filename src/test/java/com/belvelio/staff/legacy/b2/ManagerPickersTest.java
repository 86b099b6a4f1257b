package com.belvelio.staff.legacy.b2;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belvelio.home.AdminFragment;
import com.belvelio.home.StoreManageFragment;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.manager.ManagerSelectStaffActivity;
import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.belvelio.staff.legacy.b2.HomeTest.backend;
import static com.belvelio.staff.legacy.b2.HomeTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older store and staff pickers of a manager function. */
@RunWith(RobolectricTestRunner.class)
public class ManagerPickersTest {

    static ListView list(Activity a, int count) {
        ListView list = a.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count));
        return list;
    }

    static void tap(ListView list, int position) {
        Shadows.shadowOf(list).performItemClick(position);
    }

    @Test
    public void bossPicksAStoreOfTheStoreFunction() throws Exception {
        AdminFragment home = home(Session.BOSS, AdminFragment.class);
        home.requireView().findViewById(R.id.llStoreManager).performClick();
        Intent intent = Screens.nextStarted(home.requireActivity());
        assertEquals(ManagerSelectStoreActivity.class.getName(), intent.getComponent().getClassName());
        Activity stores = Screens.start(intent);
        ListView list = list(stores, backend("venus/xtsf/store/manager/company?managerId=3&index=1").getAsJsonArray("data").size());
        tap(list, 0);
        Intent detail = Screens.nextStarted(stores);
        assertTrue(detail.getComponent().getClassName().endsWith(".StoreDetailActivity"));
        assertEquals("101", detail.getStringExtra("storeId"));
    }

    @Test
    public void storeManagerPicksAStaffMemberOfTheStore() throws Exception {
        StoreManageFragment home = home(Session.MANAGER, StoreManageFragment.class);
        home.requireView().findViewById(R.id.staff_statistics).performClick();
        Intent intent = Screens.nextStarted(home.requireActivity());
        assertEquals(ManagerSelectStaffActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("storeId"));
        Activity staff = Screens.start(intent);
        ListView list = list(staff, backend("venus/account/staff/store?storeId=101&index=1").getAsJsonArray("data").size());
        tap(list, 1);
        Intent detail = Screens.nextStarted(staff);
        assertTrue(detail.getComponent().getClassName().endsWith(".StaffPerformanceDetailActivity"));
    }
}
