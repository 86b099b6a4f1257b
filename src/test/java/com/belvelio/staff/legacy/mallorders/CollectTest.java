/*
 * Checks the collections screen, whose tabs share one ListView. It opens on one collected staff
 * row, and the goods tab swaps the list to two goods. The second test switches tabs before answers
 * arrive and asserts that a late goods answer never fills the stores tab.
 */
package com.belvelio.staff.legacy.mallorders;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.obtafen.activity.mine.CollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collections (started by its intent: nothing in the app opens it): staff first, then the goods tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void collectedStaffThenCollectedGoodsAreListed() throws Exception {
        Mall.login();
        Activity collect = Mall.open(CollectActivity.class, new Intent());
        ListView list = collect.findViewById(R.id.collect_list);
        // The adapter may still be null before the first answer, so it is checked before its
        // count.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("芳芳", ((TextView) Mall.row(list, 0).findViewById(R.id.staffName)).getText().toString());

        collect.findViewById(R.id.collect_tab_04).performClick();
        // The goods tab's two rows replace the single staff row in the same list.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 2));
        assertEquals("修护精华乳", ((TextView) Mall.row(list, 0).findViewById(R.id.item_shopping_list_name)).getText().toString());
    }

    @Test
    public void anAnswerForATabLeftMeanwhileStaysOutOfTheTabShown() throws Exception {
        Mall.login();
        Activity collect = Mall.open(CollectActivity.class, new Intent());
        ListView list = collect.findViewById(R.id.collect_list);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        collect.findViewById(R.id.collect_tab_04).performClick(); // goods asked for, then stores at once
        collect.findViewById(R.id.collect_tab_02).performClick();
        // The goods request is still outstanding while the stores tab is selected; this wait only
        // lets some answer land, without saying which.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() >= 1));
        collect.findViewById(R.id.collect_tab_04).performClick();
        // Going back to goods must show its two rows again.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 2));
        collect.findViewById(R.id.collect_tab_02).performClick();
        // Read with no wait right after the click. A goods answer taken for stores would show 2
        // rows, and the row must carry the stores layout's name view.
        assertEquals(1, list.getAdapter().getCount()); // the goods' answer was not read as stores
        assertEquals("徐汇滨江店", ((TextView) Mall.row(list, 0).findViewById(R.id.storeItem_storeName)).getText().toString());
    }
}
