/*
 * Drives the marketing screens as staff and as manager, each opened with storeId 101 and companyId
 * 1. Tests read the main screen's promotions and figures, send a coupon to a phone, apply for
 * cards, approve an application, read the history tables, open a promotion page, and return
 * scanner results. Helpers wait for RecyclerView children, find Backend state rows by a key, and
 * read the chart fragment's table arguments. These tests call only Session.login and do not reset
 * the Backend.
 */
package com.belvelio.staff.legacy.marketing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.clientmanage.ApplyListActivity;
import com.belvelio.home.clientmanage.FaceSendCouponActivity;
import com.belvelio.home.clientmanage.MarketApplyActivity;
import com.belvelio.home.clientmanage.MarketApplyManageActivity;
import com.belvelio.home.clientmanage.MarketHistoryListActivity;
import com.belvelio.home.clientmanage.MarketMainActivity;
import com.belvelio.me.WebViewActivity;
import com.belvelio.model.Table;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.staff.Views;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older marketing screens, opened with the extras the home dashboards give them (store 101, company 1). */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {

    /**
     * Both ids are put as string extras.
     */
    private static Intent market(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("storeId", "101");
        intent.putExtra("companyId", "1");
        return intent;
    }

    /**
     * Reads laid-out children, not the adapter, so index is the index-th attached child and
     * matches the adapter position only while the list starts at the top.
     */
    private static View row(Activity screen, int list, int index) {
        RecyclerView rv = screen.findViewById(list);
        assertTrue(Screens.waitFor(() -> rv.getChildCount() > index));
        return rv.getChildAt(index);
    }

    /**
     * Returns the first entry whose key, read as a string, equals value, or null if none does.
     * getAsString also matches numeric fields such as cardId 9501 or id 8801, and an entry lacking
     * the key throws a NullPointerException.
     */
    private static JsonObject stateRow(String table, String key, String value) {
        for (com.google.gson.JsonElement e : Backend.get().state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A private copy of Mall.toast, since Mall is package-private in another package.
     */
    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Row 1 is the coupon card, left at 2 before sending. The left TextView is captured first, so
     * the last wait shows the main screen updated that same view to 1.
     */
    @Test
    public void staffSeesPromotionsAndFiguresThenSendsACouponToAPhone() throws Exception {
        Session.login(Session.STAFF);
        Activity main = Screens.start(market(MarketMainActivity.class));
        TextView left = row(main, R.id.recyclerView, 1).findViewById(R.id.count);
        assertEquals("剩余2张", left.getText().toString());
        // The figures view exists only after its data loads, so its lookup is waited on before the
        // click count and rate are read.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.click) != null));
        assertEquals("40次", ((TextView) main.findViewById(R.id.click)).getText().toString());
        assertEquals("20%", ((TextView) main.findViewById(R.id.change_rate)).getText().toString());

        row(main, R.id.recyclerView, 1).performClick();
        Intent next = Screens.nextStarted(main);
        assertEquals(FaceSendCouponActivity.class.getName(), next.getComponent().getClassName());
        Activity coupon = Screens.start(next);
        TextView number = coupon.findViewById(R.id.mumber);
        // The card number arrives with a load. The send checks then run in turn: empty phone, 7
        // digits, and finally 11 digits.
        assertTrue(Screens.waitFor(() -> "NO: QC0501".equals(number.getText().toString())));
        coupon.findViewById(R.id.send).performClick();
        assertTrue(toast("请输入手机号"));
        ((EditText) coupon.findViewById(R.id.phone)).setText("1390000");
        coupon.findViewById(R.id.send).performClick();
        assertTrue(toast("请输入正确的手机号"));
        ((EditText) coupon.findViewById(R.id.phone)).setText("13900000009");
        coupon.findViewById(R.id.send).performClick();
        assertTrue(toast("发送成功"));
        assertTrue(coupon.isFinishing());
        // The send is stored on card 9501 as sentTo.
        assertEquals("13900000009", stateRow("couponCards", "cardId", "9501").get("sentTo").getAsString());
        assertTrue(Screens.waitFor(() -> "剩余1张".equals(left.getText().toString())));
    }

    /**
     * For a staff session, batch_apply opens the apply screen; the manager test gets the manage
     * screen from the same button.
     */
    @Test
    public void staffAppliesForPromotionCards() throws Exception {
        Session.login(Session.STAFF);
        Activity main = Screens.start(market(MarketMainActivity.class));
        main.findViewById(R.id.batch_apply).performClick();
        Intent next = Screens.nextStarted(main);
        assertEquals(MarketApplyActivity.class.getName(), next.getComponent().getClassName());
        Activity apply = Screens.start(next);
        // Row 1's back button opens the quantity dialog. Inside the dialog, a view with the same
        // id submits, so it is looked up on the dialog, not the activity.
        row(apply, R.id.recyclerView, 1).findViewById(R.id.back).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.back).performClick();
        assertTrue(toast("请输入申请数量"));
        ((EditText) dialog.findViewById(R.id.number)).setText("3");
        dialog.findViewById(R.id.back).performClick();
        assertTrue(toast("申请成功"));
        // The loop keeps the last T88 application, so an earlier T88 entry cannot be taken for the
        // new one; if none was added it stays null and the next line throws.
        JsonObject added = null;
        for (com.google.gson.JsonElement e : Backend.get().state().getAsJsonArray("promotionApplications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("cardTypeId").getAsString().equals("T88")) added = a;
        }
        assertEquals(21, added.get("applicationUserId").getAsInt());
        // The new application starts at status 0, the value the approve test later sees become 1.
        assertEquals(0, added.get("status").getAsInt());
    }

    /**
     * The remind badge for card type T50 counts 1 pending application; approving it must bring a
     * freshly started manage screen's badge to 0.
     */
    @Test
    public void managerApprovesAPendingApplication() throws Exception {
        Session.login(Session.MANAGER);
        Activity main = Screens.start(market(MarketMainActivity.class));
        main.findViewById(R.id.batch_apply).performClick();
        Intent next = Screens.nextStarted(main);
        assertEquals(MarketApplyManageActivity.class.getName(), next.getComponent().getClassName());
        Activity manage = Screens.start(next);
        View first = row(manage, R.id.recyclerView, 0);
        assertEquals("1", ((TextView) first.findViewById(R.id.remind)).getText().toString());
        first.findViewById(R.id.back).performClick();
        next = Screens.nextStarted(manage);
        assertEquals(ApplyListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T50", next.getStringExtra("cardTypeId"));

        Activity applicants = Screens.start(next);
        View pending = row(applicants, R.id.rv, 0);
        assertEquals("刘芳", ((TextView) pending.findViewById(R.id.name)).getText().toString());
        // Operate buttons are visible for the pending row.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.ll_operate).getVisibility());
        pending.findViewById(R.id.btn_audit_pass).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(toast("操作成功"));
        // Approval is stored as status 1 on application 8801.
        assertEquals(1, stateRow("promotionApplications", "id", "8801").get("status").getAsInt());
        // row() is called anew inside the wait, so the current child is read after the list
        // reloads.
        assertTrue(Screens.waitFor(() -> row(applicants, R.id.rv, 0).findViewById(R.id.reason).getVisibility() == View.VISIBLE));
        assertEquals("已通过", ((TextView) row(applicants, R.id.rv, 0).findViewById(R.id.reason)).getText().toString());

        // A new manage screen is started, so its count comes from a fresh load.
        Activity again = Screens.start(market(MarketApplyManageActivity.class));
        assertEquals("0", ((TextView) row(again, R.id.recyclerView, 0).findViewById(R.id.remind)).getText().toString());
    }


    /**
     * Reads the table from the chart fragment's arguments, not its views, through a one-slot array
     * the lambda can fill. The wait holds until the fragment in R.id.chart has exactly size rows,
     * so an earlier table of another size is passed over.
     */
    private static List<Table> table(FragmentActivity screen, int size) {
        List<Table>[] rows = new List[1];
        assertTrue(Screens.waitFor(() -> {
            androidx.fragment.app.Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.chart);
            rows[0] = f == null ? null : f.getArguments().getParcelableArrayList("table");
            return rows[0] != null && rows[0].size() == size;
        }));
        return rows[0];
    }

    @Test
    public void historyOfTodayByDateAndByPromotion() throws Exception {
        Session.login(Session.STAFF);
        Activity main = Screens.start(market(MarketMainActivity.class));
        android.view.ViewGroup bar = main.findViewById(R.id.titleBar);
        // The casts rely on the bar's children 0 and 2 being the back and right TextViews.
        TextView back = (TextView) bar.getChildAt(0), right = (TextView) bar.getChildAt(2);
        // The following loop requires each text's inner height, height minus top and bottom
        // padding, to fit at least one line.
        assertEquals("营销历史", right.getText().toString());
        // both show whole in the 48dp bar
        for (TextView t : new TextView[]{back, right}) assertTrue(t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom() >= t.getLineHeight());
        right.performClick();
        Intent next = Screens.nextStarted(main);
        assertEquals(MarketHistoryListActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity history = (FragmentActivity) Screens.start(next);
        // the first answer is in (its loading dialog gone) before the period changes: a late one would draw over it
        Screens.waitFor(() -> history.getSupportFragmentManager().findFragmentByTag(com.yanxing.networklibrary.Transformer.DIALOG_TAG) == null);
        // LocalDate.toString gives ISO yyyy-MM-dd; setting start and end to today limits the query
        // to one day.
        String today = java.time.LocalDate.now().toString();
        ((TextView) history.findViewById(R.id.start_time)).setText(today);
        ((TextView) history.findViewById(R.id.end_time)).setText(today);
        // The by-date table must hold 2 rows, and row 1 carries 20 clicks and 4 people.
        history.findViewById(R.id.time).performClick();
        List<Table> rows = table(history, 2);
        assertEquals("20次", rows.get(1).getOtherColumn().get(0));
        assertEquals("4人", rows.get(1).getOtherColumn().get(1));

        // The by-promotion table has 3 rows; waiting for that size tells it apart from the 2-row
        // date table.
        history.findViewById(R.id.project).performClick();
        rows = table(history, 3);
        assertEquals("秋季烫染节", rows.get(1).getFirstColumn());
        assertEquals("12次", rows.get(1).getOtherColumn().get(0));
    }

    @Test
    public void promotionLinkOpensItsPage() throws Exception {
        Session.login(Session.STAFF);
        Activity main = Screens.start(market(MarketMainActivity.class));
        // Row 0 is a promotion whose title and url reach the web screen as extras.
        row(main, R.id.recyclerView, 0).performClick();
        Intent next = Screens.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("秋季烫染节 全场八折", next.getStringExtra("title"));
        // endsWith leaves the host out of the check.
        assertTrue(next.getStringExtra("url").endsWith("/h5/promotion?contentId=801"));
        Activity page = Screens.start(next);
        // ShadowWebView records loadUrl, so this proves the page loaded the url extra unchanged.
        assertEquals(next.getStringExtra("url"), Shadows.shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    /**
     * The not-a-phone code goes first. Its toast is still the latest after both scans, so the
     * phone scan adds no toast and only fills the field.
     */
    @Test
    public void aScannedCodeFillsThePhoneOnlyWhenItIsAPhone() throws Exception {
        Session.login(Session.STAFF);
        Activity main = Screens.start(market(MarketMainActivity.class));
        row(main, R.id.recyclerView, 1).performClick();
        Activity coupon = Screens.start(Screens.nextStarted(main));
        for (String code : new String[]{"DMQR02://77", "13900000009"}) {
            coupon.findViewById(R.id.scan).performClick();
            // The scanner is started for a result, so it is launched by hand from the recorded
            // intent.
            ShadowActivity.IntentForResult scan = Shadows.shadowOf(coupon).getNextStartedActivityForResult();
            Activity scanner = Screens.start(scan.intent);
            // The scanner is driven through the first EditText in its view tree and the third
            // child of that EditText's parent, so a change to that layout moves this click.
            Views.firstEditText(scanner.getWindow().getDecorView()).setText(code);
            ((android.view.ViewGroup) Views.firstEditText(scanner.getWindow().getDecorView()).getParent()).getChildAt(2).performClick();
            // The scanner's result intent is handed back to the coupon screen as RESULT_OK for the
            // same request intent.
            Shadows.shadowOf(coupon).receiveResult(scan.intent, Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultIntent());
        }
        assertEquals("不是手机号二维码", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", ((EditText) coupon.findViewById(R.id.phone)).getText().toString());
    }
}
