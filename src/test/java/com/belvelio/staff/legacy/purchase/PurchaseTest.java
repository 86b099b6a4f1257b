/*
 * Robolectric tests walk the stock-purchase screens as a manager or boss, starting the product
 * catalogue with an intent that has no extras. They check both the widgets and the Backend's JSON
 * state. Each step taps a view, reads the started intent with Screens.nextStarted, checks its
 * target class or extras, and then launches it with Screens.start. The toast helper turns the
 * latest toast text into a condition for Screens.waitFor. Seeded carts and orders are counted
 * exactly, so the Backend is reset before every test.
 */
package com.belvelio.staff.legacy.purchase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;
import com.obtafen.activity.home.purchase.PurchaseHistoryActivity;
import com.obtafen.activity.home.purchase.PurchaseHistoryStatusActivity;
import com.obtafen.activity.home.purchase.PurchaseListActivity;
import com.obtafen.activity.home.purchase.PurchaseProductDetailActivity;
import com.obtafen.activity.home.purchase.PurchaseProductListActivity;
import com.obtafen.weight.NumChangeButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stock purchase, opened as the dashboards' tiles open it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Before
    public void seed() {
        Backend.get().reset(); // each test from the seed: submitting an order empties the manager's cart and adds an order
    }

    /**
     * Logs in before the start, so the catalogue opens as the manager.
     */
    private static Activity catalogue() throws Exception {
        Session.login(Session.MANAGER);
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), PurchaseProductListActivity.class));
    }

    /**
     * Polls until the latest toast equals text exactly; if an earlier step left the same text,
     * this passes at once.
     */
    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void managerAddsAProductAndSubmitsThePurchaseOrder() throws Exception {
        Activity list = catalogue();
        RecyclerView products = list.findViewById(R.id.swipe_target);
        // getChildCount counts only attached rows, so this also waits for the first layout.
        assertTrue(Screens.waitFor(() -> products.getChildCount() == 3));
        products.getChildAt(0).performClick();
        Intent next = Screens.nextStarted(list);
        assertEquals(PurchaseProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first product row passes its id, 1201, as a string extra.
        assertEquals("1201", next.getStringExtra("productID"));

        Activity detail = Screens.start(next);
        TextView price = detail.findViewById(R.id.product_price);
        // The whole formatted price text is compared, space included.
        assertTrue(Screens.waitFor(() -> "￥ 68.00".equals(price.getText().toString())));
        detail.findViewById(R.id.product_detial_addcart).performClick();
        assertTrue(toast("已加入采购单"));

        list.findViewById(R.id.purchase_my_order_button).performClick();
        next = Screens.nextStarted(list);
        assertEquals(PurchaseListActivity.class.getName(), next.getComponent().getClassName());
        Activity cart = Screens.start(next);
        ListView lines = cart.findViewById(R.id.purchase_cartlist);
        // Two lines: the one already in the seeded cart and the product just added.
        assertTrue(Screens.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2));
        // Submitting with no line checked is refused first.
        cart.findViewById(R.id.purchase_foot_button).performClick();
        assertTrue(toast("请选择商品"));
        ((CheckBox) cart.findViewById(R.id.purchase_foot_checkbox)).setChecked(true);
        // With the footer box checked, 153.00 less the 68.00 product leaves 85.00 for the seeded
        // line.
        assertEquals("合计：153.00", ((TextView) cart.findViewById(R.id.purchase_foot_price)).getText().toString());
        cart.findViewById(R.id.purchase_foot_button).performClick();
        assertTrue(toast("采购单已提交"));
        // Read right after the success toast, so the cart closes itself on submit.
        assertTrue(cart.isFinishing());

        JsonObject order = null;
        // Keeps the last element of scOrders as the order just made; if the array is empty, order
        // stays null and the next line throws.
        for (JsonElement e : Backend.get().state().getAsJsonArray("scOrders")) order = e.getAsJsonObject();
        assertEquals("153.00", order.get("scOrderAmount").getAsString());
        // Both checked lines become goods of the one order.
        assertEquals(2, order.getAsJsonArray("scOrderGoodsVo").size());
        // No scCart entry with staffId 11 may be left after the submit.
        for (JsonElement e : Backend.get().state().getAsJsonArray("scCart")) {
            assertTrue(!"11".equals(e.getAsJsonObject().get("staffId").getAsString()));
        }
    }

    @Test
    public void managerFollowsAnOrderFromTheHistoryToItsStatus() throws Exception {
        Activity list = catalogue();
        list.findViewById(R.id.purchase_record_button).performClick();
        Intent next = Screens.nextStarted(list);
        assertEquals(PurchaseHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The manager goes straight to the history of store 101, with no store picker between.
        assertEquals("101", next.getStringExtra("storeId"));

        Activity history = Screens.start(next);
        RecyclerView orders = history.findViewById(R.id.swipe_target);
        // One order row is expected for this store.
        assertTrue(Screens.waitFor(() -> orders.getChildCount() == 1));
        View row = orders.getChildAt(0);
        assertEquals("订单号：SC90001", ((TextView) row.findViewById(R.id.purchase_history_list_item_order_number)).getText().toString());
        row.performClick();
        next = Screens.nextStarted(history);
        assertEquals(PurchaseHistoryStatusActivity.class.getName(), next.getComponent().getClassName());

        Activity status = Screens.start(next);
        ListView steps = status.findViewById(R.id.listview_orderstatus);
        // listed from the last status text to the first; the order's own (7, shipping) is the one marked new
        assertEquals(9, steps.getAdapter().getCount());
        // Item 1 is read through the adapter's getItem and cast to the status bean, so the check
        // is on data, not on the drawn row.
        assertEquals("配送中", ((com.obtafen.bean.local.purchase.PurchaseOrderStatusAttr) steps.getAdapter().getItem(1)).getDetail());
        assertTrue(((com.obtafen.bean.local.purchase.PurchaseOrderStatusAttr) steps.getAdapter().getItem(1)).isNew());
    }

    @Test
    public void cartLineGoesDownToOneAndNoFurtherThenIsDeleted() throws Exception {
        Session.login(Session.MANAGER);
        // Opens the cart directly rather than through the catalogue, and keeps its concrete type
        // so its menu handler can be called below.
        PurchaseListActivity cart = (PurchaseListActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), PurchaseListActivity.class));
        ListView lines = cart.findViewById(R.id.purchase_cartlist);
        assertTrue(Screens.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1));
        NumChangeButton count = lines.getAdapter().getView(0, null, lines).findViewById(R.id.purchase_cart_list_item_changeNum);
        // The seeded line as the Backend holds it; its scgoodsNumber is polled after the minus
        // tap.
        JsonObject line = Backend.get().state().getAsJsonArray("scCart").get(0).getAsJsonObject();
        count.mRemoreBtn.performClick();
        assertTrue(Screens.waitFor(() -> line.get("scgoodsNumber").getAsInt() == 1));
        // the list has the stand-in's answer (its line says 1) before the next tap
        assertTrue(Screens.waitFor(() -> "1".equals(((NumChangeButton) lines.getAdapter().getView(0, null, lines)
                .findViewById(R.id.purchase_cart_list_item_changeNum)).mEditText.getText().toString())));
        // At a count of 1 the same button must refuse with the minimum-count toast instead of
        // going to 0.
        count.mRemoreBtn.performClick();
        assertTrue(toast("数量不能小于1"));
        // Calls the activity's menu-item handler directly; the delete toast and an empty scCart
        // show the single line was removed.
        cart.onMenuItemClick(0, null, 0, 0);
        assertTrue(toast("删除成功"));
        assertEquals(0, Backend.get().state().getAsJsonArray("scCart").size());
    }

    @Test
    public void bossPicksAStoreAndSeesThatStoresOrders() throws Exception {
        Session.login(Session.BOSS);
        // The boss opens the same catalogue, but its record button must lead to a store picker
        // instead of the history.
        Activity list = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PurchaseProductListActivity.class));
        list.findViewById(R.id.purchase_record_button).performClick();
        Intent next = Screens.nextStarted(list);
        assertEquals(ManagerSelectStoreActivity.class.getName(), next.getComponent().getClassName());
        Activity stores = Screens.start(next);
        ListView rows = stores.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2));
        // Position 1 is the second store, passed on as storeId 102, whose history holds one order,
        // SC90002.
        Shadows.shadowOf(rows).performItemClick(1);
        next = Screens.nextStarted(stores);
        assertEquals("102", next.getStringExtra("storeId"));
        RecyclerView orders = Screens.start(next).findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> orders.getChildCount() == 1));
        assertEquals("订单号：SC90002", ((TextView) orders.getChildAt(0).findViewById(R.id.purchase_history_list_item_order_number)).getText().toString());
    }
}
