/*
 * Covers the service order list and an order's detail. list() logs in and starts the list with no
 * extras, and number() lays out a row through Billing.row to read its order number text. The staff
 * test opens order 5004 from row 1, waits for the detail to load, finishes its first product, and
 * checks both the row and the backend item's serverStatus. The manager test checks the tab titles
 * and the orders listed under the third tab.
 */
package com.belvelio.staff.legacy.billing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.order.OrderServiceInfoActivity;
import com.obtafen.activity.order.OrderServiceListActivity;
import com.obtafen.weight.label.labellayout.LabelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Service orders: the list as the staff home's "orders" button opens it (no extras), and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    /**
     * The login decides whose orders the list shows.
     */
    private static Activity list(String phone) throws Exception {
        Session.login(phone);
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), OrderServiceListActivity.class));
    }

    private static String number(RecyclerView orders, int position) {
        return ((TextView) Billing.row(orders, position).itemView.findViewById(R.id.item_order_service_list_order_number)).getText().toString();
    }

    @Test
    public void staffOpensAnOrderInServiceAndFinishesTheirLine() throws Exception {
        Activity list = list(Session.STAFF);
        RecyclerView orders = list.findViewById(R.id.swipe_target);
        // The list loads asynchronously. The staff member sees two orders, and BV10100004 is the
        // second.
        assertTrue(Screens.waitFor(() -> orders.getAdapter().getItemCount() == 2));
        assertEquals("订单号：BV10100004", number(orders, 1));
        Billing.row(orders, 1).itemView.performClick();
        Intent next = Screens.nextStarted(list);
        assertEquals(OrderServiceInfoActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is keyed by the orderID string extra, here 5004.
        assertEquals("5004", next.getStringExtra("orderID"));

        Activity detail = Screens.start(next);
        TextView status = detail.findViewById(R.id.order_pay_web_linear_cardView_order_status);
        // The status text is polled because the detail fills in only after its request answers.
        assertTrue(Screens.waitFor(() -> "已付款,待服务".equals(status.getText().toString())));
        assertEquals("订单号：BV10100004", ((TextView) detail.findViewById(R.id.order_pay_web_linear_cardView_order_number)).getText().toString());
        ListView products = detail.findViewById(R.id.order_pay_web_linear_cardView_order_listView);
        // Rows are inflated from the adapter with no convertView, so each call reflects the
        // adapter's current data.
        View line = products.getAdapter().getView(0, null, products);
        assertEquals("日系染发", ((TextView) line.findViewById(R.id.item_service_info_product_name)).getText().toString());
        assertEquals("未完成", ((TextView) line.findViewById(R.id.item_service_info_product_serverStatus)).getText().toString());
        line.findViewById(R.id.item_order_product_finish_btn).performClick();
        assertTrue(Screens.waitFor(() -> "已完成".equals(((TextView) products.getAdapter().getView(0, null, products)
                .findViewById(R.id.item_service_info_product_serverStatus)).getText().toString())));
        assertEquals(View.GONE, products.getAdapter().getView(0, null, products).findViewById(R.id.item_order_product_finish_btn).getVisibility());
        assertEquals(2, Billing.order("orderId", "5004").getAsJsonArray("items").get(0).getAsJsonObject().get("serverStatus").getAsInt());
    }

    @Test
    public void managerSeesTheStoresServedAndPaidOrdersUnderTheirTab() throws Exception {
        Activity list = list(Session.MANAGER);
        RecyclerView orders = list.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> orders.getAdapter().getItemCount() == 2));
        LabelLayout tabs = list.findViewById(R.id.rll_activity_order_service_list_header);
        // The shared helper from the mall order tests joins the tab titles with spaces.
        assertEquals("待服务 待付款 已完成 已评价", com.belvelio.staff.legacy.mallorders.OrderTest.titles(tabs));
        tabs.getTabAt(2).select();
        // The wait checks both the count and the first order number, because the count is already
        // 2 before the third tab's reload.
        assertTrue(Screens.waitFor(() -> orders.getAdapter().getItemCount() == 2 && number(orders, 0).endsWith("BV10100003")));
        assertEquals("订单号：BV10100002", number(orders, 1));
        // The first row under the third tab, BV10100003, shows the status 服务中.
        assertEquals("服务中", ((TextView) Billing.row(orders, 0).itemView.findViewById(R.id.item_order_service_list_status)).getText().toString());
    }
}
