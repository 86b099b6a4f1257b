/*
 * Robolectric tests that sign a staff member in, open the older main screen on its me tab, and
 * check what the tab shows and which screens its taps start. meTab empties the application's queue
 * of started intents before starting the main screen, so opened() and later reads see only intents
 * fired by the test's own taps. The count and staff helpers read the Backend's state, so expected
 * numbers come from the same data the app loads rather than from fixed values. The second test
 * drives the profile screen started from the tab: it edits sex through its dialog and the avatar
 * through a faked photo-picker result, then checks both the screen and the backend record.
 */
package com.belvelio.staff.legacy.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvelio.me.MeFragment;
import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtafen.library.R;
import com.obtafen.library.weight.LineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The older me tab of the older main screen, and the profile it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /** The older main screen (started by its intent, as LoginPageActivity does) on its me tab: the tab's own view. */
    static View meTab(String phone, String password) throws Exception {
        // Signing in first means the main screen starts with an account already in place.
        Session.login(phone, password);
        // Each getNextStartedActivity call removes one queued intent and returns null once the
        // queue is empty, so this loop drops anything queued by the login or an earlier step.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The cast is needed because the caller reads the support fragment manager of the running
        // activity that Screens.start returns.
        FragmentActivity main = (FragmentActivity) Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.obtafen.base.activity.BaseMainActivity"));
        main.findViewById(R.id.tab_item_mine).performClick();
        // Idling after the tap lets the tab switch and the fragment's view creation run before the
        // fragments are searched.
        Screens.idle();
        // Returns the view of the first attached MeFragment; if none is attached the method
        // returns null and callers fail on their first findViewById.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return f.getView();
        return null;
    }

    static String text(View tab, int id) {
        // Throws if the id is missing from the tab or is not a TextView, which fails the calling
        // assertion.
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Entries of a state list that belong to staff 21 (what the me tab counts). */
    static long count(String list) {
        // getAsJsonArray gives null when the state has no such list, and the loop guard then makes
        // the count 0.
        JsonArray all = Backend.get().state().getAsJsonArray(list);
        long n = 0;
        for (int i = 0; all != null && i < all.size(); i++) {
            JsonObject x = all.get(i).getAsJsonObject();
            // An entry adds its num when it has one and 1 otherwise; for example, staff-21 cart
            // entries {num 3} and {} give 4, and entries of other staff add nothing.
            if (x.get("staffId").getAsInt() == 21) n += x.has("num") ? x.get("num").getAsInt() : 1;
        }
        return n;
    }

    /** The staff record (read here: Backend resets the state when another test class asks for it). */
    static JsonObject staff(int id) {
        // Returns the first record whose staffId matches, or null when no record has that id.
        for (JsonElement e : Backend.get().state().getAsJsonArray("staff")) {
            if (e.getAsJsonObject().get("staffId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static String opened() {
        Screens.idle(); // re-arms ButterKnife's click debounce for the next tap
        // Throws when nothing was started, failing the test; since the intent is removed from the
        // queue, the next opened() call sees the next started screen.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void meTabShowsTheCountsAndOpensWalletProfileAndSettings() throws Exception {
        View main = meTab(Session.STAFF, "staff123");
        // Only this first check is polled; once it holds, the other labels are read at once.
        assertTrue(Screens.waitFor(() -> (count("works") + "个作品").equals(text(main, R.id.work_number))));
        // The label is the count with a suffix, so 3 matching goods orders must read "3单".
        assertEquals(count("goodsOrders") + "单", text(main, R.id.order_number));
        assertEquals(count("cart") + "件", text(main, R.id.shop_car));
        assertEquals("静安旗舰店", text(main, R.id.store_name));

        // Each tap is followed by one opened() call, which takes exactly one intent, so the taps
        // and the expected class names must stay in the same order.
        main.findViewById(R.id.wallet).performClick();
        assertEquals("com.belvelio.me.wallet.MyWalletActivity", opened());
        main.findViewById(R.id.user_info).performClick();
        assertEquals("com.obtafen.activity.userinfo.UserInfoActivity", opened());
        // The settings entry is found by its text among the title bar's direct children, and each
        // child is cast to TextView.
        ViewGroup bar = main.findViewById(R.id.title_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("设置".equals(((TextView) bar.getChildAt(i)).getText().toString())) bar.getChildAt(i).performClick();
        }
        assertEquals("com.obtafen.activity.userinfo.SettingActivity", opened());
    }

    @Test
    public void profileShowsTheAccountAndSavesSexAndAvatar() throws Exception {
        // Staff 12's backend record is the one checked after the edits below.
        View main = meTab("13800000012", "manager2"); // 周强, a man
        main.findViewById(R.id.user_info).performClick();
        // The intent the tap queued is started here so the profile screen actually runs.
        Activity info = Screens.start(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The bound phone is shown masked: 13800000012 keeps its first three and last four digits
        // and becomes 138****0012.
        assertEquals("138****0012", ((LineView) info.findViewById(R.id.bindingPhoneLL)).rightTextView.getText().toString());

        info.findViewById(R.id.userCodeLL).performClick();
        Intent code = Screens.nextStarted(info);
        assertEquals("com.obtafen.activity.userinfo.UserInfoCodeActivity", code.getComponent().getClassName());
        assertTrue(code.getBooleanExtra("me", false));
        info.findViewById(R.id.userNickNameLL).performClick();
        // The nickname row opens the editor with type 1; ProfileTest opens the same editor with
        // type 2 for sex.
        assertEquals(1, Screens.nextStarted(info).getIntExtra("type", 0));

        assertEquals("男", ((LineView) info.findViewById(R.id.userSexLL)).rightTextView.getText().toString());
        info.findViewById(R.id.userSexLL).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        // The sex dialog may be a platform or an AndroidX AlertDialog, so the list view is fetched
        // from whichever it is.
        ListView items = sex instanceof android.app.AlertDialog ? ((android.app.AlertDialog) sex).getListView()
                : ((androidx.appcompat.app.AlertDialog) sex).getListView();
        // Position 0 must become 女 on the row and gender 1 in staff 12's record.
        items.performItemClick(null, 0, 0);
        assertTrue(Screens.waitFor(() -> "女".equals(((LineView) info.findViewById(R.id.userSexLL)).rightTextView.getText().toString())));
        assertEquals(1, staff(12).get("gender").getAsInt());

        info.findViewById(R.id.userIconLL).performClick();
        // The avatar row starts the photo picker for a result, so the request is read from the
        // activity's shadow rather than the application queue.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.belvelio.module.selectphoto.PhotoPickerActivity", pick.intent.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8x8 PNG is written so the returned path points to a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // Delivers RESULT_OK with the path list under "picker_result", the reply the profile
        // screen reads back from the picker.
        Shadows.shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", paths));
        assertTrue(Screens.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // After upload, the staff icon holds a path containing "/files/up/u".
        assertTrue(staff(12).get("icon").getAsString().contains("/files/up/u"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.userIconLL).getVisibility());
    }
}
