/*
 * Walks staff 23 through publishing a work. Each press of the toolbar send action is expected to
 * stop at the next missing field with a toast, in this order: title, photo, then description. A
 * product is linked through the staff member's own service list, and a photo is fed back as a
 * picker result. After publishing, the backend's works array and a freshly started work list
 * confirm the record and its formatted price. send and layout are helpers shared by these steps.
 */
package com.belvelio.staff.legacy.discover;

import android.view.View;
import android.view.ViewGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.StaffProductListActivity;
import com.belvelio.me.MyWorkListActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.base.activity.HayBaseActivity;
import com.obtafen.library.R;
import com.obtafen.library.weight.LineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Publishing a work: the code's checks, a picked photo uploaded to the stand-in, and the work in the list after. */
@RunWith(RobolectricTestRunner.class)
public class PublishWorkTest {

    /**
     * Runs the first item of the header toolbar's menu through the menu itself, as a tap on the
     * action would; this relies on send being item 0.
     */
    static void send(HayBaseActivity screen) {
        Menu menu = screen.app_header.mToolBar.getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    }

    @Test
    public void aWorkNeedsTitlePriceAndAPhotoThenIsPublished() throws Exception {
        // staff 23 of store 102, so the works of store 101 that other tests count stay as seeded
        Session.login("13800000023");
        Activity mine = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyWorkListActivity.class).putExtra("staffId", "23"));
        assertTrue(Screens.waitFor(() -> "已是最新".equals(ShadowToast.getTextOfLatestToast()))); // he has none yet
        ((ViewGroup) mine.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        // Screens.nextStarted hands back the intent the list started, and it is started explicitly
        // because Robolectric records started activities instead of launching them.
        HayBaseActivity publish = (HayBaseActivity) Screens.start(Screens.nextStarted(mine));
        // With every field empty, the first check reached is the one for the title.
        send(publish);
        assertEquals("请填写作品标题", ShadowToast.getTextOfLatestToast());
        ((LineView) publish.findViewById(R.id.nhair_public_work_title_line)).mInputLaoutLeftEdit.setText("冬日暖棕");
        ((LineView) publish.findViewById(R.id.nhair_product_list_line)).mInputLaoutLeftEdit.setText("520");
        // The title and price are now set, so the photo check fires even though the description is
        // also still empty; this pins the order of the checks.
        send(publish);
        assertEquals("请至少选择一张作品图片", ShadowToast.getTextOfLatestToast());

        // the linked product is picked from the staff member's own services
        publish.findViewById(R.id.nhair_public_product_list_line).performClick();
        Intent pick = Screens.nextStarted(publish);
        assertEquals(StaffProductListActivity.class.getName(), pick.getComponent().getClassName());
        Activity products = Screens.start(pick);
        RecyclerView list = products.findViewById(R.id.product_list);
        // The two items are the staff member's own services; waiting allows for a list that is
        // filled after loading.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        layout(list);
        list.getChildAt(0).performClick();
        // The picker closes itself after a tap, and the next assertion shows its choice reached
        // the publish screen's product line.
        assertTrue(products.isFinishing());
        assertEquals("精剪造型", ((LineView) publish.findViewById(R.id.nhair_public_product_list_line)).leftText.getText().toString());

        GridView photos = publish.findViewById(R.id.nhair_public_work_gridview);
        // With no photos yet, clicking position 0 starts the image picker, whose intent is
        // captured next.
        photos.performItemClick(null, 0, 0);
        Intent picker = Screens.nextStarted(publish);
        // A real 8x8 PNG goes into the cache directory so the upload has a readable file; the
        // picker never runs, and its result is supplied by hand.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // receiveResult delivers this as the picker's RESULT_OK result, with the file path listed
        // under the "picker_result" extra.
        Shadows.shadowOf((Activity) publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", picked));
        // After one picked photo the grid reports 2 cells, the photo plus one more.
        assertEquals(2, photos.getAdapter().getCount());
        send(publish);
        assertEquals("请填写作品描述", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.nhair_public_work_desc)).setText("暖调棕色，适合冬天。");
        send(publish);
        // Polls until the screen finishes, then reads the success toast.
        assertTrue(Screens.waitFor(publish::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        boolean published = false;
        // Searches the backend state for a work with this title owned by staff 23; the |= keeps a
        // match found earlier in the loop.
        for (JsonElement e : Backend.get().state().getAsJsonArray("works")) {
            published |= "冬日暖棕".equals(e.getAsJsonObject().get("showName").getAsString()) && e.getAsJsonObject().get("staffId").getAsInt() == 23;
        }
        assertTrue(published);
        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyWorkListActivity.class).putExtra("staffId", "23"));
        RecyclerView now = again.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> now.getAdapter().getItemCount() == 1));
        layout(now);
        // The typed "520" comes back with the yuan sign and two decimals.
        assertEquals("￥520.00", ((TextView) now.getChildAt(0).findViewById(R.id.price)).getText().toString()); // the price typed
    }

    /**
     * Forces a full-screen measure and layout so a RecyclerView creates its visible rows, which
     * getChildAt needs when there is no window.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
