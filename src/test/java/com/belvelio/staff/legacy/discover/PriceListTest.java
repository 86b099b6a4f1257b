/*
 * Checks that the price-type screen for store 101 lists three categories, and that tapping the
 * first one starts the price list with that category's id and name. The captured intent is then
 * started by hand to check how the list groups and orders the category's prices. The Session and
 * Screens helpers handle login, starting activities, waiting and reading the intent an activity
 * started.
 */
package com.belvelio.staff.legacy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.price.PriceListActivity;
import com.obtafen.activity.home.price.PriceTypeListActivity;
import com.obtafen.library.R;
import com.obtafen.weight.expandlistview.PinnedHeaderExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price list: its categories (the seeded product types with services) and a category's prices. */
@RunWith(RobolectricTestRunner.class)
public class PriceListTest {

    @Test
    public void categoriesOpenTheirPricesCheapestFirst() throws Exception {
        Session.login(Session.MANAGER);
        Activity types = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PriceTypeListActivity.class).putExtra("stroeID", "101"));
        RecyclerView grid = types.findViewById(R.id.rcv_datas);
        // 美发, 美甲, 美容: the types that have services; retail products and cards are not priced here
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 3));
        Screens.idle();
        // A RecyclerView makes no child views until it is measured and laid out, and nothing here
        // attaches it to a window; a forced 1080x1920 pass gives getChildAt(0) the first
        // category's row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        Intent next = Screens.nextStarted(types);
        assertEquals(PriceListActivity.class.getName(), next.getComponent().getClassName());
        // The id "1" differs from the row's position 0, so this shows the intent carries the
        // category's own id.
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("美发", next.getStringExtra("priceType"));

        Activity prices = Screens.start(next);
        PinnedHeaderExpandableListView list = prices.findViewById(R.id.pinnedlist_view);
        // The test polls because the adapter may be attached only after the prices load.
        assertTrue(Screens.waitFor(() -> list.getExpandableListAdapter() != null));
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        // getChildView is called directly with a null convertView, so the adapter inflates a fresh
        // row without any list layout; isLastChild is false here and true for the second row,
        // matching a two-item group.
        View first = adapter.getChildView(0, 0, false, null, list);
        assertEquals("精剪造型", ((TextView) first.findViewById(R.id.priceProjectName)).getText().toString());
        View second = adapter.getChildView(0, 1, true, null, list);
        // The second name pins the order: 精剪造型 comes before 日系染发, which the test name takes to be
        // cheapest first.
        assertEquals("日系染发", ((TextView) second.findViewById(R.id.priceProjectName)).getText().toString());
    }
}
