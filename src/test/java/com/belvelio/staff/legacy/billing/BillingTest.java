/*
 * Exercises billing end to end. bill() logs in, starts the order query with pageID StaffFragment,
 * checks the empty-input toast, types a phone or hand number and starts the billing screen that
 * the query opens. The tests add products and assistants through AlertDialogs found by dialog(),
 * then save. They check both the screen and the backend's orders, read through Billing.order,
 * which the screens' requests change. Two more tests cover the scan entry into the query and the
 * home-service customer form's phone check.
 */
package com.belvelio.staff.legacy.billing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonObject;
import com.obtafen.activity.home.BillingUserInfoActivity;
import com.obtafen.activity.home.billingorder.BillingOrderActivity;
import com.obtafen.activity.home.billingorder.BillingOrderQueryActivity;
import com.obtafen.activity.order.OrderServiceListActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Billing: the order query as the staff home's "bill" button opens it, then the billing screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /** Types the query and returns the billing screen that it opens. */
    private static Activity bill(String phone, String query) throws Exception {
        // The login decides which account the query and billing screens act as. STAFF and MANAGER
        // get different answers in the delete test.
        Session.login(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingOrderQueryActivity.class);
        intent.putExtra("pageID", "StaffFragment");
        Activity search = Screens.start(intent);
        // Pressing OK before typing must raise the empty-input toast, so every caller of bill
        // passes through this check.
        search.findViewById(R.id.billing_order_query_okBtn).performClick();
        assertTrue(Billing.toast("请输入手机号或手牌号"));
        ((EditText) search.findViewById(R.id.billing_order_query_input_ctv)).setText(query);
        search.findViewById(R.id.billing_order_query_okBtn).performClick();
        Intent[] next = new Intent[1];
        // The query answers asynchronously, so the started intent is polled until one appears. The
        // array keeps the last intent the lambda read.
        assertTrue(Screens.waitFor(() -> (next[0] = Screens.nextStarted(search)) != null));
        assertEquals(BillingOrderActivity.class.getName(), next[0].getComponent().getClassName());
        return Screens.start(next[0]);
    }

    /**
     * Waits until the newest dialog is an AlertDialog that is showing, so an earlier closed dialog
     * is not returned. The test fails if the wait gives up.
     */
    private static AlertDialog dialog() {
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void staffBillsAServiceWithAnAssistantOntoTheCustomersOrder() throws Exception {
        // Query 0003 resolves to 吴小姐, whose open order BV10100004 already carries one line.
        Activity billing = bill(Session.STAFF, "0003");
        assertEquals("顾客：吴小姐", ((TextView) billing.findViewById(R.id.activity_billingorder_userinfo)).getText().toString());
        assertEquals("BV10100004", ((TextView) billing.findViewById(R.id.activity_billingorder_order)).getText().toString());
        RecyclerView lines = billing.findViewById(R.id.activity_billingorder_recyclarview);
        assertEquals(1, lines.getAdapter().getItemCount());

        billing.findViewById(R.id.activity_billingorder_add).performClick();
        AlertDialog picker = dialog();
        ListView products = picker.findViewById(R.id.alert_select_product_list_list_listview);
        // The picker offers two products. Checking position 0 and pressing enter adds a line at
        // the top, so the count goes from 1 to 2 and row 0 is the new line.
        assertEquals(2, products.getAdapter().getCount());
        products.setItemChecked(0, true); // 精剪造型, a service this staff member gives
        picker.findViewById(R.id.alert_select_product_list_list_divide_enter_btn).performClick();
        assertEquals(2, lines.getAdapter().getItemCount());
        // Billing.row lays the RecyclerView out at 1080x1920 first, so that a view holder exists
        // for the position.
        View added = Billing.row(lines, 0).itemView;
        assertEquals("精剪造型", ((TextView) added.findViewById(R.id.productName)).getText().toString());

        // The assistant button on a line opens the assistant list. Picking its first entry writes
        // that assistant's name into the same line.
        added.findViewById(R.id.selectStaffMinBtn).performClick();
        AlertDialog aides = dialog();
        ListView staff = aides.findViewById(R.id.alert_select_assitant_list_listview);
        staff.setItemChecked(0, true);
        aides.findViewById(R.id.alert_select_assitant_list_enter_btn).performClick();
        // The row is looked up again after the dialog closes, instead of reusing the view held in
        // added.
        assertEquals("助理：刘芳", ((TextView) Billing.row(lines, 0).itemView.findViewById(R.id.staffMinName)).getText().toString());

        billing.findViewById(R.id.activity_billingorder_save).performClick();
        assertTrue(Billing.toast("保存成功"));
        assertEquals(OrderServiceListActivity.class.getName(), Screens.nextStarted(billing).getComponent().getClassName());
        // Order 5004 is the order behind BV10100004. The new line is saved at index 1, after the
        // existing line, with staffId 21 for the billing staff member and staffMinId 22 for the
        // assistant.
        JsonObject line = Billing.order("orderId", "5004").getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals(1, line.get("productId").getAsInt());
        assertEquals(21, line.get("staffId").getAsInt());
        assertEquals(22, line.get("staffMinId").getAsInt());
    }

    @Test
    public void staffDeletesTheirLineButAManagerMayNot() throws Exception {
        // The manager opens order 5005 through query 0002. Its single line belongs to another
        // staff member, so the first long-press menu item gives the own-lines-only toast and
        // nothing is removed.
        Activity billing = bill(Session.MANAGER, "0002");
        RecyclerView lines = billing.findViewById(R.id.activity_billingorder_recyclarview);
        Billing.row(lines, 0).itemView.performLongClick();
        dialog().getListView().performItemClick(null, 0, 0);
        assertTrue(Billing.toast("只能删除自己开的项目"));

        // The same order billed as STAFF, who owns the line: the delete goes through, the list
        // empties, and the backend order's items array becomes empty.
        billing = bill(Session.STAFF, "0002");
        RecyclerView mine = billing.findViewById(R.id.activity_billingorder_recyclarview);
        Billing.row(mine, 0).itemView.performLongClick();
        dialog().getListView().performItemClick(null, 0, 0);
        assertTrue(Screens.waitFor(() -> mine.getAdapter().getItemCount() == 0));
        assertEquals(0, Billing.order("orderId", "5005").getAsJsonArray("items").size());
    }

    @Test
    public void walkInIsBilledByHandNumberThenBoundToTheScannedCustomer() throws Exception {
        // Query 012 matches no customer, so the screen is keyed by the hand number and the order
        // number view is hidden.
        Activity billing = bill(Session.STAFF, "012");
        assertEquals("手牌号：012", ((TextView) billing.findViewById(R.id.activity_billingorder_userinfo)).getText().toString());
        assertEquals(View.GONE, billing.findViewById(R.id.activity_billingorder_order).getVisibility());
        // Saving with no lines is refused with the add-items-first toast.
        billing.findViewById(R.id.activity_billingorder_save).performClick();
        assertTrue(Billing.toast("请先添加项目"));
        billing.findViewById(R.id.activity_billingorder_add).performClick();
        AlertDialog picker = dialog();
        ((ListView) picker.findViewById(R.id.alert_select_product_list_list_listview)).setItemChecked(1, true);
        picker.findViewById(R.id.alert_select_product_list_list_divide_enter_btn).performClick();
        billing.findViewById(R.id.activity_billingorder_save).performClick();
        assertTrue(Billing.toast("保存成功"));
        JsonObject walkIn = Billing.order("handnumber", "012");
        // The saved walk-in order has clientId 0 until a customer is bound below.
        assertEquals(0, walkIn.get("clientId").getAsInt());

        Activity list = Screens.start(Screens.nextStarted(billing));
        RecyclerView orders = list.findViewById(R.id.swipe_target);
        // The list now holds three orders. The walk-in row is found by comparing each row's order
        // number text with the saved orderNumber, rather than assuming its position.
        assertTrue(Screens.waitFor(() -> orders.getAdapter().getItemCount() == 3));
        View first = null;
        for (int i = 0; i < 3; i++) {
            View v = Billing.row(orders, i).itemView;
            TextView number = v.findViewById(R.id.item_order_service_list_order_number);
            if (number.getText().toString().equals("订单号：" + walkIn.get("orderNumber").getAsString())) first = v;
        }
        // The walk-in row's operate button must be visible. Clicking it starts the scanner for a
        // result.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_order_service_list_operate).getVisibility());
        first.findViewById(R.id.item_order_service_list_operate).performClick();
        // Pending work is run before the started-for-result intent is read.
        Screens.idle();
        Intent scan = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Feeding a scanned code back as result_string binds the customer. walkIn is the same
        // JsonObject held in the backend state, so it reads clientId 3 without being fetched
        // again.
        Shadows.shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_string", "DMQR03://13900000003"));
        assertTrue(Billing.toast("已绑定顾客"));
        assertEquals(3, walkIn.get("clientId").getAsInt());
    }

    @Test
    public void scannedMemberCodeFindsTheCustomer() throws Exception {
        Session.login(Session.STAFF);
        Activity search = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BillingOrderQueryActivity.class).putExtra("pageID", "StaffFragment"));
        // The scan entry starts CaptureActivity for a result.
        search.findViewById(R.id.billing_order_query_useDtww_ll).performClick();
        Intent scan = Shadows.shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A DMQR05 code is rejected with the scan-member-QR toast and no billing screen opens. The
        // DMQR03 code on the second try is accepted.
        Shadows.shadowOf(search).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_string", "DMQR05://BV10100001"));
        assertTrue(Billing.toast("请扫描顾客的会员二维码"));
        search.findViewById(R.id.billing_order_query_useDtww_ll).performClick();
        scan = Shadows.shadowOf(search).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(search).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_string", "DMQR03://13900000001"));
        Intent[] next = new Intent[1];
        // the scanner's starts are listed too: the customer's billing screen opens once her record has answered
        assertTrue(Screens.waitFor(() -> (next[0] = Screens.nextStarted(search)) != null && !CaptureActivity.class.getName().equals(next[0].getComponent().getClassName())));
        Activity billing = Screens.start(next[0]);
        assertEquals("顾客：张女士", ((TextView) billing.findViewById(R.id.activity_billingorder_userinfo)).getText().toString());
        assertEquals(View.GONE, billing.findViewById(R.id.activity_billingorder_order).getVisibility()); // her orders are done: a new one
    }

    @Test
    public void homeServiceCustomerFormChecksThePhone() throws Exception {
        Session.login(Session.STAFF);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingUserInfoActivity.class).putExtra("abc", 10);
        Activity form = Screens.start(intent);
        ((EditText) form.findViewById(R.id.name_et)).setText("张女士");
        ((EditText) form.findViewById(R.id.mob_et)).setText("12900000001");
        form.findViewById(R.id.ok_bt).performClick();
        // 12900000001 fails the phone check. The toast is read at once, without waitFor, so the
        // check must show it during the click itself.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.mob_et)).setText("13900000001");
        form.findViewById(R.id.ok_bt).performClick();
        // A valid number finishes the form and returns it in the result intent as the mob extra.
        assertTrue(form.isFinishing());
        assertEquals("13900000001", Shadows.shadowOf(form).getResultIntent().getStringExtra("mob"));
    }
}
