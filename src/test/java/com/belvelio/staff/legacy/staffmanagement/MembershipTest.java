/*
 * Robolectric tests of a staff member's store membership, run against a Backend reset before each
 * test. Every screen is started with the same pageId extra. Each test types into the fields and
 * clicks, then waits for a toast and checks what the Backend stored. Each test also checks that
 * nothing is stored, or that the list stays empty, when the input is rejected. MembershipTest
 * reads the stored records through StaffState.find.
 */
package com.belvelio.staff.legacy.staffmanagement;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonObject;
import com.obtafen.activity.home.store.AddStoreApplyActivity;
import com.obtafen.activity.home.store.EditSelfInfoActivity;
import com.obtafen.activity.mine.ApplyJoinStoreActivity;
import com.obtafen.activity.mine.JoinWeActivity;
import com.obtafen.activity.mine.LeaveStoreApply;
import com.obtafen.library.weight.LineView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A staff member's store membership: join a store, leave it, the join-us form, the older store search. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @Before
    public void seed() {
        Backend.get().reset(); // each test starts from the seed, whatever the one before wrote
    }

    /**
     * Each screen receives the same pageId extra and no other data; what it shows comes from the
     * session and the backend.
     */
    private static Activity start(Class<?> screen) throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("pageId", "com.belvelio.me.MeFragment"));
    }

    /**
     * Only the most recent toast is compared, so if another toast follows the expected one, the
     * wait fails.
     */
    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void staffFindsAStoreAndAppliesToJoinIt() throws Exception {
        Session.login(Session.STAFF);
        Activity a = start(ApplyJoinStoreActivity.class);
        RecyclerView stores = a.findViewById(R.id.swipe_target);
        // Both of the seed's stores are listed before any search.
        assertTrue(Screens.waitFor(() -> stores.getAdapter().getItemCount() == 2));
        EditText search = a.findViewById(R.id.activity_store_search_et);
        search.setText("滨江");
        // The search runs from the keyboard's search action rather than from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitFor(() -> stores.getAdapter().getItemCount() == 1));
        StaffState.frame();
        assertEquals("徐汇滨江店", ((TextView) stores.getChildAt(0).findViewById(R.id.apply_store_ui_layout_item_store_name)).getText().toString());
        stores.getChildAt(0).findViewById(R.id.apply_store_ui_layout_item_store_btn).performClick();
        assertTrue(toast(a.getString(R.string.mine_apply_joined_store_succeed)));
        // A successful application closes the screen.
        assertTrue(a.isFinishing());
        JsonObject move = StaffState.find("staffMoves", "staffId", 21);
        // The move request points at store 102 with moveStatus 0, as stored on application.
        assertEquals(102, move.get("storeId").getAsInt());
        assertEquals(0, move.get("moveStatus").getAsInt());
    }

    @Test
    public void staffAsksToLeaveTheStoreWithAReason() throws Exception {
        Session.login(Session.STAFF);
        Activity a = start(LeaveStoreApply.class);
        // Sending without a reason only shows the prompt, and no leave application is stored.
        a.findViewById(R.id.leave_store_apply_view_2).performClick();
        assertTrue(toast(a.getString(R.string.leave_store_apply_text_2)));
        assertNull(StaffState.find("leaveApplications", "staffId", 21));

        ((EditText) a.findViewById(R.id.leave_store_apply_view_1)).setText("回老家发展");
        a.findViewById(R.id.leave_store_apply_view_2).performClick();
        // This toast is a literal string, not a resource, so the assertion breaks if the screen's
        // text changes.
        assertTrue(toast("操作成功"));
        assertTrue(a.isFinishing());
        assertEquals("回老家发展", StaffState.find("leaveApplications", "staffId", 21).get("moveReason").getAsString());
    }

    @Test
    public void joinUsFormChecksItsFieldsThenSends() throws Exception {
        Session.login(Session.MANAGER);
        Activity a = start(JoinWeActivity.class);
        ((EditText) a.findViewById(R.id.join_we_name)).setText("林先生");
        a.findViewById(R.id.join_we_but).performClick();
        // With only the name filled, the form is reported as incomplete before any other check
        // runs.
        assertTrue(toast(a.getString(R.string.messaage_not_complete)));
        ((EditText) a.findViewById(R.id.join_we_mobile)).setText("12345");
        ((EditText) a.findViewById(R.id.join_we_pirce)).setText("8000");
        ((EditText) a.findViewById(R.id.join_we_msg)).setText("想在浦东开店");
        a.findViewById(R.id.join_we_but).performClick();
        // Five digits fail the mobile format check, and no lead is stored even though every field
        // is filled.
        assertTrue(toast(a.getString(R.string.mobile_form_error)));
        assertNull(StaffState.find("staffLeads", "staffName", "林先生"));

        ((EditText) a.findViewById(R.id.join_we_mobile)).setText("13900000088");
        a.findViewById(R.id.join_we_but).performClick();
        assertTrue(toast(a.getString(R.string.commento_success)));
        assertTrue(a.isFinishing());
        // The lead is stored with the name, phone and message under staffName, staffPhone and
        // staffMemo.
        JsonObject lead = StaffState.find("staffLeads", "staffName", "林先生");
        assertEquals("13900000088", lead.get("staffPhone").getAsString());
        assertEquals("想在浦东开店", lead.get("staffMemo").getAsString());
    }

    @Test
    public void olderStoreSearchOpensTheApplicationForm() throws Exception {
        Session.login(Session.STAFF);
        Activity a = start(AddStoreApplyActivity.class);
        a.findViewById(R.id.store_seach_btn).performClick();
        // An empty search term is refused with a toast.
        assertTrue(toast(a.getString(R.string.the_shop_name_not_empty)));
        ((EditText) a.findViewById(R.id.store_search_edittext)).setText("静安");
        a.findViewById(R.id.store_seach_btn).performClick();
        ListView stores = a.findViewById(R.id.swipe_target);
        // Header and footer views are subtracted so that only stores are counted.
        int head = stores.getHeaderViewsCount();
        assertTrue(Screens.waitFor(() -> stores.getAdapter().getCount() - head - stores.getFooterViewsCount() == 1));
        Shadows.shadowOf(stores).performItemClick(head);
        // The application form's intent carries the chosen store as the serializable "sotreAttr"
        // extra.
        Intent next = Screens.nextStarted(a);
        assertEquals(EditSelfInfoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("sotreAttr"));
        ((EditText) a.findViewById(R.id.store_search_edittext)).setText("虹口"); // no store matches
        a.findViewById(R.id.store_seach_btn).performClick();
        // The empty result has no row to wait for, so the wait is for the loading dialog to be
        // gone before the count is read.
        assertTrue(Screens.waitFor(() -> ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("com.yanxing.baselibrary.view.LoadDialog") == null));
        assertEquals(0, stores.getAdapter().getCount() - head - stores.getFooterViewsCount());

        // The form is started from the intent captured before the second search, so it still shows
        // the first store's name.
        Activity form = Screens.start(next);
        LineView name = form.findViewById(R.id.edit_info_linview1);
        assertEquals("静安旗舰店", name.centerTextRight.getText().toString());
    }
}
