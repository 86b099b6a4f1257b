/*
 * Walks the boss's company training tile through its screens: the company list, the city picker
 * that narrows it, a company's stores, and the screen named by the tile's "type" extra. A second
 * test covers a company without stores and paging past the last page. list() waits until a
 * RecyclerView has exactly the given count and then idles the main looper so its holders are laid
 * out. Expected counts come from the same backend endpoints, except the two-store and two-company
 * counts, which are fixed numbers.
 */
package com.belvelio.staff.legacy.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.AdminFragment;
import com.belvelio.home.CityListActivity;
import com.belvelio.home.CompanyListActivity;
import com.belvelio.home.clientmanage.StoreListActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.view.SwipeToLoadLayout;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.belvelio.staff.legacy.home.HomeTest.backend;
import static com.belvelio.staff.legacy.home.HomeTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The boss's company list, narrowed by a picked city, and a company's stores opening the tile's screen. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    static RecyclerView list(Activity a, int id, int count) {
        RecyclerView list = a.findViewById(id);
        // No null check on the adapter here, so the lists used with this helper must set an
        // adapter when created.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == count));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list;
    }

    @Test
    public void companiesByCityThenStoresOpenTheTilesScreen() throws Exception {
        AdminFragment home = home(Session.BOSS, AdminFragment.class);
        home.requireView().findViewById(R.id.llCompanyTraining).performClick();
        Intent intent = Screens.nextStarted(home.requireActivity());
        // The tile passes the name of the screen that a store tap opens at the end of the chain;
        // the assertions near the end check that SignInfoActivity is what starts.
        assertEquals("SignInfoActivity", intent.getStringExtra("type"));
        Activity companies = Screens.start(intent);
        list(companies, R.id.recyclerView, backend("venus/xtsf/company/findcompanybycity?index=1&userId=3").getAsJsonArray("data").size());

        // Grants fine location first, so the city-pick path runs with that permission already
        // held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((android.view.ViewGroup) companies.findViewById(R.id.titleBar)).getChildAt(2).performClick(); // the title bar's right title
        Intent pick = Screens.nextStarted(companies);
        assertEquals(CityListActivity.class.getName(), pick.getComponent().getClassName());
        Activity cities = Screens.start(pick);
        // The city list is expected to hold exactly one city, and tapping it returns to the
        // company list.
        list(cities, R.id.recyclerView, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Expected companies for city 31; the company list is then waited on again until it
        // shrinks or grows to that count.
        JsonArray inCity = backend("venus/xtsf/company/findcompanybycity?index=1&userId=3&cityId=31").getAsJsonArray("data");
        RecyclerView byCity = list(companies, R.id.recyclerView, inCity.size());
        TextView name = byCity.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.company_name);
        assertEquals("贝维罗美业集团", name.getText().toString());

        byCity.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent storesIntent = Screens.nextStarted(companies);
        assertEquals(StoreListActivity.class.getName(), storesIntent.getComponent().getClassName());
        // The company id goes to the store list as the string "1".
        assertEquals("1", storesIntent.getStringExtra("companyId"));
        Activity stores = Screens.start(storesIntent);
        RecyclerView storeList = list(stores, R.id.mRecyclerView, 2);
        // The first store's member count label is expected to read as a staff count of four.
        assertEquals("员工4人", ((TextView) storeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mTVMemberCount)).getText().toString());
        storeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent sign = Screens.nextStarted(stores);
        assertTrue(sign.getComponent().getClassName().endsWith(".SignInfoActivity"));
        assertEquals("102", sign.getStringExtra("storeId"));
    }

    @Test
    public void aCompanyWithoutStoresSaysSoAndTheLastPageSaysNoMore() throws Exception {
        AdminFragment home = home(Session.BOSS, AdminFragment.class);
        home.requireView().findViewById(R.id.llCompanyTraining).performClick();
        Activity companies = Screens.start(Screens.nextStarted(home.requireActivity()));
        // Opened without a city, the list holds two companies; the second is the one seeded with
        // no stores.
        RecyclerView list = list(companies, R.id.recyclerView, 2);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("维罗美学管理有限公司", ((TextView) second.findViewById(R.id.company_name)).getText().toString());
        second.performClick();
        Activity none = Screens.start(Screens.nextStarted(companies));
        // An empty store list reports no_data with a toast and leaves the adapter at zero rows.
        assertTrue(Screens.waitFor(() -> none.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity stores = Screens.start(Screens.nextStarted(companies));
        RecyclerView storeList = list(stores, R.id.mRecyclerView, 2);
        ((SwipeToLoadLayout) stores.findViewById(R.id.mSwipeToLoadLayout)).setLoadingMore(true);
        // Forcing load-more asks for the next page; the backend has none, so the screen toasts
        // no_more_data and the two loaded stores stay.
        assertTrue(Screens.waitFor(() -> stores.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, storeList.getAdapter().getItemCount());
    }
}
