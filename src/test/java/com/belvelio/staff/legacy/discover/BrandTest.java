/*
 * Opens brand 1's detail screen and checks its name, header counts, news list and introduction,
 * then follows its all-stores and more-news links by starting the intents they record. The count
 * helper lets a wait condition poll a list whose adapter has not been set yet.
 */
package com.belvelio.staff.legacy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.common.BrandDetailActivity;
import com.belvelio.common.BrandListActivity;
import com.belvelio.common.DynamicListActivity;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A brand's detail with its news, its stores and its videos. */
@RunWith(RobolectricTestRunner.class)
public class BrandTest {

    /**
     * Returns a list's item count, or -1 while it has no adapter, so a wait on a count stays false
     * instead of throwing.
     */
    static int count(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void brandShowsItsCountsNewsAndStores() throws Exception {
        Session.login(Session.STAFF);
        Activity brand = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("brandId", "1"));
        TextView name = brand.findViewById(R.id.name);
        // The name is awaited first; the header counts are read straight after, so they come with
        // the same load.
        assertTrue(Screens.waitFor(() -> "贝维罗".equals(name.getText().toString())));
        // brand 1 has one store (101) in one city; its orders are the brand's
        assertEquals("覆盖城市 1 | ", ((TextView) brand.findViewById(R.id.cover_city_num)).getText().toString());
        // The expected count comes from the backend's orders of store 101, so it follows the data
        // rather than a fixed number.
        int orders = 0;
        for (com.google.gson.JsonElement e : com.belvelio.staff.Backend.get().state().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("storeId").getAsInt() == 101) orders++;
        }
        assertEquals("近期订单 " + orders, ((TextView) brand.findViewById(R.id.order_num)).getText().toString());
        // The news list loads separately and is awaited at two items.
        assertTrue(Screens.waitFor(() -> count(brand, R.id.recyclerView) == 2));
        // the introduction tab shows the brand's profile without its line breaks
        assertEquals("贝维罗创立于2010年，专注高端美发与形象设计，门店遍布上海。", ((TextView) brand.findViewById(R.id.introduce)).getText().toString());

        // The all-stores link lists the brand's one store; the more link lists the same two news
        // items.
        brand.findViewById(R.id.all_product).performClick();
        Intent stores = Screens.nextStarted(brand);
        assertEquals(BrandListActivity.class.getName(), stores.getComponent().getClassName());
        Activity list = Screens.start(stores);
        assertTrue(Screens.waitFor(() -> count(list, R.id.recycler_view) == 1));

        brand.findViewById(R.id.more).performClick();
        Intent news = Screens.nextStarted(brand);
        assertEquals(DynamicListActivity.class.getName(), news.getComponent().getClassName());
        Activity dynamic = Screens.start(news);
        assertTrue(Screens.waitFor(() -> count(dynamic, R.id.recycler_view) == 2));
    }
}
