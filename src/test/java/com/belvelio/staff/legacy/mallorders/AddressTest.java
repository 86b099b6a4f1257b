/*
 * Drives the shipping-address screens under Robolectric. Each test signs in on a reset Backend,
 * opens the address list and waits for its two seeded rows, then acts on views directly. The add
 * test goes through the edit screen's validation toasts and the area wheel before saving, and the
 * other test edits and deletes through the list's long-press dialog. Results are checked on screen
 * and in the Backend entries for staff id 21 that Mall.state filters.
 */
package com.belvelio.staff.legacy.mallorders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.google.gson.JsonObject;
import com.obtafen.activity.ModifyActivtity;
import com.obtafen.activity.UserAddressListActivity;
import com.obtafen.base.activity.HayBaseActivity;
import com.obtafen.library.weight.LineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shipping addresses (user info's address line): list, add with the area wheel, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Login must come first because Mall.login resets the Backend; the wait for exactly two rows
     * keeps later reads off an adapter whose load has not arrived yet.
     */
    static Activity addresses() throws Exception {
        Mall.login();
        Activity list = Mall.open(UserAddressListActivity.class, new Intent().putExtra("isShow", true));
        ListView rows = list.findViewById(R.id.activity_address_add_listview);
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getCount() == 2));
        return list;
    }

    /** Taps the title bar's menu item (add, save). */
    static void menu(Activity screen) {
        // Reaches the toolbar through the HayBaseActivity cast, so this only works on screens of
        // that type, and it taps whatever item sits first in the menu.
        Menu menu = ((HayBaseActivity) screen).app_header.mToolBar.getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    }

    /**
     * Writes into the inner EditText of the LineView with that id; a ClassCastException follows if
     * the id names any other kind of view.
     */
    static void type(Activity screen, int line, String text) {
        ((LineView) screen.findViewById(line)).centerEditText.setText(text);
    }

    /**
     * The save is tapped twice with bad input before the valid one: once with no name, and once
     * with a 7-digit phone. Each try must raise its own toast before the 11-digit number is typed.
     */
    @Test
    public void newAddressTakesItsAreaFromTheWheelAndIsChecked() throws Exception {
        Activity list = addresses();
        ListView rows = list.findViewById(R.id.activity_address_add_listview);
        // The row is built from the adapter by Mall.row, so this checks what the adapter renders
        // rather than a laid-out child; consignee and phone are joined by two spaces.
        assertEquals("陈晨  13800000021", ((TextView) Mall.row(rows, 0).findViewById(R.id.address_consignee)).getText().toString());
        assertEquals("上海市上海市徐汇区龙腾大道2号", ((TextView) Mall.row(rows, 0).findViewById(R.id.address_detail)).getText().toString());

        menu(list);
        // The list starts the edit screen for a result, so the intent is taken from the for-result
        // queue and then started by hand.
        Intent next = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ModifyActivtity.class.getName(), next.getComponent().getClassName());
        Activity add = Screens.start(next);
        menu(add);
        assertTrue(Mall.toast("请输入收货人姓名"));
        type(add, R.id.name_lineview, "周一");
        type(add, R.id.phone_lineview, "1370000");
        menu(add);
        assertTrue(Mall.toast("请输入正确的手机号码"));
        type(add, R.id.phone_lineview, "13700000021");
        type(add, R.id.address_lineview, "天河路1号 A&B座");

        // Confirming the popup without turning any wheel keeps its current selection, which the
        // area line then shows as province, city and district joined by colons.
        add.findViewById(R.id.area_lineview).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.enter_btn).performClick();
        assertEquals("广东省:广州市:天河区", ((LineView) add.findViewById(R.id.area_lineview)).centerTextRight.getText().toString());
        menu(add);
        assertTrue(Mall.toast("保存成功"));
        assertTrue(add.isFinishing());
        // Mall.state keeps staff 21's entries in stored order, so the two seeded addresses come
        // first and the new one is at index 2; its district is stored as a code, not as the text
        // shown on the line.
        List<JsonObject> saved = Mall.state("addresses", 21);
        assertEquals(3, saved.size());
        assertEquals("周一", saved.get(2).get("consignee").getAsString());
        assertEquals("天河路1号 A&B座", saved.get(2).get("userAddress").getAsString());
        assertEquals("440106", saved.get(2).get("userDistrict").getAsString());
    }

    /**
     * Both actions go through the same long-press dialog, whose options are picked by list
     * position: 0 edits and 1 deletes.
     */
    @Test
    public void addressIsEditedAndDeletedFromItsLongPressMenu() throws Exception {
        Activity list = addresses();
        ListView rows = list.findViewById(R.id.activity_address_add_listview);
        // The listener is called directly with a row built from the adapter, since the ListView is
        // never laid out in this test.
        rows.getOnItemLongClickListener().onItemLongClick(rows, Mall.row(rows, 0), 0, 0);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0); // 编辑
        Intent next = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        // The default of true makes a missing extra fail, so only an explicit false, the edit mode
        // here, passes.
        assertFalse(next.getBooleanExtra("currentType", true));
        Activity edit = Screens.start(next);
        assertEquals("陈晨", ((LineView) edit.findViewById(R.id.name_lineview)).centerEditText.getText().toString());
        type(edit, R.id.address_lineview, "龙腾大道8号");
        menu(edit);
        assertTrue(Mall.toast("保存成功"));
        // The edit replaces entry 0 in place. The delete below expects 1 of 2 left, which holds
        // only if the edit did not add a third.
        assertEquals("龙腾大道8号", Mall.state("addresses", 21).get(0).get("userAddress").getAsString());

        // The rows view found at the start is reused, so the list must have reloaded after the
        // edit; deleting position 1 then leaves one row on screen and one entry in state.
        rows.getOnItemLongClickListener().onItemLongClick(rows, Mall.row(rows, 1), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 删除
        assertTrue(Mall.toast("删除成功"));
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(1, Mall.state("addresses", 21).size());
    }
}
