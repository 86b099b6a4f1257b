/*
 * Robolectric tests open the company-level report screens by class name under REPORTS, filter them
 * to today, and compare table rows given as cells joined by a bar. The expected totals are sums of
 * the store rows. Drill-downs tap a cell in the first column, check the extras of the started
 * intent, call leave on the current screen and then start the next one. leaveAll runs after each
 * test.
 */
package com.belvelio.staff.legacy.reports;

import static com.belvelio.staff.legacy.reports.Reports.REPORTS;
import static com.belvelio.staff.legacy.reports.Reports.TODAY;
import static com.belvelio.staff.legacy.reports.Reports.assertRow;
import static com.belvelio.staff.legacy.reports.Reports.click;
import static com.belvelio.staff.legacy.reports.Reports.leave;
import static com.belvelio.staff.legacy.reports.Reports.open;
import static com.belvelio.staff.legacy.reports.Reports.pick;
import static com.belvelio.staff.legacy.reports.Reports.row;
import static com.belvelio.staff.legacy.reports.Reports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelio.home.reportform.chart.BarChartFragment;
import com.belvelio.model.PerformanceType;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.util.List;

/** The company's reports opened from the admin and manager dashboards, with today's paid orders, and their drill-downs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyReportsTest {

    @After
    public void leaveScreens() {
        Reports.leaveAll();
    }

    /**
     * Clicks the given child of the first column, then runs Screens.idle so the click's work is
     * done before the caller reads the started intent.
     */
    static void tapRow(Activity a, int row) {
        ((ViewGroup) a.findViewById(R.id.first_column)).getChildAt(row).performClick();
        Screens.idle();
    }

    @Test
    public void totalPerformanceByStoreThenStaffThenTheStaffDetail() throws Exception {
        Session.login(Session.BOSS);
        // AdminFragment's total performance tile
        Activity company = open(REPORTS + "TotalPerformanceActivity", new Intent());
        click(company, R.id.filter);
        pick(2); // today
        // The flagship store's 918.00 and the other store's 398.00 add up to the 1316.00 total,
        // and commissions of 129.20 and 39.80 add up to 169.00.
        assertRow(company, "静安旗舰店|918.00|918.00|129.20");
        List<String> rows = rows(company);
        assertEquals("徐汇滨江店|398.00|398.00|39.80", row(rows, "徐汇滨江店"));
        assertEquals("合计|1316.00|1316.00|169.00", row(rows, "合计"));
        // Switches to the chart and checks that the bar chart fragment is shown, then returns to
        // the table so the row taps below reach table cells.
        click(company, R.id.button_menu_stat);
        assertTrue(StaffReportsTest.shows(company, com.belvelio.home.reportform.TotalPerformanceBarChartFragment.class));
        click(company, R.id.button_menu_table);

        tapRow(company, 0);
        Intent storeIntent = Screens.nextStarted(company);
        // Row 0 passes store 101 and type 1; getIntExtra falls back to 0 here, so a missing type
        // fails.
        assertEquals("101", storeIntent.getStringExtra("id"));
        assertEquals(1, storeIntent.getIntExtra("type", 0));
        leave(company);
        Activity store = Reports.opened(Screens.start(storeIntent));
        assertRow(store, "陈晨|680.00|680.00|81.60");
        rows = rows(store);
        // The store's own total equals the flagship row of the company table.
        assertEquals("合计|918.00|918.00|129.20", row(rows, "合计"));

        // Child 1 of the first column opens staff 21, whose figures are the 680.00 row.
        tapRow(store, 1);
        Intent staffIntent = Screens.nextStarted(store);
        assertEquals(REPORTS + "StaffPerformanceDetailActivity", staffIntent.getComponent().getClassName());
        assertEquals("21", staffIntent.getStringExtra("staffId"));
        leave(store);
        Activity staff = Reports.opened(Screens.start(staffIntent));
        // date, cash, consumption, commission
        assertRow(staff, TODAY + "|680.00|680.00|81.60");
        // the card above, its own request, counts the month's bills until a period is picked: today's
        assertTrue(Screens.waitFor(() -> "BV21  陈晨".equals(StaffDetailTest.text(staff, R.id.staff_info_name))));
        click(staff, R.id.filter);
        pick(2);
        TextView bills = staff.findViewById(R.id.staff_billing);
        assertTrue(Screens.waitFor(() -> "1单".equals(bills.getText().toString())));
    }

    @Test
    public void cashPerformanceOfTheCompanyByCategoryOpensAStoresStaff() throws Exception {
        Session.login(Session.BOSS);
        // AdminFragment's cash tile
        Activity a = open(REPORTS + "CashServiceCardPerformanceActivity", new Intent().putExtra("type", PerformanceType.CASH_PERFORMANCE));
        click(a, R.id.filter);
        pick(2);
        // Cells after the store add 0.00, 680.00, 238.00 and 0.00 to the 918.00 in the first cell;
        // the totals row adds the other store's 398.00 to reach 1316.00.
        assertRow(a, "静安旗舰店|918.00|0.00|680.00|238.00|0.00");
        List<String> rows = rows(a);
        assertEquals("合计|1316.00|398.00|680.00|238.00|0.00", row(rows, "合计"));
        tapRow(a, 0);
        Intent next = Screens.nextStarted(a);
        assertEquals(REPORTS + "StaffCashServiceCardPerfActivity", next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
        // The period picked above reaches the staff screen as startTime, today's date.
        assertEquals(TODAY, next.getStringExtra("startTime"));
    }

    @Test
    public void classifyPerformanceOfAStoreByDay() throws Exception {
        Session.login(Session.MANAGER);
        // StoreManageFragment's classified performance
        Activity a = open(REPORTS + "ClassifyPerformanceActivity", new Intent());
        click(a, R.id.filter_time);
        pick(2);
        // The chart is shown first, so the table must be selected before its rows are read.
        assertTrue(Screens.waitFor(() -> StaffReportsTest.shows(a, BarChartFragment.class)));
        click(a, R.id.table);
        // cash: total, beauty, hair, nails; service: total, beauty, hair, nails
        assertRow(a, TODAY + "|918.00|0.00|680.00|238.00|918.00|0.00|680.00|238.00");
    }

    @Test
    public void productPerformanceOfTheCompanyOpensAStore() throws Exception {
        Session.login(Session.BOSS);
        // AdminMoreActivity's product performance
        Activity a = open(REPORTS + "ProductPerformanceActivity", new Intent());
        ((TextView) a.findViewById(R.id.start_time)).setText(LocalDate.now().minusDays(7).toString());
        // The start date a week back is typed straight into its field, while the end date goes
        // through pickEndToday before any row is read.
        StaffReportsTest.pickEndToday(a, R.id.end_time);
        // Only the flagship store has a product amount, 128.00, and the total equals it.
        assertRow(a, "静安旗舰店|0.00|128.00");
        List<String> rows = rows(a);
        assertEquals("合计|0.00|128.00", row(rows, "合计"));
        tapRow(a, 0);
        Intent next = Screens.nextStarted(a);
        assertEquals(REPORTS + "StoreProductPerformanceActivity", next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("storeId"));
    }
}
