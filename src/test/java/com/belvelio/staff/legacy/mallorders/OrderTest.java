/*
 * Covers the goods order list for staff 21, whose three seeded orders show newest first. orders()
 * waits for a given adapter count and lays the RecyclerView out so view holders exist.
 * tonysOrders() adds a short idle so the refresh has ended before a tab is picked. Tests open and
 * rate an order, pay an unpaid one, ask a refund on a paid one, and select status tabs after
 * editing Backend orders so each tab's load sees the change.
 */
package com.belvelio.staff.legacy.mallorders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.google.gson.JsonObject;
import com.obtafen.activity.home.order.OrderJudgeActivity;
import com.obtafen.activity.home.order.OrderShoppingInfoActivity;
import com.obtafen.activity.home.order.OrderShoppingListActivity;
import com.obtafen.library.weight.LineView;
import com.obtafen.weight.label.labellayout.LabelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My goods orders (me tab): by status, detail, Alipay for an unpaid one, and rating a received one. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Also used with count 0. The exact 1080×6000 layout binds the rows, so
     * findViewHolderForAdapterPosition does not return null.
     */
    static RecyclerView orders(Activity list, int count) {
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersAreListedOpenedAndAReceivedOneIsRated() throws Exception {
        Mall.login();
        Activity list = Mall.open(OrderShoppingListActivity.class, new Intent());
        RecyclerView rows = orders(list, 3);
        // Newest first: position 2 is GO8301, which is entry 0 in Mall.state's stored order.
        View received = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("GO8301", text(received, R.id.order_number_text_view));

        received.performClick();
        // The detail is started without a result, so the plain started-activity queue holds it.
        Intent next = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(OrderShoppingInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.start(next);
        TextView number = detail.findViewById(R.id.order_id);
        assertTrue(Screens.waitFor(() -> "订单编号：GO8301".equals(number.getText().toString())));
        assertEquals("上海市上海市徐汇区龙腾大道2号", ((LineView) detail.findViewById(R.id.linearlayout12)).centerLinearLayoutText3.getText().toString());
        assertEquals(1, ((ListView) detail.findViewById(R.id.mylistview)).getAdapter().getCount());

        // GO8301 is received and not yet rated, so the same row's button opens rating.
        received.findViewById(R.id.function_btn).performClick();
        next = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(OrderJudgeActivity.class.getName(), next.getComponent().getClassName());
        Activity judge = Screens.start(next);
        judge.findViewById(R.id.order_judge_button).performClick();
        // Empty content is refused with a toast and the screen stays open.
        assertTrue(Mall.toast("请输入评价内容"));
        ((TextView) judge.findViewById(R.id.order_judge_content)).setText("发膜很好用");
        ((RatingBar) judge.findViewById(R.id.order_judge_bar)).setRating(4);
        judge.findViewById(R.id.order_judge_button).performClick();
        assertTrue(Mall.toast("评价成功"));
        assertTrue(judge.isFinishing());
        // Stored entry 0 is GO8301; isComent 1 and star 4 record the rating entered above.
        JsonObject rated = Mall.state("goodsOrders", 21).get(0);
        assertEquals(1, rated.get("isComent").getAsInt());
        assertEquals(4, rated.get("star").getAsInt());
    }

    /** Tony陈's order list with its first page of 3 in and its refresh ended. */
    static Activity tonysOrders() throws Exception {
        Mall.login();
        Activity list = Mall.open(OrderShoppingListActivity.class, new Intent());
        orders(list, 3);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS); // the refresh ends
        return list;
    }

    @Test
    public void unpaidTabPaysThroughAlipayThatLeavesTheOrderUnpaid() throws Exception {
        Activity list = tonysOrders();
        ((LabelLayout) list.findViewById(R.id.ll_order_label)).getTabAt(1).select(); // 待付款
        // Tab 1 keeps only the unpaid order, one row.
        RecyclerView rows = orders(list, 1);
        View unpaid = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("GO8302", text(unpaid, R.id.order_number_text_view));
        unpaid.findViewById(R.id.function_btn).performClick();
        Screens.idle(); // the row's button reaches the list through its handler
        Dialog payTypes = ShadowDialog.getLatestDialog();
        ListView types = payTypes.findViewById(R.id.select_list_listview);
        // Position 0 in the pay-type dialog is the first payment choice; it reports failure and
        // stored entry 1, GO8302, stays unpaid.
        types.performItemClick(null, 0, 0);
        assertTrue(Mall.toast("支付失败"));
        assertFalse(Mall.state("goodsOrders", 21).get(1).get("payStatus").getAsBoolean());

        Mall.state("goodsOrders", 21).get(1).addProperty("payStatus", true); // paid on another phone meanwhile
        // The earlier row view is clicked again without reloading, so the row still offers payment
        // while the Backend now holds the order as paid.
        unpaid.findViewById(R.id.function_btn).performClick();
        Screens.idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.select_list_listview)).performItemClick(null, 0, 0);
        assertTrue(Mall.toast("订单已支付")); // the server's refusal, not handed to Alipay as the order
    }

    /**
     * GO8303, newest at position 0, is paid, so its button offers a refund; confirming the dialog
     * must set refundStatus 1 on stored entry 2.
     */
    @Test
    public void paidOrderAsksForARefund() throws Exception {
        Mall.login();
        Activity list = Mall.open(OrderShoppingListActivity.class, new Intent());
        View paid = orders(list, 3).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("GO8303", text(paid, R.id.order_number_text_view));
        paid.findViewById(R.id.function_btn).performClick();
        Screens.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> Mall.state("goodsOrders", 21).get(2).get("refundStatus").getAsInt() == 1));
    }

    /**
     * Joins tab captions with single spaces and no leading space; a layout with no tabs gives an
     * empty string.
     */
    public static String titles(LabelLayout tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) out.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        return out.toString();
    }

    @Test
    public void tabsNameTheirStatusAndATabWithoutOrdersEmptiesTheList() throws Exception {
        Activity list = tonysOrders();
        LabelLayout tabs = list.findViewById(R.id.ll_order_label);
        // Index 0 is all orders, then one tab per status; the other tests select tabs 1, 2, 3 and
        // 5 by these positions.
        assertEquals("全部 待付款 待发货 待确认 待评价 已完成", titles(tabs));
        tabs.getTabAt(5).select(); // none of Tony陈's orders is finished
        // Waits for the adapter to reach 0, so a list that kept the earlier rows fails.
        orders(list, 0);
    }

    @Test
    public void toConfirmTabListsTheDispatchedOrdersOnly() throws Exception {
        Activity list = tonysOrders();
        // The status changes before the tab is picked, so that tab's load sees GO8301 with status
        // 3 and lists it alone.
        Mall.state("goodsOrders", 21).get(0).addProperty("orderStatus", 3); // GO8301 shipped, not yet received
        ((LabelLayout) list.findViewById(R.id.ll_order_label)).getTabAt(3).select(); // 待确认
        assertEquals("GO8301", text(orders(list, 1).findViewHolderForAdapterPosition(0).itemView, R.id.order_number_text_view));
    }

    @Test
    public void aRowWithoutAnActionHidesTheButtonItsViewShowedBefore() throws Exception {
        Activity list = tonysOrders(); // all three rows show a button
        Mall.state("goodsOrders", 21).get(2).addProperty("orderStatus", 2); // GO8303 paid, not yet dispatched: no action
        ((LabelLayout) list.findViewById(R.id.ll_order_label)).getTabAt(2).select(); // 待发货
        // GO8303 is the only row, and its button must be GONE even if the view once showed one.
        View row = orders(list, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("GO8303", text(row, R.id.order_number_text_view));
        assertEquals(View.GONE, row.findViewById(R.id.function_btn).getVisibility());
    }
}
