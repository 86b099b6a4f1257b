/*
 * Robolectric tests drive the staff app from its main screen into the performance, commission,
 * income and order screens, and check the figures those screens load. Each test signs in as a
 * session role and clicks a view. It reads the Intent the activity recorded with
 * Screens.nextStarted and asserts the Intent's target class and extras. It then launches that
 * Intent itself with Screens.start and waits for the lists to fill before comparing values. Checks
 * that depend on today's date use assumeTrue, so JUnit skips the test instead of failing it when
 * the date puts seeded records outside the asked range. The tests that save screenshots with
 * Screens.shoot run in native graphics mode.
 */
package com.belvelio.staff.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvelio.bean.PerformanceEntity;
import com.belvelio.bean.PersonalCommissionSummaryEntity;
import com.belvelio.module.companyCashPerformance.CompanyPerformanceActivity;
import com.belvelio.module.consumeHistory.ConsumptionRecordActivity;
import com.belvelio.module.main.MainActivity;
import com.belvelio.module.mine.DatePickPop;
import com.belvelio.module.mine.MyIncomeActivity;
import com.belvelio.module.myOrder.MyOrderActivity;
import com.belvelio.module.orderdetail.OrderDetailActivity;
import com.belvelio.module.personalCommissionSummary.PersonalCommissionSummaryActivity;
import com.belvelio.module.staffPerformance.StaffPerformanceActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** Performance, commission, income and orders, as the stand-in computes them from its orders. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    /**
     * The decor view is the top of the window's view tree, so the Main helpers can find any view
     * the activity shows.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void companyPerformanceDrillsFromStoresToStaffToTheirCommissionAndIncome() throws Exception {
        MainActivity main = Main.open(Session.BOSS, R.id.rbHome);
        View home = Main.tab(main, 2);
        // The figure arrives after the tab is shown. Waiting for the "¥" prefix makes sure it has
        // loaded before the click that opens the drill-down.
        assertTrue(Screens.waitFor(() -> Main.text(home, R.id.performanceValue).startsWith("¥")));
        home.findViewById(R.id.performanceValue).performClick();
        // Under Robolectric the click only records the Intent. The test reads it here to check the
        // target, then starts the activity itself.
        Intent open = Screens.nextStarted(main);
        assertEquals(CompanyPerformanceActivity.class.getName(), open.getComponent().getClassName());

        CompanyPerformanceActivity company = (CompanyPerformanceActivity) Screens.start(open);
        List<PerformanceEntity.DataBean> rows = company.getPerformanceData();
        // The list holds two stores and a closing row. The check below requires the closing row's
        // cash performance to equal the sum of the first two, within 0.001 to absorb the rounding
        // of the parsed doubles.
        assertTrue(Screens.waitFor(() -> rows.size() == 3));
        assertEquals("静安旗舰店", rows.get(0).getDateOrName());
        assertEquals("合计", rows.get(2).getDateOrName());
        assertEquals(Double.parseDouble(rows.get(2).getCashPerf()),
                Double.parseDouble(rows.get(0).getCashPerf()) + Double.parseDouble(rows.get(1).getCashPerf()), 0.001);
        Screens.shoot(company, "performance_company");

        // Clicking the first store row opens CompanyPerformanceActivity again. The text of rb2
        // tells this instance apart from the company-wide one.
        Main.clickRow(root(company), R.id.recyclerView, 0);
        CompanyPerformanceActivity store = (CompanyPerformanceActivity) Screens.start(Screens.nextStarted(company));
        assertEquals("门店", ((TextView) store.findViewById(R.id.rb2)).getText().toString());
        List<PerformanceEntity.DataBean> staff = store.getPerformanceData();
        // The store-level list has four rows. Row 1 is the staff member whose id, 21, the next
        // screen's Intent must carry.
        assertTrue(Screens.waitFor(() -> staff.size() == 4));
        assertEquals("Tony陈", staff.get(1).getDateOrName());

        Main.clickRow(root(store), R.id.recyclerView, 1);
        Intent summaryIntent = Screens.nextStarted(store);
        assertEquals(PersonalCommissionSummaryActivity.class.getName(), summaryIntent.getComponent().getClassName());
        // The staff id travels as a String extra, so the test compares it with "21", not with a
        // number.
        assertEquals("21", summaryIntent.getStringExtra("staff_id"));
        PersonalCommissionSummaryActivity summary = (PersonalCommissionSummaryActivity) Screens.start(summaryIntent);
        List<PersonalCommissionSummaryEntity.DataBean> days = summary.getPersonalCommissionSummaryData();
        assertTrue(Screens.waitFor(() -> !days.isEmpty()));
        // As in the company list, the last row of the daily summary is the closing row, not a
        // date.
        assertEquals("合计", days.get(days.size() - 1).getDateTime());

        // The seeded order dated two days ago only shows in this month's summary from the 3rd on.
        // For example, on the 2nd, two days ago is the last day of the previous month, so the test
        // is skipped.
        assumeTrue("the seeded order of two days ago falls in this month", LocalDate.now().getDayOfMonth() >= 3);
        String twoDaysAgo = LocalDate.now().minusDays(2).toString();
        // LocalDate.toString gives the yyyy-MM-dd form that the row's date label is compared with.
        assertEquals(twoDaysAgo, days.get(0).getDateTime());
        Main.clickRow(root(summary), R.id.recyclerView, 0);
        Activity income = Screens.start(Screens.nextStarted(summary));
        // The income screen for that day lists two entries. The deduct and bill fields hold that
        // day's figures.
        assertTrue(Screens.waitFor(() -> Main.count(root(income), R.id.recyclerView) == 2));
        assertEquals("33.40", Main.text(root(income), R.id.deduct));
        assertEquals("308.00", Main.text(root(income), R.id.bill));
    }

    @Test
    public void staffPerformanceRowOpensThatDaysIncome() throws Exception {
        MainActivity main = Main.open(Session.STAFF, R.id.rbHome);
        // The month range is chosen before the cash performance view is clicked, so the screen
        // opens with that range.
        Main.tab(main, 2).findViewById(R.id.rbThisMonth).performClick();
        Main.tab(main, 2).findViewById(R.id.cashPerformance).performClick();
        Intent open = Screens.nextStarted(main);
        assertEquals(StaffPerformanceActivity.class.getName(), open.getComponent().getClassName());
        StaffPerformanceActivity perf = (StaffPerformanceActivity) Screens.start(open);
        List<PerformanceEntity.DataBean> rows = perf.getPerformanceData();
        assertTrue(Screens.waitFor(() -> !rows.isEmpty()));
        assertEquals("合计", rows.get(rows.size() - 1).getDateOrName());
        // If only the closing row came back, no day of staff 21 lies in the range. The test is
        // then skipped rather than failing on the row click below.
        assumeTrue("a seeded day of staff 21 falls in the asked range", rows.size() > 1);
        Main.clickRow(root(perf), R.id.recyclerView, 0);
        Intent income = Screens.nextStarted(perf);
        assertEquals(MyIncomeActivity.class.getName(), income.getComponent().getClassName());
        // The clicked row's date label is passed on unchanged as the searchDate extra.
        assertEquals(rows.get(0).getDateOrName(), income.getStringExtra("searchDate"));
    }

    @Test
    public void myIncomeFromTheCentreFiltersToTodayWithTheDatePop() throws Exception {
        // This test opens on the manage tab, where tab index 4 holds the income entry.
        MainActivity main = Main.open(Session.STAFF, R.id.rbManage);
        Main.tab(main, 4).findViewById(R.id.myIncome).performClick();
        Activity income = Screens.start(Screens.nextStarted(main));
        assertTrue(Screens.waitFor(() -> Main.count(root(income), R.id.recyclerView) > 0));   // this month's incomes

        ((CompoundButton) income.findViewById(R.id.filter)).setChecked(true);
        // Checking the filter shows a DatePickPop. The test reaches its buttons through the
        // activity's getPop.
        View pop = ((MyIncomeActivity) income).getPop().getContentView();
        pop.findViewById(R.id.rb_today).performClick();
        // Confirming with the today option applies the filter and reloads the list.
        pop.findViewById(R.id.tv_confirm).performClick();
        // today staff 21 has one paid order: 日系染发 680.00 at 12%
        assertTrue(Screens.waitFor(() -> "81.60".equals(Main.text(root(income), R.id.deduct))));
        // One row, and a bill equal to that order's amount, show that only today's order is left.
        assertEquals(1, Main.count(root(income), R.id.recyclerView));
        assertEquals("680.00", Main.text(root(income), R.id.bill));
    }

    @Test
    public void datePopAndIncomeRangeChecksShowTheCodesMessages() throws Exception {
        // The test signs in without the main screen and starts MyIncomeActivity directly from an
        // explicit Intent.
        Session.login(Session.STAFF);
        MyIncomeActivity income = (MyIncomeActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyIncomeActivity.class));
        assertTrue(Screens.waitFor(() -> Main.count(root(income), R.id.recyclerView) > 0));
        ((CompoundButton) income.findViewById(R.id.filter)).setChecked(true);
        DatePickPop pop = income.getPop();
        View content = pop.getContentView();
        content.findViewById(R.id.tv_cancel).performClick();
        // Confirming after cancel, with no start time set, must produce the start-time toast
        // asserted below.
        content.findViewById(R.id.tv_confirm).performClick();
        assertEquals("必须选择开始时间!", ShadowToast.getTextOfLatestToast());

        pop.getStartTime().setText("2024-03-01");   // as the pop's time picker sets them
        // March 1 to April 2 covers two months, so confirm is refused with the cross-month
        // message.
        pop.getEndTime().setText("2024-04-02");
        content.findViewById(R.id.tv_confirm).performClick();
        assertEquals("自定义日期不得跨月", ShadowToast.getTextOfLatestToast());

        pop.getEndTime().setText("2025-03-20");     // same month field, over a year apart
        content.findViewById(R.id.tv_confirm).performClick();
        // Both dates now fall in month 03, so the cross-month check passes and the over-one-year
        // check is reached. Its text comes from the base library's string resource, and the toast
        // is awaited rather than read at once.
        assertTrue(Screens.waitFor(() -> income.getString(com.belvelio.baselibrary.R.string.over_one_year_tip).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myOrdersByStatusOpenTheDetailAndTheCardsConsumption() throws Exception {
        MainActivity main = Main.open(Session.STAFF, R.id.rbHome);
        // The right arrow on the home tab leads to the staff member's orders.
        Main.tab(main, 2).findViewById(R.id.rightArrow).performClick();
        Intent open = Screens.nextStarted(main);
        assertEquals(MyOrderActivity.class.getName(), open.getComponent().getClassName());
        MyOrderActivity orders = (MyOrderActivity) Screens.start(open);
        // The screen's default status lists exactly one order, BV10100005.
        assertTrue(Screens.waitFor(() -> orders.getOrderData().size() == 1));
        assertEquals("BV10100005", orders.getOrderData().get(0).getOrderNumber());

        orders.findViewById(R.id.rb3).performClick();
        // After rb3 the list reloads. The test waits for both the single row and its number,
        // because the old list also has one row.
        assertTrue(Screens.waitFor(() -> orders.getOrderData().size() == 1 && "BV10100002".equals(orders.getOrderData().get(0).getOrderNumber())));
        Screens.shoot(orders, "orders_finished");
        Main.clickRow(root(orders), R.id.recyclerView, 0);
        Intent detailIntent = Screens.nextStarted(orders);
        assertEquals(OrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail screen gets the order's id, 5002, as a String extra, not the order number
        // shown in the list.
        assertEquals("5002", detailIntent.getStringExtra("orderId"));

        Activity detail = Screens.start(detailIntent);
        // The finished order has two item rows, and its real cost reads ¥308.00.
        assertTrue(Screens.waitFor(() -> Main.count(root(detail), R.id.recyclerViewOrderItem) == 2));
        assertTrue(Main.text(root(detail), R.id.orderNumber).endsWith("BV10100002"));
        assertEquals("¥308.00", Main.text(root(detail), R.id.realCost));
        assertEquals(orders.getString(R.string.finished), Main.text(root(detail), R.id.tvOrderStatus));
        Screens.shoot(detail, "order_detail");
        // The card number in the detail opens that card's consumption record.
        detail.findViewById(R.id.cardNumber).performClick();
        Intent cardIntent = Screens.nextStarted(detail);
        assertEquals(ConsumptionRecordActivity.class.getName(), cardIntent.getComponent().getClassName());

        Activity card = Screens.start(cardIntent);
        // header + 2 entries: the 3000.00 top-up and this order's 308.00 paid by card
        assertTrue(Screens.waitFor(() -> Main.count(root(card), R.id.recyclerView) == 3));
        assertEquals("卡号：VIP0001", Main.text(root(card), R.id.cardNumber));
        // 3000.00 − 308.00 = 2692.00, the balance after the top-up and this order's card payment.
        // contains allows the text around the figure.
        assertTrue(Main.text(root(card), R.id.cardAmount).contains("2692.00"));
        Screens.shoot(card, "card_consumption");
    }
}
