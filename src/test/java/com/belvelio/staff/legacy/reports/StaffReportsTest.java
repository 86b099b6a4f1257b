/*
 * Checks a store's cash report by staff and by day, the staff ranking with its rank filter, and
 * product sales by staff and by day over a date range. Tests open each screen with its caller's
 * extras, set a period with the preset list or the date fields, then wait on the table's rows.
 * pickEndToday confirms the end-date picker by finding its button text anywhere under the
 * activity's decor view with find. shows is the shared check of whether a fragment is attached,
 * and the other report tests use it too.
 */
package com.belvelio.staff.legacy.reports;

import static com.belvelio.staff.legacy.reports.Reports.REPORTS;
import static com.belvelio.staff.legacy.reports.Reports.TODAY;
import static com.belvelio.staff.legacy.reports.Reports.assertRow;
import static com.belvelio.staff.legacy.reports.Reports.click;
import static com.belvelio.staff.legacy.reports.Reports.open;
import static com.belvelio.staff.legacy.reports.Reports.pick;
import static com.belvelio.staff.legacy.reports.Reports.row;
import static com.belvelio.staff.legacy.reports.Reports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.reportform.chart.BarChartFragment;
import com.belvelio.home.reportform.chart.PieChartFragment;
import com.belvelio.model.PerformanceType;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The store's and the staff member's reports: figures the stand-in sums from today's and this week's paid orders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffReportsTest {

    @After
    public void leaveScreens() {
        Reports.leaveAll();
    }

    /**
     * Searches only the activity's own fragment manager, not the child managers of nested
     * fragments.
     */
    static boolean shows(Activity a, Class<?> fragment) {
        return ((AppCompatActivity) a).getSupportFragmentManager().getFragments().stream().anyMatch(fragment::isInstance);
    }

    /** Turns the end-date picker to today and confirms it, as a user does. */
    static void pickEndToday(Activity a, int endId) {
        click(a, endId);
        List<View> found = new ArrayList<>();
        // The search runs over the activity's decor view. The last match is taken, and if nothing
        // matches, get throws.
        find(a.getWindow().getDecorView(), "确定", found);
        found.get(found.size() - 1).performClick();
        Screens.idle();
    }

    static void find(View v, String text, List<View> out) {
        // Depth-first: a parent is matched before its children. contentEquals lets styled text
        // match plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }

    @Test
    public void storeCashPerformanceByStaffAndByDayWithTotal() throws Exception {
        Session.login(Session.MANAGER);
        // StoreManageFragment's cash tile
        Activity a = open(REPORTS + "StaffCashServiceCardPerfActivity", new Intent().putExtra("type", PerformanceType.CASH_PERFORMANCE));
        click(a, R.id.filter);
        pick(2); // today
        // The keyed row is waited for first. The rows are read afterwards, so the other staff
        // member and the total (680.00 + 238.00 = 918.00) are already in the same answer.
        assertRow(a, "陈晨|680.00|680.00|680.00|0.00|0.00");
        List<String> rows = rows(a);
        assertEquals("刘芳|238.00|238.00|238.00|0.00|0.00", row(rows, "刘芳"));
        assertEquals("合计|918.00|918.00|918.00|0.00|0.00", row(rows, "合计"));

        click(a, R.id.time);
        // Today is the only day in the period, so the day row equals the total row.
        assertRow(a, TODAY + "|918.00|918.00|918.00|0.00|0.00");
        click(a, R.id.chart);
        assertTrue(shows(a, BarChartFragment.class));
        click(a, R.id.pie_chart);
        assertTrue(shows(a, PieChartFragment.class));
    }

    @Test
    public void rankingListFiltersByRankAndOpensTheStaffDetail() throws Exception {
        Session.login(Session.MANAGER);
        // TotalPerformanceActivity's "individual details", store 101
        Activity a = open(REPORTS + "StaffPerformanceListActivity", new Intent().putExtra("type", 1).putExtra("id", "101").putExtra("storeId", "101"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Four laid-out children: the header plus three ranked staff members. The loop starts at 1
        // to skip the header.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 4));
        double last = Double.MAX_VALUE;
        for (int i = 1; i < 4; i++) {
            double v = Double.parseDouble(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
            // Starting from Double.MAX_VALUE, each title must be no greater than the one before
            // it.
            assertTrue(v <= last);
            last = v;
        }
        RadioGroup ranks = a.findViewById(R.id.radio_group);
        assertTrue(Screens.waitFor(() -> ranks.getChildCount() > 1));
        for (int i = 0; i < ranks.getChildCount(); i++) {
            RadioButton rb = (RadioButton) ranks.getChildAt(i);
            // The rank buttons show their count in brackets. Checking the button with one member
            // filters the list to that rank.
            if (rb.getText().toString().equals("首席造型师(1)")) rb.setChecked(true);
        }
        // Two children remain: the header and the single member of that rank.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 2));
        assertEquals("陈晨", ((TextView) list.getChildAt(1).findViewById(R.id.staff_name)).getText().toString());
        list.getChildAt(1).performClick();
        Intent detail = Screens.nextStarted(a);
        assertEquals(REPORTS + "StaffPerformanceDetailActivity", detail.getComponent().getClassName());
        assertEquals("21", detail.getStringExtra("staffId"));
    }

    @Test
    public void storeProductSalesByStaff() throws Exception {
        Session.login(Session.MANAGER);
        // StoreManageMoreActivity's report entry
        Activity a = open(REPORTS + "StoreProductPerformanceActivity", new Intent());
        ((TextView) a.findViewById(R.id.start_time)).setText(LocalDate.now().minusDays(7).toString());
        pickEndToday(a, R.id.end_time);
        assertRow(a, "陈晨|0.00|128.00");
        List<String> rows = rows(a);
        assertEquals("合计|0.00|128.00", row(rows, "合计"));
    }

    @Test
    public void staffProductSalesByDayAndTheDateRule() throws Exception {
        Session.login(Session.STAFF);
        // StaffFragment's shopping entry
        Activity a = open(REPORTS + "StaffProductPerformanceActivity", new Intent());
        ((TextView) a.findViewById(R.id.start_time)).setText(LocalDate.now().minusDays(7).toString());
        pickEndToday(a, R.id.end_time);
        String day = LocalDate.now().minusDays(2).toString();
        // The product sale falls two days ago, so its day row shows 0.00 service and 128.00 sales.
        assertRow(a, day + "|0.00|128.00");

        ((TextView) a.findViewById(R.id.start_time)).setText(LocalDate.now().plusDays(1).toString());
        pickEndToday(a, R.id.end_time);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
    }
}
