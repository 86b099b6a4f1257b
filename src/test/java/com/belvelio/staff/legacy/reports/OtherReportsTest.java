/*
 * Robolectric tests open the member report, the cross-store card refunds, the order statistics and
 * the older cash book by class name. They compare bar-joined table rows and total texts against
 * the seeded data. Most screens are filtered to today through the Reports helpers. The refund
 * detail screen instead gets its period and company pair as extras, as the table that opens it
 * would pass them. Drill-downs click a first-column cell and check the extras of the started
 * intent, and leaveAll runs after each test.
 */
package com.belvelio.staff.legacy.reports;

import static com.belvelio.staff.legacy.reports.Reports.REPORTS;
import static com.belvelio.staff.legacy.reports.Reports.TODAY;
import static com.belvelio.staff.legacy.reports.Reports.assertRow;
import static com.belvelio.staff.legacy.reports.Reports.click;
import static com.belvelio.staff.legacy.reports.Reports.open;
import static com.belvelio.staff.legacy.reports.Reports.row;
import static com.belvelio.staff.legacy.reports.Reports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvelio.home.order.statistics.OrderChartFragment;
import com.belvelio.home.reportform.chart.BarChartFragment;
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

/** The member report, the cross-store card refunds and the order statistics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherReportsTest {

    @After
    public void leaveScreens() {
        Reports.leaveAll();
    }

    @Test
    public void memberReportCountsAllMembersAndSumsTheStoresCards() throws Exception {
        Session.login(Session.BOSS);
        // AdminMoreActivity's "all members"
        Activity all = open("com.belvelio.home.MemberActivity", new Intent());
        assertRow(all, "静安区|1");
        List<String> rows = rows(all);
        assertEquals("徐汇区|1", row(rows, "徐汇区"));
        // One member in each of the two districts gives the total of 2.
        assertEquals("合计|2", row(rows, "合计"));
        click(all, R.id.tv_char);
        assertTrue(StaffReportsTest.shows(all, BarChartFragment.class));
        // "personal members": the balance of the cards of the boss's store (3000.00 top-up less a 308.00 order)
        Activity mine = open("com.belvelio.home.MemberActivity", new Intent().putExtra("type", 1));
        assertRow(mine, "静安区|2692.00");
    }

    @Test
    public void crossStoreRefundsByStoreThenTheCardsOfAStore() throws Exception {
        Session.login(Session.BOSS);
        String from = LocalDate.now().minusDays(7).toString();
        // ExitCardTableFragment's row of the company pair (1 -> 1)
        Activity stores = open(REPORTS + "ExitCardTableDetailActivity", new Intent().putExtra("startTime", from).putExtra("endTime", TODAY)
                .putExtra("scompany", "1").putExtra("ecompany", "1"));
        String day = LocalDate.now().minusDays(3).toString();
        assertRow(stores, day + "|静安旗舰店|徐汇滨江店|500.00");
        List<String> rows = rows(stores);
        assertEquals(TODAY + "|徐汇滨江店|静安旗舰店|260.00", row(rows, TODAY));
        // 500.00 three days ago plus today's 260.00 gives 760.00; the totals row leaves both store
        // cells empty.
        assertEquals("合计|||760.00", row(rows, "合计"));

        ((android.view.ViewGroup) stores.findViewById(R.id.first_column)).getChildAt(0).performClick();
        Intent cards = Screens.nextStarted(stores);
        assertEquals("101", cards.getStringExtra("table_id"));
        // getBooleanExtra falls back to true here, so the assertion fails if the extra is missing
        // as well as if it is true.
        assertFalse(cards.getBooleanExtra("isKuaShopExitCard2", true));
        Activity detail = Screens.start(cards);
        assertRow(detail, day + "|张女士|VIP0001|500.00");
    }

    @Test
    public void orderStatisticsTotalIsTheSumOfItsDetailRows() throws Exception {
        Session.login(Session.BOSS);
        // AdminMoreActivity's order statistics
        Activity a = open("com.belvelio.home.order.statistics.OrderStatisticsActivity", new Intent().putExtra("companyId", "1"));
        TextView gross = a.findViewById(R.id.gross);
        // Waits for the gross text to be filled before switching to the table.
        assertTrue(Screens.waitFor(() -> gross.getText().length() > 0));
        click(a, R.id.table);
        assertTrue(Screens.waitFor(() -> rows(a).size() > 0));
        double sum = 0;
        for (String r : rows(a)) {
            // split takes a regular expression, so the bar is escaped; the last cell of each row
            // holds its amount.
            String[] cells = r.split("\\|");
            sum += Double.parseDouble(cells[cells.length - 1]);
        }
        // For example, rows ending in 100.00 and 50.50 must meet a gross of 150.50, within 0.001.
        assertEquals(Double.parseDouble(gross.getText().toString()), sum, 0.001);
        assertTrue(Screens.waitFor(() -> StaffReportsTest.shows(a, OrderChartFragment.class)));
    }

    @Test
    public void olderCashBookOfTheStoreForToday() throws Exception {
        Session.login(Session.MANAGER);
        // StoreManageFragment's journal entry
        Activity a = open(REPORTS + "JournalActivity", new Intent());
        click(a, R.id.filter_layout);
        Reports.pick(2); // today
        TextView cash = a.findViewById(R.id.xianjin_yeji_total);
        // today's paid orders of store 101: 680.00 by Alipay, 238.00 by WeChat
        assertTrue(Screens.waitFor(() -> "￥918.00".equals(cash.getText().toString())));
        // The two payment totals add up to the 918.00 cash figure.
        assertEquals("￥680.00", ((TextView) a.findViewById(R.id.aliplay_heji)).getText().toString());
        assertEquals("￥238.00", ((TextView) a.findViewById(R.id.weixin_heji)).getText().toString());
        // Two orders, written as the count followed by the app's unit string.
        assertEquals("2" + a.getString(R.string.part), ((TextView) a.findViewById(R.id.oder_count)).getText().toString());
    }

    @Test
    public void bossOpensTheCashBookOfAStorePickedFromTheStoreList() throws Exception {
        Session.login(Session.BOSS);
        // StoreListActivity's row of 徐汇滨江店 (its "JournalActivity" list)
        Activity a = open(REPORTS + "JournalActivity", new Intent().putExtra("storeId", "102").putExtra("companyId", "1"));
        click(a, R.id.filter_layout);
        Reports.pick(2); // today: one order of 398.00 paid by bank card
        TextView bank = a.findViewById(R.id.bank_heji);
        assertTrue(Screens.waitFor(() -> "￥398.00".equals(bank.getText().toString())));
        assertEquals("1" + a.getString(R.string.part), ((TextView) a.findViewById(R.id.oder_count)).getText().toString());
        // This store has no Alipay share, so that total shows zero.
        assertEquals("￥0.00", ((TextView) a.findViewById(R.id.aliplay_heji)).getText().toString());
    }

    @Test
    public void exitCardReportOfTodayOpensTheStoresOfACompanyPair() throws Exception {
        Session.login(Session.BOSS);
        // AdminFragment's exit-card tile
        Activity a = open(REPORTS + "ExitCardActivity", new Intent());
        click(a, R.id.filter_time);
        Reports.pick(2); // today: the silver card of 徐汇滨江店 refunded in 静安旗舰店
        String period = TODAY + "~" + TODAY;
        // A one-day period shows the same date on both sides of the tilde, and the row pairs the
        // company with itself.
        assertRow(a, period + "|贝维罗美业集团|贝维罗美业集团|260.00");
        ((android.view.ViewGroup) a.findViewById(R.id.first_column)).getChildAt(0).performClick();
        Intent next = Screens.nextStarted(a);
        assertEquals(REPORTS + "ExitCardTableDetailActivity", next.getComponent().getClassName());
        // Tapping the row passes the company pair and the picked start date on to the store
        // detail.
        assertEquals("1", next.getStringExtra("scompany"));
        assertEquals(TODAY, next.getStringExtra("startTime"));
    }
}
