/*
 * Drives the role-specific home fragments under Robolectric against a local HTTP backend reached
 * through Backend.get().baseUrl(), comparing what each fragment shows with what the same endpoints
 * return when fetched directly. home() logs a role in, starts BaseMainActivity and fetches the
 * home fragment by tag. backend() fetches the expected JSON with OkHttp. Fragments fill in
 * asynchronously, so each first check goes through Screens.waitFor. The test that appends an order
 * to Backend.get().state() calls reset() in a finally block so later tests see the unchanged data.
 */
package com.belvelio.staff.legacy.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.AdminFragment;
import com.belvelio.home.AdminMoreActivity;
import com.belvelio.home.StaffFragment;
import com.belvelio.home.StaffMoreActivity;
import com.belvelio.home.StoreManageFragment;
import com.belvelio.home.StoreManageMoreActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtafen.base.activity.BaseMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older main shell's home tab follows the role: staff, store manager and boss homes with the stand-in's figures. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs a blocking GET on a new OkHttpClient and parses the body as a JSON object;
     * try-with-resources closes the response, and an endpoint answering with a top-level array
     * makes getAsJsonObject throw.
     */
    static JsonObject backend(String path) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Backend.get().baseUrl() + path).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** Signs in with the program's login, then opens the older shell as its login screen does. */
    static <T extends Fragment> T home(String phone, Class<T> cls) throws Exception {
        Session.login(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseMainActivity.class).putExtra("login", false);
        FragmentActivity main = (FragmentActivity) Screens.start(intent);
        // The tag is cls.toString(), such as "class com.belvelio.home.StaffFragment", not
        // getName(); when no fragment carries that tag, cast(null) returns null, so a role shown
        // with another home type fails later with a null pointer.
        return cls.cast(main.getSupportFragmentManager().findFragmentByTag(cls.toString()));
    }

    static String text(Fragment f, int id) {
        // requireView() throws if the fragment has no view yet, and the cast throws if the id
        // belongs to a view other than a TextView.
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    static String money(JsonObject perf, String key) {
        // Truncates the amount toward zero before prefixing the yuan sign, so 1234.9 becomes
        // "￥1234" and -0.5 becomes "￥0"; this matches a label that shows whole yuan.
        return "￥" + (int) perf.getAsJsonObject("data").get(key).getAsDouble();
    }

    static String opened(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        // Returns the started screen's class name, or null when the click started nothing, so
        // callers can assert on either outcome.
        Intent next = Screens.nextStarted(f.requireActivity());
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void staffHomeShowsTheMonthsFiguresAndTodaysOrders() throws Exception {
        StaffFragment home = home(Session.STAFF, StaffFragment.class);
        JsonObject perf = backend("venus/xtsf/salary/getStaffCommPerfByDate?type=2&staffId=21");
        // Only the first figure is waited for; the second figure is then read without waiting, so
        // both are expected to arrive with the same load.
        assertTrue(Screens.waitFor(() -> text(home, R.id.staff_cash_performance).equals(money(perf, "cashperf"))));
        assertEquals(money(perf, "total_service_perf"), text(home, R.id.staff_service_performance));
        // Counts today's orders for staff 21, using the app's own TimeUtil.getToday() to build the
        // date parameter for the query.
        int orders = backend("venus/account/staff/findServerOrder?staffId=21&date=" + com.belvelio.global.util.TimeUtil.getToday()).getAsJsonArray("data").size();
        RecyclerView list = home.requireView().findViewById(R.id.today_orders_recyclerview);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == orders));
        assertEquals(StaffMoreActivity.class.getName(), opened(home, R.id.staff_more));
    }

    /** A row of today's orders bound (as the list recycles it) to the order with that number; its pay type. */
    static String payType(RecyclerView list, RecyclerView.ViewHolder holder, String number) {
        // Binds one holder to each matching position in turn, the way recycling reuses a row, and
        // returns the pay type of the first row whose number ends with the given suffix, or null
        // when none matches. Positions of another view type are skipped, since binding the holder
        // to them could fail. The holder keeps the contents of its last bind, so the order of
        // calls matters.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) != holder.getItemViewType()) continue;
            list.getAdapter().bindViewHolder(holder, p);
            if (((TextView) holder.itemView.findViewById(R.id.order_number)).getText().toString().endsWith(number)) {
                return ((TextView) holder.itemView.findViewById(R.id.pay_type)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void anOrderWithoutACardShowsNoCardPaymentInARowThatShowedOne() throws Exception {
        // Takes a deep copy of order 5004 so that changing the id, number and card leaves the
        // seeded order as it was; if 5004 is missing, paid stays null and the addProperty on the
        // next line throws.
        JsonObject paid = null;
        for (com.google.gson.JsonElement e : Backend.get().state().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == 5004) paid = e.getAsJsonObject().deepCopy(); // today's, concluded, no card
        }
        paid.addProperty("orderId", 5099);
        paid.addProperty("orderNumber", "BV10100099");
        paid.addProperty("cardId", 9001);
        Backend.get().state().getAsJsonArray("orders").add(paid);
        try {
            StaffFragment home = home(Session.STAFF, StaffFragment.class);
            RecyclerView list = home.requireView().findViewById(R.id.today_orders_recyclerview);
            // More than two rows means the appended order was loaded along with the seeded ones.
            assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() > 2));
            // A single holder is created with the last position's view type, so both lookups below
            // reuse the same row.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1));
            // The card order is bound first and order 4 second, so the empty pay type shows the
            // text was cleared on rebind and not left over from the card row.
            assertEquals("会员卡支付", payType(list, row, "BV10100099"));
            assertEquals("", payType(list, row, "BV10100004"));
        } finally {
            // Removes the appended order even when an assertion fails.
            Backend.get().reset();
        }
    }

    @Test
    public void storeManagerHomeShowsTheStoresFigures() throws Exception {
        StoreManageFragment home = home(Session.MANAGER, StoreManageFragment.class);
        JsonObject perf = backend("venus/xtsf/salary/getStaffCommPerfByDateStoreId?type=2&storeId=101");
        assertTrue(Screens.waitFor(() -> text(home, R.id.business_achievements).equals(money(perf, "cashperf"))));
        assertEquals(money(perf, "total_card_perf"), text(home, R.id.saleCard_achievement));
        // The name label joins the person's name and role title with a vertical bar.
        assertEquals("李静|店长", text(home, R.id.tv_name));
        assertEquals(StoreManageMoreActivity.class.getName(), opened(home, R.id.more));
    }

    @Test
    public void bossHomeShowsTheCompanysFigures() throws Exception {
        AdminFragment home = home(Session.BOSS, AdminFragment.class);
        JsonObject perf = backend("venus/xtsf/salary/getStaffCommPerfByDateCompanyId?type=2&companyId=1");
        assertTrue(Screens.waitFor(() -> text(home, R.id.tvCashPerformance).equals(money(perf, "cashperf"))));
        assertEquals(money(perf, "total_service_perf"), text(home, R.id.tvServicePerformance));
        assertEquals(AdminMoreActivity.class.getName(), opened(home, R.id.tvMore));
    }
}
