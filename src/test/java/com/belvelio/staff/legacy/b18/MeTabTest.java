package com.belvelio.staff.legacy.b18;

import static com.belvelio.staff.legacy.b18.ProfileTest.staff;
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

import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonArray;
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

    /** The older main screen (started by its intent, as LoginPageActivity does) on its me tab. */
    static Activity meTab(String phone, String password) throws Exception {
        Session.login(phone, password);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Activity main = Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.obtafen.base.activity.BaseMainActivity"));
        main.findViewById(R.id.tab_item_mine).performClick();
        Screens.idle();
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Entries of a state list that belong to staff 21 (what the me tab counts). */
    static long count(String list) {
        JsonArray all = Backend.get().state().getAsJsonArray(list);
        long n = 0;
        for (int i = 0; all != null && i < all.size(); i++) {
            JsonObject x = all.get(i).getAsJsonObject();
            if (x.get("staffId").getAsInt() == 21) n += x.has("num") ? x.get("num").getAsInt() : 1;
        }
        return n;
    }

    static String opened(Activity from) {
        return Screens.nextStarted(from).getComponent().getClassName();
    }


    @Test
    public void profileShowsTheAccountAndSavesSexAndAvatar() throws Exception {
        Activity main = meTab("13800000011", "manager1");
        main.findViewById(R.id.user_info).performClick();
        Activity info = Screens.start(Screens.nextStarted(main));
        assertEquals("138****0011", ((LineView) info.findViewById(R.id.bindingPhoneLL)).rightTextView.getText().toString());

        info.findViewById(R.id.userCodeLL).performClick();
        Intent code = Screens.nextStarted(info);
        assertEquals("com.obtafen.activity.userinfo.UserInfoCodeActivity", code.getComponent().getClassName());
        assertTrue(code.getBooleanExtra("me", false));
        info.findViewById(R.id.userNickNameLL).performClick();
        assertEquals(1, Screens.nextStarted(info).getIntExtra("type", 0));

        info.findViewById(R.id.userSexLL).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        ListView items = sex instanceof android.app.AlertDialog ? ((android.app.AlertDialog) sex).getListView()
                : ((androidx.appcompat.app.AlertDialog) sex).getListView();
        items.performItemClick(null, 1, 1);
        assertTrue(Screens.waitFor(() -> "男".equals(((LineView) info.findViewById(R.id.userSexLL)).rightTextView.getText().toString())));
        assertEquals(0, staff(11).get("gender").getAsInt());

        info.findViewById(R.id.userIconLL).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.belvelio.module.selectphoto.PhotoPickerActivity", pick.intent.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        Shadows.shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", paths));
        assertTrue(Screens.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(staff(11).get("icon").getAsString().contains("/files/up/u"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.userIconLL).getVisibility());
    }
}
