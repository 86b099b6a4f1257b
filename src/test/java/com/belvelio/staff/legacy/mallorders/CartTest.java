/*
 * Exercises the cart screen for staff 21 in a single test. It waits for the two seeded lines,
 * tries checkout with nothing ticked, raises one quantity and tries to lower another, deletes a
 * line through its swipe menu, and checks out the line left. Each step is checked on screen and,
 * where the cart writes back, in the Backend's cart entries.
 */
package com.belvelio.staff.legacy.mallorders;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.obtafen.activity.mine.ShoppingCartActivity;
import com.obtafen.activity.pay.ToPayActivity;
import com.obtafen.bean.response.cart.ShoppingAttr;
import com.obtafen.weight.NumChangeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The older mall's cart (me tab, goods detail): select, change the quantity, delete, check out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cartLinesAreCountedSelectedDeletedAndCheckedOut() throws Exception {
        Mall.login();
        Activity cart = Mall.open(ShoppingCartActivity.class, new Intent());
        ListView list = cart.findViewById(R.id.shopping_cart_activity_view_1);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        android.view.View first = Mall.row(list, 0);
        assertEquals("丝绒修护洗发水 500ml", text(first, R.id.item_purchase_cart_product_name));
        assertEquals("x2", text(first, R.id.item_purchase_cart_product_num));

        // nothing ticked: the cart's own message
        cart.findViewById(R.id.shopping_cart_activity_view_5).performClick();
        // With no line ticked, the checkout button shows the cart's string resource and starts
        // nothing, which nextStarted returning null proves.
        assertTrue(Mall.toast(cart.getString(R.string.shopping_cart_activity_text_5)));
        assertNull(Screens.nextStarted(cart));

        ((NumChangeButton) first.findViewById(R.id.item_purchase_cart_product_numChange)).mAddBtn.performClick();
        assertTrue(Screens.waitFor(() -> "3".equals(((ShoppingAttr) list.getAdapter().getItem(0)).getProductNumber())));
        assertEquals(3, Mall.state("cart", 21).get(0).get("num").getAsInt());

        ((NumChangeButton) Mall.row(list, 1).findViewById(R.id.item_purchase_cart_product_numChange)).mRemoreBtn.performClick();
        // The second line is already at the lower bound, so the minus button toasts instead of
        // going below 1.
        assertTrue(Mall.toast("数量不能小于1"));

        // the second line's swipe menu: delete
        Mall.child(Mall.row(list, 1), 0, 0).performClick();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1));
        assertEquals(1, Mall.state("cart", 21).size());

        CheckBox tick = Mall.row(list, 0).findViewById(R.id.item_pruchase_cart_check);
        tick.performClick();
        // Only the remaining line is ticked, now at quantity 3, so the total covers that line
        // alone.
        assertEquals("合计：288.00", ((TextView) cart.findViewById(R.id.shopping_cart_activity_view_3)).getText().toString());
        cart.findViewById(R.id.shopping_cart_activity_view_5).performClick();
        Intent pay = Screens.nextStarted(cart);
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        // The ticked lines reach the pay screen as a serializable ArrayList under "array"; it
        // holds only product 3101, since the second line was deleted.
        ArrayList<?> lines = (ArrayList<?>) pay.getSerializableExtra("array");
        assertEquals(1, lines.size());
        assertEquals("3101", ((ShoppingAttr) lines.get(0)).getProductId());
    }
}
