/*
 * Robolectric tests of the commission screens, run against a Backend reset before each test. The
 * first test reads the commission rates per rank of store 101, changes the rank through a popup,
 * and goes on through the toolbar menu to the rank's staff and one member's deductions. The second
 * edits a deduction rate through a dialog and checks its validation and the saved fraction. The
 * third narrows the date range of the commission detail list by hand and then opens an order from
 * it.
 */
package com.belvelio.staff.legacy.staffmanagement;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.util.TimeUtil;
import com.belvelio.home.deduction.ProjectDeductionActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.commissin.CommissinCountInfoAcitivity;
import com.obtafen.activity.home.commissin.CommissinManageActivity;
import com.obtafen.activity.home.commissin.CommissinManageShowActivity;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.weight.label.GeneralLabelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The commission settings of a store, as the store manager's dashboard and the staff charts open them. */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    @Before
    public void seed() {
        Backend.get().reset(); // each test starts from the seed, whatever the one before wrote
    }

    /**
     * The extras are taken as key and value pairs; because the loop needs i + 1 < length, a
     * trailing key without a value is ignored. ("storeId", "101", "companyId", "1") gives two
     * string extras.
     */
    private static Activity start(Class<?> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Screens.start(intent);
    }

    /**
     * Counts only the data rows; for example, 4 adapter items with one header and one footer give
     * 2. It returns -1 while there is no adapter, so waits keep polling.
     */
    private static int rows(ListView l) {
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void managerReadsTheRatesOfARankAndOpensAStaffMembersDeductions() throws Exception {
        Session.login(Session.MANAGER);
        Activity a = start(CommissinManageActivity.class, "storeId", "101", "companyId", "1");
        ListView rates = a.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> rows(rates) == 2)); // rank 总经理, type 美发: the two hair services
        // The row is built straight from the adapter at the header offset plus one, which is the
        // second data row, so it does not depend on the list having been laid out.
        View second = rates.getAdapter().getView(rates.getHeaderViewsCount() + 1, null, rates);
        assertEquals("日系染发", text(second, R.id.commissin_manage_item_layout_name));
        assertEquals("12.0%", text(second, R.id.commissin_manage_item_layout_propor));

        // the rank label offers every rank in a popup; 首席造型师 has its own rate of the cut
        ((GeneralLabelLayout) a.findViewById(R.id.commissin_manage_activity_view_1)).findViewById(0).performClick();
        // The rank choices are read from the latest popup window that Robolectric recorded; the
        // assertion fixes their number at five.
        ListView ranks = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        assertEquals(5, ranks.getAdapter().getCount());
        // Choosing position 2 reloads the rates, and the wait checks the new rate in the first
        // data row.
        Shadows.shadowOf(ranks).performItemClick(2);
        assertTrue(Screens.waitFor(() -> "18.0%".equals(text(rates.getAdapter().getView(rates.getHeaderViewsCount(), null, rates), R.id.commissin_manage_item_layout_propor))));

        Menu menu = ((TabContentActivity) a).app_header.mToolBar.getMenu();
        // Runs the first toolbar menu item directly, the way a tap on it would.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Intent next = Screens.nextStarted(a);
        assertEquals(CommissinManageShowActivity.class.getName(), next.getComponent().getClassName());

        Activity show = Screens.start(next);
        ListView staff = show.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> rows(staff) == 1)); // the first rank's staff of the store
        assertEquals("王建国", text(staff.getAdapter().getView(staff.getHeaderViewsCount(), null, staff), R.id.commissin_manage_show_staff_item_layout_staff_name));
        // The position is the header count, which is the first data row; the deduction intent
        // carries staffId and companyId as strings.
        Shadows.shadowOf(staff).performItemClick(staff.getHeaderViewsCount());
        Intent deduction = Screens.nextStarted(show);
        assertEquals(ProjectDeductionActivity.class.getName(), deduction.getComponent().getClassName());
        assertEquals("3", deduction.getStringExtra("staffId"));
        assertEquals("1", deduction.getStringExtra("companyId"));
    }

    @Test
    public void managerChangesAStaffMembersDeductionRate() throws Exception {
        Session.login(Session.MANAGER);
        // The name and rankName extras are passed as the staff charts pass them; the rates
        // themselves come from the backend.
        AppCompatActivity a = (AppCompatActivity) start(ProjectDeductionActivity.class, "staffId", "21", "companyId", "1", "name", "陈晨", "rankName", "首席造型师");
        TextView min = a.findViewById(R.id.min_cost);
        // Rates are stored as fractions and shown as percentages: 0.05 is shown as "5.0%" and 0.2
        // as "20.0%".
        assertTrue(Screens.waitFor(() -> "5.0%".equals(min.getText().toString())));
        assertEquals("20.0%", ((TextView) a.findViewById(R.id.max_cash_commision)).getText().toString());

        min.performClick();
        Screens.idle();
        // The edit dialog is found by the tag made of its class name, once the idle above has
        // committed its transaction.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("com.belvelio.home.deduction.UpdateProjectDeductionDialog");
        View form = dialog.getView();
        assertEquals(a.getString(R.string.min_cost), text(form, R.id.project_name));
        // Saving with an empty field only shows the nonnull toast.
        form.findViewById(R.id.save).performClick();
        assertEquals(a.getString(R.string.nonnull), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.number)).setText("abc");
        // Each text change is idled before the next click; see the note on ButterKnife further
        // down.
        Screens.idle();
        form.findViewById(R.id.save).performClick();
        Screens.idle();
        assertTrue(dialog.isAdded()); // not a number: nothing saved, the dialog stays
        assertEquals("5.0%", min.getText().toString());

        ((EditText) form.findViewById(R.id.number)).setText("8");
        Screens.idle(); // ButterKnife takes the next click once the main looper has run
        form.findViewById(R.id.save).performClick();
        assertTrue(Screens.waitFor(() -> "8.0%".equals(min.getText().toString())));
        // Typing 8 saves 0.08 as the staff revision's minCost, which is shown as "8.0%", while
        // maxCashCommision stays at 0.2.
        assertEquals(0.08, StaffState.find("staffRevisions", "staffId", 21).get("minCost").getAsDouble(), 1e-9);
        assertEquals(0.2, StaffState.find("staffRevisions", "staffId", 21).get("maxCashCommision").getAsDouble(), 1e-9);
    }

    @Test
    public void commissionDetailListsTheStaffMembersOrdersOfTheDates() throws Exception {
        Session.login(Session.MANAGER);
        // Only staffId is passed, and the screen opens on the current month.
        Activity a = start(CommissinCountInfoAcitivity.class, "staffId", "21");
        // the screen's own first answer, the month's lines, is in (its loading dialog gone) before the range changes
        assertTrue(Screens.waitFor(() -> ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("com.yanxing.baselibrary.view.LoadDialog") == null));
        // the range starts on the day of staff 21's last paid order (2 days ago), as the start-date picker sets it
        // (the month-to-date range that the screen opens with leaves that day out on the 2nd of a month)
        Calendar day = Calendar.getInstance();
        // Two days back, which is the day of the order the line below expects.
        day.add(Calendar.DAY_OF_MONTH, -2);
        ((TextView) a.findViewById(R.id.layout_begin_end_time_startTime_tx)).setText(TimeUtil.format(day.getTime()));
        ((RefreshRealizeListener) a).pullRefresh();
        RecyclerView lines = a.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> lines.getAdapter().getItemCount() > 0));
        StaffState.frame();
        // that order's first line: its cut, 精剪造型 at 180 with 15%
        View first = lines.getChildAt(0);
        // The order number is the general-order string resource followed by the order's number.
        assertEquals(a.getString(R.string.app_recycle_generalOrder) + "BV10100002", text(first, R.id.commissin_count_info_item_layout_order_number));
        assertEquals("15%", text(first, R.id.commissin_count_info_item_layout_commissin_rate));
        first.performClick();
        Intent order = Screens.nextStarted(a);
        assertTrue(order.getComponent().getClassName().endsWith(".OrderServiceInfoActivity"));
        // The order screen is checked by class-name suffix and gets orderID as a string.
        assertEquals("5002", order.getStringExtra("orderID"));
    }
}
