/*
 * Starts SearchInfoActivity directly after a staff login, types a query into the title bar field
 * and taps the search button. One matching store is expected, and tapping it opens store 102. A
 * second query with no match is then checked to empty the same list.
 */
package com.belvelio.staff.legacy.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.SearchInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older store search (nothing starts it: started by its intent). */
@RunWith(RobolectricTestRunner.class)
public class SearchInfoTest {

    @Test
    public void findsStoresByNameAndOpensOne() throws Exception {
        Session.login(Session.STAFF);
        Activity search = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SearchInfoActivity.class));
        ((EditText) search.findViewById(R.id.titleBarCenterSearchEdit)).setText("滨江");
        search.findViewById(R.id.titleBarCenterSearchBtn).performClick();
        ListView list = search.findViewById(R.id.swipe_target);
        // One store name matches this query, so the list must settle at exactly one row.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1));
        Shadows.shadowOf(list).performItemClick(0);
        Intent detail = Screens.nextStarted(search);
        assertTrue(detail.getComponent().getClassName().endsWith(".StoreDetailActivity"));
        assertEquals("102", detail.getStringExtra("storeId"));

        ((EditText) search.findViewById(R.id.titleBarCenterSearchEdit)).setText("虹口"); // no store matches
        search.findViewById(R.id.titleBarCenterSearchBtn).performClick();
        // Waiting for the loading dialog fragment to go away marks the end of the second request;
        // waiting on the count alone could pass before the reply arrives.
        assertTrue(Screens.waitFor(() -> ((AppCompatActivity) search).getSupportFragmentManager().findFragmentByTag("com.yanxing.baselibrary.view.LoadDialog") == null));
        // The earlier result is replaced, not kept, when a search finds nothing.
        assertEquals(0, list.getAdapter().getCount());
    }
}
