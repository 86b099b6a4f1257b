/*
 * Checks that staff 21's uploaded photos can supply the staff picture and can be deleted in edit
 * mode. Tapping the first photo and confirming the dialog should set the staff record's icon to
 * that photo. Switching the toolbar into edit mode and pressing the bottom button then deletes
 * photos. Backend state is read both directly and through photosOf, which counts a staff member's
 * photos there.
 */
package com.belvelio.staff.legacy.discover;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtafen.activity.home.UploadPhotoActivity;
import com.obtafen.base.activity.HayBaseActivity;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My uploaded photos: an approved one becomes my staff picture; edit mode deletes the others. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotoTest {

    /**
     * Counts entries in staffPhotos whose userid, read as a string, equals staffId; zero if there
     * are none.
     */
    static int photosOf(String staffId) {
        int n = 0;
        for (JsonElement e : Backend.get().state().getAsJsonArray("staffPhotos")) n += staffId.equals(e.getAsJsonObject().get("userid").getAsString()) ? 1 : 0;
        return n;
    }

    @Test
    public void approvedPhotoBecomesTheStaffPictureAndEditModeDeletes() throws Exception {
        Session.login(Session.STAFF);
        HayBaseActivity photos = (HayBaseActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), UploadPhotoActivity.class));
        RecyclerView grid = photos.findViewById(R.id.swipe_target);
        // Staff 21 starts with three photos.
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 3));
        layout(grid);
        // Tapping a photo opens a confirm dialog, and its positive button makes that photo the
        // staff picture.
        grid.getChildAt(0).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject me = null;
        // Finds staff 21 in backend state; if there is no such entry, me stays null and the next
        // line throws.
        for (JsonElement e : Backend.get().state().getAsJsonArray("staff")) if (e.getAsJsonObject().get("staffId").getAsInt() == 21) me = e.getAsJsonObject();
        assertTrue(me.get("icon").getAsString().endsWith("photo21a.png"));

        Menu menu = photos.app_header.mToolBar.getMenu();
        // Menu item id 1 is the toolbar action that enters edit mode.
        menu.performIdentifierAction(1, 0);
        photos.findViewById(R.id.upload_bottom_btn).performClick();
        assertTrue(Screens.waitFor(() -> "已删除".equals(ShadowToast.getTextOfLatestToast())));
        // The grid's count matches the backend's, so the list was refreshed after the delete.
        assertEquals(photosOf("21"), grid.getAdapter().getItemCount());
        assertEquals(2, photosOf("21")); // select-all leaves out the photo in use
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
