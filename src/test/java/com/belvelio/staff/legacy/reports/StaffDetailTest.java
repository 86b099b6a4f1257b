/*
 * Checks a staff member's performance detail screen: the staff card, the period table, the bar and
 * pie charts, and what their taps start. Each test logs in, opens the screen with the extras a
 * caller passes, picks a preset period and switches views with the statistics or percenter
 * buttons. Results are read from the table rows, chart markers, legends, toasts and the intents
 * the screen starts. The calling test drives the card fragment's permission callback directly,
 * first with a denial, then with a grant. The @After hook unregisters the opened screens from the
 * bus.
 */
package com.belvelio.staff.legacy.reports;

import static com.belvelio.staff.legacy.reports.Reports.REPORTS;
import static com.belvelio.staff.legacy.reports.Reports.click;
import static com.belvelio.staff.legacy.reports.Reports.open;
import static com.belvelio.staff.legacy.reports.Reports.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.reportform.StaffInfoFragment;
import com.belvelio.home.reportform.StaffPerfBarChartFragment;
import com.belvelio.home.reportform.StaffPerfPieChartFragment;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** A staff member's performance report: the staff card, the bar and pie charts of today's paid orders and their taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffDetailTest {

    @After
    public void leaveScreens() {
        Reports.leaveAll();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Binds row number row of the given legend list and reads its label. This works whether or not
     * that row is laid out.
     */
    static String legend(Activity a, int list, int row) {
        RecyclerView r = a.findViewById(list);
        return ((TextView) Reports.item(r, row).findViewById(R.id.inventory_score_textstr)).getText().toString();
    }

    @Test
    public void managerSeesTheCardAndTheChartsOfAStaffMemberAndOpensItsCommissions() throws Exception {
        Session.login(Session.MANAGER);
        // StaffManagerInStoreActivity's row of 陈晨
        Activity a = open(REPORTS + "StaffPerformanceDetailActivity", new Intent().putExtra("staffId", "21").putExtra("storeId", "101")
                .putExtra("companyId", "1").putExtra("name", "陈晨"));
        // The card's name line shows the staff number, two spaces, then the name, once the card's
        // own request has answered.
        assertTrue(Screens.waitFor(() -> "BV21  陈晨".equals(text(a, R.id.staff_info_name))));
        assertEquals("13800000021", text(a, R.id.staff_info_phone));
        // the screen's own first answer, the month's table, is in before today is picked: a late one would draw over today's
        assertTrue(Screens.waitFor(() -> !Reports.rows(a).isEmpty()));
        click(a, R.id.filter);
        pick(2); // today: a 680.00 service paid in cash, 81.60 commission
        // and today's table (its day, then the total) has replaced it before the chart is drawn from the same answer
        assertTrue(Screens.waitFor(() -> Reports.rows(a).size() == 2 && Reports.rows(a).get(0).startsWith(Reports.TODAY + "|")));

        click(a, R.id.statistics);
        assertTrue(Screens.waitFor(() -> StaffReportsTest.shows(a, StaffPerfBarChartFragment.class)));
        // Both totals are a label joined to the figure with no space. 81.60 is the commission on
        // the 680.00 service.
        assertEquals("业绩合计：680.00", text(a, R.id.staff_perf_total));
        assertEquals("提成合计：81.60", text(a, R.id.staff_commission_total));
        // a tap on the day's bar lists its seven parts: all of it a big service paid in cash
        RecyclerView parts = Reports.tapBar(a.findViewById(R.id.staff_perf_chart)).findViewById(R.id.bar_chart_marker_view_recycler);
        // The marker always lists seven parts, even when only one of them is non-zero.
        assertEquals(7, parts.getAdapter().getItemCount());
        assertEquals("大项现金业绩680.00", ((TextView) Reports.item(parts, 0).findViewById(R.id.name)).getText().toString());
        // Tapping the commission total starts the deduction screen. It carries the staff id and
        // name from the extras.
        a.findViewById(R.id.staff_commission_total).performClick();
        Intent deduction = Screens.nextStarted(a);
        assertEquals("com.belvelio.home.deduction.ProjectDeductionActivity", deduction.getComponent().getClassName());
        assertEquals("21", deduction.getStringExtra("staffId"));
        assertEquals("陈晨", deduction.getStringExtra("name"));

        click(a, R.id.percenter);
        assertTrue(Screens.waitFor(() -> StaffReportsTest.shows(a, StaffPerfPieChartFragment.class)));
        // The pie chart replaces the bar fragment, so only one chart fragment is attached at a
        // time.
        assertFalse(StaffReportsTest.shows(a, StaffPerfBarChartFragment.class));
        // One part holds all of the day's amount, so both legends show that part at 100.00%.
        assertEquals("大项现金业绩100.00%", legend(a, R.id.perf_recyclerview, 0));
        assertEquals("大项现金提成100.00%", legend(a, R.id.ticheng_recyclerview, 0));

        a.findViewById(R.id.message).performClick();
        Intent chat = Screens.nextStarted(a);
        assertEquals("com.obtafen.activity.message.FriendChatActivity", chat.getComponent().getClassName());
        assertEquals("21", chat.getStringExtra("friendid"));
        // The chat's friend name is not the name extra passed to the screen, so it is taken from
        // elsewhere.
        assertEquals("Tony陈", chat.getStringExtra("friendname"));
    }

    @Test
    public void callingTheStaffMemberAsksFirstThenDialsTheShownNumber() throws Exception {
        Session.login(Session.MANAGER);
        Activity a = open(REPORTS + "StaffPerformanceDetailActivity", new Intent().putExtra("staffId", "21").putExtra("storeId", "101").putExtra("companyId", "1"));
        assertTrue(Screens.waitFor(() -> "13800000021".equals(text(a, R.id.staff_info_phone))));
        Screens.idle();
        // Tapping the phone line asks first. The dialog's message repeats the card's
        // number-and-name line.
        a.findViewById(R.id.staff_info_phone).performClick();
        Screens.idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定拨打 BV21  陈晨 的电话吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        StaffInfoFragment card = (StaffInfoFragment) ((AppCompatActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StaffInfoFragment).findFirst().get();
        // Request code 1 with CALL_PHONE denied only shows the permission toast and starts
        // nothing.
        card.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(a.getString(R.string.permission), ShadowToast.getTextOfLatestToast());
        // When permission is granted, the screen starts an ACTION_CALL intent with a tel: URI
        // built from the shown number.
        card.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = Screens.nextStarted(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000021", call.getDataString());
    }

    @Test
    public void ownDeductionReportHasNoCardAndNoCommissionTapButOpensThePerformanceCount() throws Exception {
        Session.login(Session.STAFF);
        // StaffFragment's commission entry
        Activity a = open(REPORTS + "StaffPerformanceDetailActivity", new Intent().putExtra("staffDeduct", true).putExtra("showStaffInfo", false));
        assertFalse(StaffReportsTest.shows(a, StaffInfoFragment.class));
        click(a, R.id.filter);
        pick(2);
        click(a, R.id.statistics);
        assertTrue(Screens.waitFor(() -> StaffReportsTest.shows(a, StaffPerfBarChartFragment.class)));
        // The commission arrow is hidden. Accordingly, tapping the commission total starts no
        // screen, as the null below shows.
        assertEquals(View.GONE, a.findViewById(R.id.staff_commission_arrow).getVisibility());
        a.findViewById(R.id.staff_commission_total).performClick();
        assertNull(Screens.nextStarted(a));
        a.findViewById(R.id.staff_perf_total).performClick();
        Intent count = Screens.nextStarted(a);
        assertEquals("com.obtafen.activity.home.commissin.CommissinCountInfoAcitivity", count.getComponent().getClassName());
        // No staff id was passed in the extras, yet the count screen gets one.
        assertEquals("21", count.getStringExtra("staffId"));
    }

    @Test
    public void aPeriodWithoutPaidOrdersClearsTheChartAndSaysSo() throws Exception {
        Session.login(Session.BOSS);
        // 孙悦's only order was paid yesterday, with a coupon
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The extras open a seven-day range ending today, so yesterday's order falls inside the
        // first answer.
        Activity a = open(REPORTS + "StaffPerformanceDetailActivity", new Intent().putExtra("staffId", "24").putExtra("storeId", "102")
                .putExtra("companyId", "1").putExtra("startTime", LocalDate.now().minusDays(7).toString()).putExtra("endTime", Reports.TODAY));
        // Yesterday's row shows 0.00 as its first figure. More than one row means the day row and
        // at least one other are shown.
        assertTrue(Reports.waitRows(a, yesterday + "|0.00|").size() > 1);
        click(a, R.id.filter);
        pick(2);
        // Today has no paid order for this staff member, so the screen shows the empty-period
        // toast.
        assertTrue(Screens.waitFor(() -> "当前时间段暂无数据".equals(ShadowToast.getTextOfLatestToast())));
        // The table chart fragment is then not attached, while the card fragment stays.
        assertFalse(StaffReportsTest.shows(a, com.belvelio.home.reportform.chart.TableChartFragment.class));
        assertTrue(StaffReportsTest.shows(a, StaffInfoFragment.class));
    }
}
