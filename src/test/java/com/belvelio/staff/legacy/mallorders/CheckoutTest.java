/*
 * Drives checkout from the cart into the pay screen. toPay ticks the first of two cart lines and
 * starts whatever screen the cart opens. The tests then choose pickup and a store, pick another
 * address from the address list by result, check the price arithmetic on a patched product, and
 * try to pay with no address. Outcomes are read from the pay screen, the order list it opens, and
 * the Backend's goodsOrders and cart entries for staff 21.
 */
package com.belvelio.staff.legacy.mallorders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.common.SelectDeliveryActivity;
import com.belvelio.common.SelectStoreActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtafen.activity.UserAddressListActivity;
import com.obtafen.activity.home.order.OrderShoppingListActivity;
import com.obtafen.activity.mine.ShoppingCartActivity;
import com.obtafen.activity.pay.ToPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checkout of cart goods: address, pickup store, the order created on the stand-in, and Alipay that leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /** The cart's first line ticked and checked out, as the cart starts the checkout. */
    static Activity checkout() throws Exception {
        // Login resets the Backend, so the price and address tests log in, patch state, and only
        // then call toPay; that order keeps their patches.
        Mall.login();
        return toPay();
    }

    /**
     * Has no login of its own so callers can change Backend state first; the cart must hold
     * exactly two lines for the wait to pass.
     */
    static Activity toPay() throws Exception {
        Activity cart = Mall.open(ShoppingCartActivity.class, new Intent());
        ListView list = cart.findViewById(R.id.shopping_cart_activity_view_1);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        Mall.row(list, 0).findViewById(R.id.item_pruchase_cart_check).performClick();
        cart.findViewById(R.id.shopping_cart_activity_view_5).performClick();
        // Robolectric records the started intent but does not launch it, so the pay screen is
        // started from it by hand.
        return Screens.start(Screens.nextStarted(cart));
    }

    @Test
    public void pickupOrderIsCreatedAndStaysUnpaidWhenAlipayDoesNotPay() throws Exception {
        Activity pay = checkout();
        TextView name = pay.findViewById(R.id.shouhuoren_name);
        // The receiver text arrives after a load, so it is waited for; the address line is then
        // read at once.
        assertTrue(Screens.waitFor(() -> "收货人：陈晨".equals(name.getText().toString())));
        assertEquals("收货地址：上海市上海市徐汇区龙腾大道2号", ((TextView) pay.findViewById(R.id.shouhuoren_address)).getText().toString());

        pay.findViewById(R.id.to_false_deliver_goods_type).performClick();
        Intent next = Screens.nextStarted(pay);
        assertEquals(SelectDeliveryActivity.class.getName(), next.getComponent().getClassName());
        // productIDs carries the ticked product ids as a string, here only 3101.
        assertEquals("3101", next.getStringExtra("productIDs"));
        Activity delivery = Screens.start(next);
        // pickup without a store: the screen's own message
        delivery.findViewById(R.id.self).performClick();
        Screens.idle(); // ButterKnife takes the next click once the main looper has run
        delivery.findViewById(R.id.btn_submit).performClick();
        // Pickup with no store chosen keeps the delivery screen open and shows its resource
        // message.
        assertTrue(Mall.toast(delivery.getString(R.string.select_delivery_activity_text_1)));

        delivery.findViewById(R.id.checked_store).performClick();
        next = Screens.nextStarted(delivery);
        assertEquals(SelectStoreActivity.class.getName(), next.getComponent().getClassName());
        Activity stores = Screens.start(next);
        // After the tip click, the store list must reach two entries.
        stores.findViewById(R.id.tip).performClick();
        RecyclerView list = stores.findViewById(R.id.recycler_view);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // A fixed exact 1080×4000 measure and layout binds the rows, so
        // findViewHolderForAdapterPosition(1) finds a holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("徐汇滨江店", ((TextView) second.findViewById(R.id.name)).getText().toString());
        // Picking a store finishes the store screen and writes its name into the delivery screen,
        // which is still open.
        second.performClick();
        assertTrue(stores.isFinishing());
        assertEquals("徐汇滨江店", ((TextView) delivery.findViewById(R.id.storeName)).getText().toString());
        delivery.findViewById(R.id.btn_submit).performClick();
        assertTrue(delivery.isFinishing());
        assertEquals("上海市徐汇区龙腾大道2号", ((TextView) pay.findViewById(R.id.to_false_address)).getText().toString());

        pay.findViewById(R.id.shopping_foot_pay).performClick();
        // Payment reports failure, yet the pay screen finishes and opens the order list, so the
        // order already exists.
        assertTrue(Mall.toast("支付失败"));
        assertTrue(pay.isFinishing());
        Intent orderList = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderShoppingListActivity.class.getName(), orderList.getComponent().getClassName());
        List<JsonObject> orders = Mall.state("goodsOrders", 21);
        // The last staff-21 order is the new one. The list must hold 4 orders, the 3 seeded plus
        // this one, with it at position 0.
        JsonObject order = orders.get(orders.size() - 1);
        RecyclerView rows = OrderTest.orders(Screens.start(orderList), 4); // newest first, still to pay
        assertEquals(order.get("orderNumber").getAsString(), OrderTest.text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.order_number_text_view));
        // The stored order stays unpaid, carries the chosen store's id 102, and has transType 0
        // after the pickup choice.
        assertFalse(order.get("payStatus").getAsBoolean());
        assertEquals(102, order.get("storeId").getAsInt());
        assertEquals(0, order.get("transType").getAsInt());
        // Checkout took the ticked line: 2 cart lines before, 1 after.
        assertEquals(1, Mall.state("cart", 21).size());
    }

    @Test
    public void anotherAddressIsPickedFromTheAddressList() throws Exception {
        Activity pay = checkout();
        TextView name = pay.findViewById(R.id.shouhuoren_name);
        // Only a non-empty name is awaited, so the default address is in before the picker changes
        // it.
        assertTrue(Screens.waitFor(() -> name.getText().length() > 0));
        pay.findViewById(R.id.add).performClick();
        Intent next = Shadows.shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(UserAddressListActivity.class.getName(), next.getComponent().getClassName());
        // The default of true means only an explicit false passes.
        assertFalse(next.getBooleanExtra("isShow", true));
        Activity addresses = Screens.start(next);
        ListView list = addresses.findViewById(R.id.activity_address_add_listview);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 2));
        // Tapping row 1 sets the list's result and finishes it. That result intent is then handed
        // to the pay screen with receiveResult, which fills in the second address's receiver.
        list.performItemClick(Mall.row(list, 1), 1, 1);
        assertTrue(addresses.isFinishing());
        Intent picked = Shadows.shadowOf(addresses).getResultIntent();
        Shadows.shadowOf(pay).receiveResult(next, Activity.RESULT_OK, picked);
        assertEquals("收货人：林小满", name.getText().toString());
    }

    /**
     * Product 3101's price becomes 0.1 and its cart line quantity 3 before the cart opens. The
     * line and footer must then read 0.3, not a floating-point product such as
     * 0.30000000000000004.
     */
    @Test
    public void tenCentsTimesThreeComeToThirtyCents() throws Exception {
        Mall.login();
        for (JsonElement g : Backend.get().state().getAsJsonArray("mallGoods")) {
            if (g.getAsJsonObject().get("productId").getAsInt() == 3101) g.getAsJsonObject().addProperty("price", 0.1);
        }
        // Mall.state returns the Backend's own JsonObjects, so addProperty changes the cart the
        // screen will load.
        Mall.state("cart", 21).get(0).addProperty("num", 3); // the cart's first line, 3101
        Activity pay = toPay();
        ListView lines = pay.findViewById(R.id.to_false_pay_mylistview);
        assertEquals("￥: 0.3", ((TextView) Mall.row(lines, 0).findViewById(R.id.item_jiage)).getText().toString());
        // The footer total is the amount followed by the yuan string resource.
        assertEquals("0.3" + pay.getString(R.string.yuan), ((TextView) pay.findViewById(R.id.shopping_foot_allprice)).getText().toString());
    }

    @Test
    public void payingWithoutAnAddressAsksForOne() throws Exception {
        Mall.login();
        // The whole addresses array is replaced, which empties it for every staff member.
        Backend.get().state().add("addresses", new JsonArray());
        Activity pay = toPay();
        pay.findViewById(R.id.shopping_foot_pay).performClick();
        assertTrue(Mall.toast("请添加收货地址"));
        // Still the 3 seeded orders for staff 21, so no order was created while the address was
        // missing.
        assertEquals(3, Mall.state("goodsOrders", 21).size());
    }
}
