/*
 * Exercises the store detail screen against the backend. detail(id) starts the screen and returns
 * once the store name has text, which the tests take as the store having loaded. count reads a
 * RecyclerView's item count. The tests cover the loaded sections and the screens they open, a
 * price link that carries the viewed store rather than the user's own store, a call that is
 * confirmed before dialing, and a manager's edit that is written to backend state and shown on a
 * new detail screen.
 */
package com.belvelio.staff.legacy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.belvelio.discover.ArtistDetailActivity;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonObject;
import com.obtafen.activity.home.price.PriceTypeListActivity;
import com.obtafen.activity.home.store.StoreEditorActivity;
import com.obtafen.activity.home.store.StoreStaffListActivity;
import com.obtafen.activity.home.store.StoreWorkActivity;
import com.obtafen.activity.map.ShowMarks2MapActivity;
import com.obtafen.library.R;
import com.obtafen.library.weight.LineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A store's detail: its data, staff, prices and works, the map, the call, and the manager's edit. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * If the name is never filled, the waitFor assertion fails here rather than in the caller.
     */
    static Activity detail(String storeId) throws Exception {
        Activity a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("storeId", storeId));
        TextView name = a.findViewById(R.id.store_name);
        assertTrue(Screens.waitFor(() -> name.getText().length() > 0));
        return a;
    }

    /**
     * Assumes an adapter is already set; with none, getAdapter() returns null and this throws.
     */
    static int count(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void detailShowsTheStoreWithItsStaffPricesWorksAndMap() throws Exception {
        Session.login(Session.STAFF);
        Activity a = detail("101");
        assertEquals("静安旗舰店", ((TextView) a.findViewById(R.id.store_name)).getText().toString());
        assertEquals("营业时间：09:30 - 21:30", ((TextView) a.findViewById(R.id.time)).getText().toString());
        // The sections fill separately, so all three counts are polled together: for store 101
        // that is 4 staff, 2 works and 3 price categories.
        assertTrue(Screens.waitFor(() -> count(a, R.id.star_recyclerView) == 4 && count(a, R.id.works_recyclerView) == 2
                && count(a, R.id.price_list_recyclerView) == 3));

        a.findViewById(R.id.lookStaffAll).performClick();
        Intent staff = Screens.nextStarted(a);
        assertEquals(StoreStaffListActivity.class.getName(), staff.getComponent().getClassName());
        assertEquals("101", staff.getStringExtra("storeID"));
        Activity staffList = Screens.start(staff);
        ListView rows = staffList.findViewById(R.id.swipe_target);
        // ListView.getCount includes header and footer views, so they are subtracted to leave the
        // 4 staff rows.
        assertTrue(Screens.waitFor(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 4));
        // The first data row comes after any header rows, so its position is getHeaderViewsCount()
        // rather than 0.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0); // the store's first staff member, 3
        Intent artist = Screens.nextStarted(staffList);
        assertEquals(ArtistDetailActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("3", artist.getStringExtra("staffId"));
        Screens.idle(); // ButterKnife takes the next click once the looper has run
        a.findViewById(R.id.lookStoreWork).performClick();
        assertEquals(StoreWorkActivity.class.getName(), Screens.nextStarted(a).getComponent().getClassName());

        Screens.idle();
        a.findViewById(R.id.storeMap).performClick();
        Intent map = Screens.nextStarted(a);
        assertEquals(ShowMarks2MapActivity.class.getName(), map.getComponent().getClassName());
        Activity m = Screens.start(map);
        MapView view = m.findViewById(R.id.mapview);
        // The map view gains one child once the store's marker card is added; the camera latitude
        // then shows the map was centred on the store.
        assertTrue(Screens.waitFor(() -> view.getChildCount() == 1));
        assertEquals("静安旗舰店", ((TextView) view.findViewById(R.id.card_title)).getText().toString());
        assertEquals(31.2235, view.getMap().getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void allPricesOpenTheViewedStoresPriceList() throws Exception {
        Session.login(Session.STAFF); // staff of store 101
        // The user belongs to store 101 but views 102, so the assertion below shows the price link
        // uses the viewed store.
        Activity a = detail("102");
        Screens.idle();
        a.findViewById(R.id.lookAllPrice).performClick();
        Intent prices = Screens.nextStarted(a);
        assertEquals(PriceTypeListActivity.class.getName(), prices.getComponent().getClassName());
        assertEquals("102", prices.getStringExtra("stroeID"));
    }

    @Test
    public void callAsksFirstThenDialsTheStore() throws Exception {
        Session.login(Session.STAFF);
        // CALL_PHONE is granted beforehand so the dial goes ahead without a permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity a = detail("102");
        a.findViewById(R.id.phone).performClick();
        // The tap only opens a confirm dialog; a call intent starts only after the positive
        // button.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any main-looper work the button posted before the started intent is read.
        Screens.idle();
        Intent call = Screens.nextStarted(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-60000102", call.getDataString());
    }

    @Test
    public void theManagerEditsTheStoreAndTheDetailShowsTheChange() throws Exception {
        Session.login("13800000012", "manager2");
        Activity a = detail("102");
        ViewGroup bar = a.findViewById(R.id.titleBar);
        // The edit action is found by position, the title bar's third child; the text check
        // confirms the right child was taken.
        TextView modify = (TextView) bar.getChildAt(2);
        assertEquals("修改", modify.getText().toString());
        modify.performClick();
        Intent edit = Screens.nextStarted(a);
        assertEquals(StoreEditorActivity.class.getName(), edit.getComponent().getClassName());

        Activity editor = Screens.start(edit);
        EditText description = editor.findViewById(R.id.store_det_edit);
        EditText name = ((LineView) editor.findViewById(R.id.store_name)).centerEditText;
        assertEquals("徐汇滨江店", name.getText().toString());
        // A description of one space is rejected, so whitespace-only input counts as missing.
        description.setText(" ");
        editor.findViewById(R.id.save_store_attr_btn).performClick();
        assertEquals("请填写完整的门店信息", ShadowToast.getTextOfLatestToast());

        description.setText("新装修，欢迎到店");
        name.setText("滨江旗舰店");
        editor.findViewById(R.id.save_store_attr_btn).performClick();
        assertTrue(Screens.waitFor(editor::isFinishing));
        JsonObject store = null;
        // Looks up store 102 in backend state; if it is absent, store stays null and the next line
        // throws.
        for (com.google.gson.JsonElement e : Backend.get().state().getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 102) store = e.getAsJsonObject();
        }
        assertEquals("滨江旗舰店", store.get("name").getAsString());

        // A new detail screen reloads the store, so its text shows the change was saved, not just
        // kept in the editor.
        Activity again = detail("102");
        assertEquals("滨江旗舰店", ((TextView) again.findViewById(R.id.store_name)).getText().toString());
        assertEquals("新装修，欢迎到店", ((TextView) again.findViewById(R.id.detail)).getText().toString());
    }
}
