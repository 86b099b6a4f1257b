/*
 * Robolectric tests of the manager's staff management for store 101, run against a Backend reset
 * before each test. open() logs the manager in and starts StaffManagerActivity on its staff page.
 * The in-store and new-application lists are fragments, found by tag, and their rows are counted
 * and built through the adapters. One test agrees to an application and then reopens the screen to
 * see the larger staff list. The other rejects an applicant from the detail screen and hands its
 * result back to the manager screen.
 */
package com.belvelio.staff.legacy.staffmanagement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelio.home.reportform.StaffPerformanceDetailActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.staffmanager.StaffManagerActivity;
import com.obtafen.activity.home.staffmanager.StaffManagerNewApplyStaffDetailActivity;
import com.obtafen.library.weight.LineView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store manager's staff management, opened as the manager dashboard's tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class StaffManagerTest {

    @Before
    public void seed() {
        Backend.get().reset(); // each test starts from the seed, whatever the one before wrote
    }

    /**
     * Logs the manager in again on each call, so the reopened screen in the first test loads fresh
     * data from the backend.
     */
    private static StaffManagerActivity open() throws Exception {
        Session.login(Session.MANAGER);
        return (StaffManagerActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), StaffManagerActivity.class)
                .putExtra(StaffManagerActivity.STAFFMANAGER_PAGE_ID, StaffManagerActivity.STAFFMANAGER_STAFFMANAGER_ID));
    }

    /**
     * Throws NullPointerException if no fragment with that tag has been added or its view is not
     * created yet.
     */
    private static ListView list(StaffManagerActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.swipe_target);
    }

    private static int rows(ListView l) {
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    /**
     * Builds the i-th data row straight from the adapter, skipping the headers, so the list does
     * not need to be laid out.
     */
    private static View row(ListView l, int i) {
        return l.getAdapter().getView(l.getHeaderViewsCount() + i, null, l);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Switches to the applications tab and idles so that its fragment is added; callers get the
     * list only once both seed applications are showing.
     */
    private static ListView applications(StaffManagerActivity a) {
        a.findViewById(R.id.staff_manager_activity_view_6).performClick();
        Screens.idle();
        ListView l = list(a, "StaffManagerNewApplyActivity");
        assertTrue(Screens.waitFor(() -> rows(l) == 2));
        return l;
    }

    @Test
    public void managerSeesTheStoreStaffAndAgreesToAnApplication() throws Exception {
        StaffManagerActivity a = open();
        ListView staff = list(a, "StaffManagerInStoreActivity");
        // The right-hand header count follows the pending applications: 2 at first, 1 once one has
        // been handled.
        assertTrue(Screens.waitFor(() -> rows(staff) == 4 && "2".equals(a.mHeaderRightText.getText().toString())));
        assertEquals("在店人员(4人)", a.mHeaderLeftText.getText().toString());
        View boss = row(staff, 0);
        assertEquals("13800000003", text(boss, R.id.item_staffmanager_phone));
        assertEquals("老板", text(boss, R.id.item_staffmanager_status));
        // The first data row, the boss, opens the performance detail with staffId and companyId as
        // strings.
        Shadows.shadowOf(staff).performItemClick(staff.getHeaderViewsCount());
        Intent perf = Screens.nextStarted(a);
        assertEquals(StaffPerformanceDetailActivity.class.getName(), perf.getComponent().getClassName());
        assertEquals("3", perf.getStringExtra("staffId"));
        assertEquals("1", perf.getStringExtra("companyId"));

        ListView l = applications(a);
        View first = row(l, 0);
        assertEquals("吴倩", text(first, R.id.item_new_staff_name));
        first.findViewById(R.id.item_new_staff_agree).performClick();
        // Agreeing removes the row, lowers the count to 1, and puts staff 31 into store 101.
        assertTrue(Screens.waitFor(() -> rows(l) == 1 && "1".equals(a.mHeaderRightText.getText().toString())));
        assertEquals(101, StaffState.find("staff", "staffId", 31).get("storeId").getAsInt());

        StaffManagerActivity again = open();
        // The reopened screen lists five staff in the store.
        assertTrue(Screens.waitFor(() -> rows(list(again, "StaffManagerInStoreActivity")) == 5));
        assertEquals("在店人员(5人)", again.mHeaderLeftText.getText().toString());
    }

    @Test
    public void applicantDetailShowsTheProfileAndRejects() throws Exception {
        StaffManagerActivity a = open();
        ListView l = applications(a);
        row(l, 0).findViewById(R.id.item_staff_working_infomation_relative).performClick();
        // The click's start request is idled before nextStarted reads it.
        Screens.idle();
        Intent next = Screens.nextStarted(a);
        assertEquals(StaffManagerNewApplyStaffDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Screens.start(next);
        assertEquals("吴倩", ((TextView) detail.findViewById(R.id.activity_staff_manager_apply_detail_name)).getText().toString());
        LineView id = detail.findViewById(R.id.activity_staff_manager_apply_detail_id);
        // The ID number arrives after the screen has loaded, so the test waits for it.
        assertTrue(Screens.waitFor(() -> "310101199801011234".equals(id.centerTextRight.getText().toString())));
        detail.findViewById(R.id.activity_staff_manager_apply_detail_refuse).performClick();
        assertTrue(Screens.waitFor(detail::isFinishing));
        // Refusing closes the detail screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());

        // The result is delivered to the manager screen the way a returning detail screen would
        // deliver it. That reload leaves one application, which is the second applicant in the
        // seed.
        Shadows.shadowOf(a).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(Screens.waitFor(() -> rows(l) == 1 && "1".equals(a.mHeaderRightText.getText().toString())));
        assertEquals("郑浩", text(row(l, 0), R.id.item_new_staff_name));
    }
}
