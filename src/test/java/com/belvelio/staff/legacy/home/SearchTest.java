/*
 * Exercises the business search reached from the boss home. Hits are grouped by type in one
 * RecyclerView row per type, and the "more" link opens a paged list of that type. Opening a hit
 * writes the history shown when the screen is reopened with empty text, and the clear button wipes
 * it. search() is shared with ManagerPickersTest and starts a fresh search screen on every call.
 */
package com.belvelio.staff.legacy.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.AdminFragment;
import com.belvelio.home.search.SearchResultListActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.view.SwipeToLoadLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.belvelio.staff.legacy.home.HomeTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The business search: hits by type, the empty state, more of one type, and the kept history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static Activity search(AdminFragment home, String text) throws Exception {
        home.requireView().findViewById(R.id.llSearch).performClick();
        Activity search = Screens.start(Screens.nextStarted(home.requireActivity()));
        EditText field = search.findViewById(R.id.mSearch);
        field.setText(text);
        // Sending IME_ACTION_SEND through onEditorAction runs the field's editor listener as
        // pressing send on the keyboard would; an empty text is used to reopen the screen showing
        // only its history.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return search;
    }

    @Test
    public void findsStoresOpensMoreOfTheTypeAndKeepsTheHistory() throws Exception {
        AdminFragment home = home(Session.BOSS, AdminFragment.class);
        Activity search = search(home, "店");
        RecyclerView types = search.findViewById(R.id.mRecyclerView);
        // Waits for the results scroll view to become visible, then idles briefly so the type rows
        // are laid out before positions are read.
        assertTrue(Screens.waitFor(() -> types.getAdapter() != null && search.findViewById(R.id.mNestedScrollView).getVisibility() == View.VISIBLE));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View stores = types.findViewHolderForAdapterPosition(4).itemView; // type 5: stores
        // Checks the row's type label, confirming position 4 holds the stores group.
        assertEquals(search.getString(R.string.activity_search_result_list_activity_type_shop),
                ((TextView) stores.findViewById(R.id.typeContent)).getText().toString());
        ViewGroup row = (ViewGroup) ((ViewGroup) stores.findViewById(R.id.searchResultLayout)).getChildAt(0);
        // The first hit of the store group is expected to be store 101's name, and tapping it
        // opens that store.
        assertEquals("静安旗舰店", ((TextView) row.getChildAt(0)).getText().toString());
        row.getChildAt(0).performClick();
        Intent store = Screens.nextStarted(search);
        assertEquals("101", store.getStringExtra("storeId"));

        stores.findViewById(R.id.more).performClick();
        Intent more = Screens.nextStarted(search);
        assertEquals(SearchResultListActivity.class.getName(), more.getComponent().getClassName());
        // searchType 5 selects stores; the default 0 makes a missing extra fail the check.
        assertEquals(5, more.getIntExtra("searchType", 0));
        Activity list = Screens.start(more);
        RecyclerView results = list.findViewById(R.id.mRecyclerView);
        // The full list for the type holds two stores, and the second row opens store 102.
        assertTrue(Screens.waitFor(() -> results.getAdapter().getItemCount() == 2));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("102", Screens.nextStarted(list).getStringExtra("storeId"));
        ((SwipeToLoadLayout) list.findViewById(R.id.mSwipeToLoadLayout)).setLoadingMore(true); // no second page
        // With no second page, loading more shows the fail toast and leaves the two rows in place.
        assertTrue(Screens.waitFor(() -> list.getString(R.string.fail).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, results.getAdapter().getItemCount());

        // Reopened with empty text, the screen shows history; its first entry is the store opened
        // above, not the query typed.
        Activity again = search(home, "");
        {
            ViewGroup history = again.findViewById(R.id.mHistoryLayout);
            assertTrue(Screens.waitFor(() -> history.getChildCount() > 0));
            assertEquals("静安旗舰店", ((TextView) ((ViewGroup) history.getChildAt(0)).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void aSearchWithoutHitsShowsTheTip() throws Exception {
        Activity search = search(home(Session.BOSS, AdminFragment.class), "没有这个");
        assertTrue(Screens.waitFor(() -> search.findViewById(R.id.mTip).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, search.findViewById(R.id.mNestedScrollView).getVisibility());
    }

    @Test
    public void anOrderNumberOpensNothingAndTheHistoryClears() throws Exception {
        AdminFragment home = home(Session.BOSS, AdminFragment.class);
        Activity search = search(home, "BV1010000");
        RecyclerView types = search.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.waitFor(() -> types.getAdapter() != null && search.findViewById(R.id.mNestedScrollView).getVisibility() == View.VISIBLE));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View orders = types.findViewHolderForAdapterPosition(0).itemView; // type 1: order numbers
        // Order number hits hide the "more" link.
        assertEquals(View.GONE, orders.findViewById(R.id.more).getVisibility());
        ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.searchResultLayout)).getChildAt(0)).getChildAt(0).performClick();
        // Tapping an order hit only toasts no_function and starts nothing.
        assertEquals(search.getString(R.string.no_function), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(search));

        Activity again = search(home, "");
        assertTrue(((ViewGroup) again.findViewById(R.id.mHistoryLayout)).getChildCount() > 0);
        // After the clear button and an idle, the history section hides, and a freshly started
        // search hides it too, so the clear is not limited to the open screen.
        again.findViewById(R.id.mClearView).performClick();
        Screens.idle();
        assertEquals(View.GONE, again.findViewById(R.id.mHistoryView).getVisibility());
        assertEquals(View.GONE, search(home, "").findViewById(R.id.mHistoryView).getVisibility());
    }
}
