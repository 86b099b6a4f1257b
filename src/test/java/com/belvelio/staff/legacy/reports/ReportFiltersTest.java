/*
 * Drives the report screens under Robolectric as a boss or a manager and checks what their figures
 * become after a change of period, grouping, area, company or sort order. Each test logs in, opens
 * a screen through Reports.open with the extras its caller would pass, taps a filter with click
 * and answers the preset list with pick. Answers arrive asynchronously, so every check polls
 * through Screens.waitFor or assertRow instead of reading once. The company tests go through
 * pickSecondCompany, which opens the company list and either lets its pick travel on the bus or
 * hands its result back with receiveResult.
 */
package com.belvelio.staff.legacy.reports;

import static com.belvelio.staff.legacy.reports.Reports.REPORTS;
import static com.belvelio.staff.legacy.reports.Reports.TODAY;
import static com.belvelio.staff.legacy.reports.Reports.assertRow;
import static com.belvelio.staff.legacy.reports.Reports.click;
import static com.belvelio.staff.legacy.reports.Reports.open;
import static com.belvelio.staff.legacy.reports.Reports.pick;
import static com.belvelio.staff.legacy.reports.Reports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.order.statistics.OrderChartFragment;
import com.belvelio.home.reportform.chart.BarChartFragment;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The groupings and filters of the reports change the request and the figures; a bar's tap lists its figures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportFiltersTest {

    @After
    public void leaveScreens() {
        // Unregisters every screen the test opened, and its fragments, from the default EventBus.
        // Without this, a screen left from an earlier test would still react to a later test's
        // company pick.
        Reports.leaveAll();
    }

    @Test
    public void bossSeesTheCategoriesByStoreThenByDay() throws Exception {
        // The login comes before open because open already waits for the screen's first request to
        // finish.
        Session.login(Session.BOSS);
        // AdminFragment's report entry: the company's stores in a table
        Activity a = open(REPORTS + "ClassifyPerformanceActivity", new Intent());
        // The click must come first: pick answers the last AlertDialog still showing, so with no
        // dialog open it has nothing to pick from.
        click(a, R.id.filter_time);
        pick(2); // today
        // cash: total, beauty, hair, nails; service: total, beauty, hair, nails
        assertRow(a, "静安旗舰店|918.00|0.00|680.00|238.00|918.00|0.00|680.00|238.00");
        click(a, R.id.time);
        // By day, the row holds every store's figures for the day. The 398.00 of beauty comes from
        // the other stores: 398.00 + 680.00 + 238.00 = 1316.00, against the single store's 918.00.
        assertRow(a, TODAY + "|1316.00|398.00|680.00|238.00|1316.00|398.00|680.00|238.00");
    }

    /**
     * Adds the last cell of each row, so the row "x|y|12.50" adds 12.50. An empty list gives 0,
     * and a last cell that is not a number throws NumberFormatException.
     */
    static double sum(List<String> rows) {
        double s = 0;
        for (String r : rows) {
            String[] cells = r.split("\\|");
            s += Double.parseDouble(cells[cells.length - 1]);
        }
        return s;
    }

    @Test
    public void orderStatisticsOfOneAreaCountOnlyItsStore() throws Exception {
        Session.login(Session.BOSS);
        Activity a = open("com.belvelio.home.order.statistics.OrderStatisticsActivity", new Intent().putExtra("companyId", "1"));
        ViewGroup areas = a.findViewById(R.id.area_classify_layout);
        TextView gross = a.findViewById(R.id.gross);
        // the screen's first, unfiltered answers (total, rows, shares) are in before the area is tapped
        assertTrue(Screens.waitFor(() -> areas.getChildCount() > 1 && gross.getText().length() > 0 && !rows(a).isEmpty()
                && StaffReportsTest.shows(a, OrderChartFragment.class)));
        click(a, R.id.table);
        // Taps every child whose text is that area. The cast assumes each child of the area layout
        // is a TextView.
        for (int i = 0; i < areas.getChildCount(); i++) {
            if ("徐汇区".contentEquals(((TextView) areas.getChildAt(i)).getText())) areas.getChildAt(i).performClick();
        }
        List<View> query = new ArrayList<>();
        // Collects the title-bar views whose text equals that string resource, depth-first. get(0)
        // takes the first one and throws if none matched.
        StaffReportsTest.find(a.findViewById(R.id.titleBar), a.getString(2131296658), query);
        query.get(0).performClick();
        // Every row's second cell must name the one store, and the gross figure must equal the sum
        // of the rows' last cells within 0.001. The tolerance absorbs the rounding of double
        // addition.
        assertTrue(Screens.waitFor(() -> !rows(a).isEmpty() && rows(a).stream().allMatch(r -> r.split("\\|")[1].equals("徐汇滨江店"))
                && gross.getText().length() > 0 && Math.abs(Double.parseDouble(gross.getText().toString()) - sum(rows(a))) < 0.001));
        // the shares by store are redrawn: the one store holds all orders and all of the amount
        View shares = ((AppCompatActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderChartFragment).findFirst().get().requireView();
        // Both legends are checked, and each must end up with a single entry at 100.00%. The entry
        // is polled because the legends are rebuilt only after the redraw.
        for (int list : new int[]{R.id.recyclerView, R.id.recyclerView2}) {
            RecyclerView legend = shares.findViewById(list);
            assertTrue(Screens.waitFor(() -> legend.getAdapter().getItemCount() == 1
                    && "徐汇滨江店  100.00%".contentEquals(((TextView) Reports.item(legend, 0).findViewById(R.id.describe)).getText())));
        }
    }

    /** Opens the company list from the screen's title bar and taps the second company, which has no store yet. */
    static void pickSecondCompany(Activity a, int titleBar, boolean forResult) throws Exception {
        ((ViewGroup) a.findViewById(titleBar)).getChildAt(2).performClick(); // the right title: the company
        // nextStarted returns the intent the screen started when the company title was tapped. The
        // next line asserts that it targets the company list.
        Intent pick = Screens.nextStarted(a);
        assertEquals("com.belvelio.home.CompanyListActivity", pick.getComponent().getClassName());
        // The company list is recorded in OPENED as well, so leaveAll also unregisters it after
        // the test.
        Activity companies = Reports.opened(Screens.start(pick));
        Screens.settle();
        RecyclerView list = companies.findViewById(R.id.recyclerView);
        // Waits until both companies are listed. The loop below then binds each row and taps the
        // one whose name matches.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            View row = Reports.item(list, i);
            if ("维罗美学管理有限公司".contentEquals(((TextView) row.findViewById(R.id.company_name)).getText())) row.performClick();
        }
        Screens.idle();
        // With forResult, the company list's result intent is delivered back to the report screen
        // as an activity result, with RESULT_OK. Without it, nothing is returned here.
        if (forResult) Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(companies).getResultIntent());
    }

    @Test
    public void exitCardsOfACompanyPickedFromTheCompanyList() throws Exception {
        Session.login(Session.BOSS);
        Activity a = open(REPORTS + "ExitCardActivity", new Intent());
        click(a, R.id.filter_time);
        pick(2); // today: 260.00 between the stores of the group
        // The exit-card table keys its rows by a range that starts with today's date and a '~'. So
        // its first answer is in before the company changes.
        assertTrue(Screens.waitFor(() -> rows(a).stream().anyMatch(r -> r.startsWith(TODAY + "~"))));
        pickSecondCompany(a, R.id.titleBar, false); // the list posts the pick on the bus
        // The other company has no exit cards, so the table ends up with no rows.
        assertTrue(Screens.waitFor(() -> rows(a).isEmpty()));
    }

    @Test
    public void totalPerformanceOfACompanyPickedFromTheCompanyList() throws Exception {
        Session.login(Session.BOSS);
        Activity a = open(REPORTS + "TotalPerformanceActivity", new Intent());
        Reports.waitRows(a, "静安旗舰店|");
        // This screen's title bar has the id titlebar, spelled differently from the id the other
        // screens use.
        pickSecondCompany(a, R.id.titlebar, true);
        // the second company has no store yet: no figures
        assertTrue(Screens.waitFor(() -> a.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast())));
        // The table is read after the toast has appeared, so the empty answer has already been
        // handled.
        assertTrue(rows(a).isEmpty());
    }


    @Test
    public void aStoresDayAsABarListsPaymentServiceAndCommission() throws Exception {
        Session.login(Session.BOSS);
        // TotalPerformanceActivity's row of 静安旗舰店 (its staff), then by day
        Activity a = open(REPORTS + "TotalPerformanceActivity", new Intent().putExtra("type", 1).putExtra("id", "101").putExtra("name", "静安旗舰店"));
        click(a, R.id.filter);
        pick(2); // today
        assertRow(a, "陈晨|680.00|680.00|81.60"); // today's answer by staff is in before the one by day is asked
        click(a, R.id.time);
        // By day, the row sums the store's staff. 918.00 is 680.00 + 238.00, and the commission of
        // 129.20 is 81.60 from one member plus 47.60 from the rest.
        assertRow(a, TODAY + "|918.00|918.00|129.20");
        click(a, R.id.button_menu_stat);
        // tapBar taps the single bar, draws the chart and reads its private marker field. The
        // three lines of that marker are each a label string followed by the figure.
        View marker = Reports.tapBar(a.findViewById(R.id.chart1));
        assertEquals(a.getString(R.string.paymentItems) + "918.00", ((TextView) marker.findViewById(R.id.tvContent1)).getText().toString());
        assertEquals(a.getString(R.string.service) + "918.00", ((TextView) marker.findViewById(R.id.tvContent2)).getText().toString());
        assertEquals(a.getString(R.string.commission) + "129.20", ((TextView) marker.findViewById(R.id.tvContent3)).getText().toString());
    }

    /**
     * Binds a fresh view holder for that position, so rows that are not on screen can be read too.
     */
    static String cell(RecyclerView list, int row, int id) {
        return ((TextView) Reports.item(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void rankingOfTodaySortedByCommission() throws Exception {
        Session.login(Session.MANAGER);
        // TotalPerformanceActivity's "individual details", store 101
        Activity a = open(REPORTS + "StaffPerformanceListActivity", new Intent().putExtra("type", 1).putExtra("id", "101").putExtra("storeId", "101"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // the screen's own first answer, the month's ranking, is in before today is picked
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null));
        click(a, R.id.filter_layout);
        pick(2); // today
        // Row 0 is a header, so the first ranked staff member is at index 1. 680.00 is today's
        // service performance of the member ranked first.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && "680.00".equals(cell(list, 1, R.id.title))));
        ((ViewGroup) a.findViewById(R.id.TitleBar)).getChildAt(2).performClick(); // the sort menu
        Screens.idle();
        // The sort menu is the latest popup window of the application. The club_card_service item
        // is the one that changes the order here, which the test name gives as sorting by
        // commission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.club_card_service).performClick();
        // After the re-sort, the leader's title shows the commission 81.60 instead of the 680.00
        // performance.
        assertTrue(Screens.waitFor(() -> "81.60".equals(cell(list, 1, R.id.title))));
        assertEquals("陈晨", cell(list, 1, R.id.staff_name));
        assertEquals(a.getString(2131297708), cell(list, 0, R.id.title));
        // From index 2 on, each title must be no greater than the one above it, so the ranking
        // never rises.
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(Double.parseDouble(cell(list, i, R.id.title)) <= Double.parseDouble(cell(list, i - 1, R.id.title)));
        }
    }
}
