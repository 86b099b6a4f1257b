/*
 * Opens each role's "more" screen from its home tile and compares the function grid with that
 * role's list from the configuration endpoint. For staff the grid holds one fewer entry, because
 * the first function is shown in a view of its own; for the store manager it holds one more, with
 * a local entry in front; for the boss it holds exactly the role's list. more() clicks the tile
 * and starts the intent that click produced. grid() waits for the exact item count, then idles the
 * main looper so holders exist before positions are read.
 */
package com.belvelio.staff.legacy.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.AdminFragment;
import com.belvelio.home.StaffFragment;
import com.belvelio.home.StoreManageFragment;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.belvelio.staff.legacy.home.HomeTest.backend;
import static com.belvelio.staff.legacy.home.HomeTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "more" menus: fixed entries and the functions the stand-in grants the role. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    static Activity more(androidx.fragment.app.Fragment home, int tile) throws Exception {
        home.requireView().findViewById(tile).performClick();
        return Screens.start(Screens.nextStarted(home.requireActivity()));
    }

    static RecyclerView grid(Activity more, int id, int count) {
        RecyclerView grid = more.findViewById(id);
        // The null check covers the time before the screen sets its adapter; the short idle
        // afterwards lets the new items be laid out.
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return grid;
    }

    @Test
    public void staffMoreShowsTheFirstFunctionApartAndOpensAFunctionsPage() throws Exception {
        Activity more = more(home(Session.STAFF, StaffFragment.class), R.id.staff_more);
        JsonArray functions = backend("venus/configuration/roleid?roleId=21&userId=21").getAsJsonArray("data");
        // For example, with five functions the grid holds four, and grid position 0 holds function
        // index 1, which is why the second function is read below.
        RecyclerView grid = grid(more, R.id.staff_day_dynaFunction, functions.size() - 1);
        View first = more.findViewById(R.id.staff_first_dynamic_function);
        assertEquals(View.VISIBLE, first.getVisibility());
        JsonObject second = functions.get(1).getAsJsonObject();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = Screens.nextStarted(more);
        // The web page is opened with the function's funcUrl and funcTitle as extras.
        assertEquals(second.get("funcUrl").getAsString(), web.getStringExtra("webUrl"));
        assertEquals(second.get("funcTitle").getAsString(), web.getStringExtra("page_title_key"));
        // The default passed here is true, so the assertion proves the screen put jointAccount
        // false explicitly, not merely left it out.
        assertFalse(web.getBooleanExtra("jointAccount", true));
    }

    @Test
    public void storeManagerMoreStartsWithTheLocalBusinessAnalysis() throws Exception {
        Activity more = more(home(Session.MANAGER, StoreManageFragment.class), R.id.more);
        int functions = backend("venus/configuration/roleid?roleId=40&userId=11").getAsJsonArray("data").size();
        // One more than the role's list: position 0 is a local entry that opens order statistics
        // for the manager's store 101, as the checks below show.
        RecyclerView grid = grid(more, R.id.dynaFunction, functions + 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Screens.nextStarted(more);
        assertTrue(next.getComponent().getClassName().endsWith(".OrderStatisticsActivity"));
        assertEquals("101", next.getStringExtra("storeId"));
    }

    @Test
    public void bossMoreListsEveryFunctionOfTheRole() throws Exception {
        Activity more = more(home(Session.BOSS, AdminFragment.class), R.id.tvMore);
        JsonArray functions = backend("venus/configuration/roleid?roleId=90&userId=3").getAsJsonArray("data");
        RecyclerView grid = grid(more, R.id.dynaFunction, functions.size());
        // The title is read as the second child of function_view, by position rather than by id,
        // so the test depends on that layout order.
        TextView title = (TextView) ((android.view.ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.function_view)).getChildAt(1);
        assertEquals(functions.get(0).getAsJsonObject().get("funcTitle").getAsString(), title.getText().toString());
    }
}
