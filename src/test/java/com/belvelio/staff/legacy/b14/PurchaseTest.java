package com.belvelio.staff.legacy.b14;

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
import com.obtafen.activity.home.purchase.PurchaseHistoryActivity;
import com.obtafen.activity.home.purchase.PurchaseHistoryStatusActivity;
import com.obtafen.activity.home.purchase.PurchaseListActivity;
import com.obtafen.activity.home.purchase.PurchaseProductDetailActivity;
import com.obtafen.activity.home.purchase.PurchaseProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Area B14, the store manager's stock purchase, opened as the manager dashboard's tile opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static Activity catalogue() throws Exception {
        Session.login(Session.MANAGER);
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), PurchaseProductListActivity.class));
    }

    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }


    @Test
    public void managerFollowsAnOrderFromTheHistoryToItsStatus() throws Exception {
        Activity list = catalogue();
        list.findViewById(R.id.purchase_record_button).performClick();
        Intent next = Screens.nextStarted(list);
        assertEquals(PurchaseHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("storeId"));

        Activity history = Screens.start(next);
        RecyclerView orders = history.findViewById(R.id.swipe_target);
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
        assertEquals("配送中", ((com.obtafen.bean.local.purchase.PurchaseOrderStatusAttr) steps.getAdapter().getItem(1)).getDetail());
        assertTrue(((com.obtafen.bean.local.purchase.PurchaseOrderStatusAttr) steps.getAdapter().getItem(1)).isNew());
    }
}
