/*
 * Robolectric tests cover the show tab: listing a staff member's works, a work's detail with its
 * comments, publishing a new work with photos and a project, the publish form's validation toasts,
 * and the photo picker over a fake gallery. photo writes real small PNG files into the app cache,
 * so the program has files to load. pick answers the picker Intent the program recorded with a
 * result that carries those paths. Gallery answers MediaStore queries with the paths held in its
 * static PATHS list. ChatTest reuses that list, and each test that fills it clears it first.
 */
package com.belvelio.staff.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.belvelio.module.main.MainActivity;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.belvelio.module.show.PublishWorksActivity;
import com.belvelio.module.show.SelectProjectActivity;
import com.belvelio.module.show.WorksDetailActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The show tab: my works, a work's detail with its comments, publishing a work, picking its project and photos. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {

    /**
     * The decor view lets the Main helpers search the whole window of a screen started by hand.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Writes an 8×8 ARGB bitmap as PNG under the given name in the cache directory and returns its
     * absolute path. A repeated name overwrites the earlier file. The quality of 100 has no effect
     * on PNG, which is lossless. The try-with-resources block closes the stream before the path is
     * returned, so the file is complete when the program reads it.
     */
    public static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Answers the picker the program opened with these photos, as PhotoPickerActivity does. */
    private static void pick(Activity from, String... paths) {
        // The picker must be the next activity the source recorded. Otherwise the assertion fails
        // before any result is delivered.
        Intent picker = Screens.nextStarted(from);
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        for (String p : paths) picked.add(p);
        // receiveResult calls the source's onActivityResult with RESULT_OK. The paths go under
        // "picker_result", the key this picker result is read from.
        Shadows.shadowOf(from).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picker_result", picked));
        // Idling runs the work the result started, such as the photo slot's update, before the
        // test goes on.
        Screens.idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showTabListsMyWorksAndTheDetailShowsItsComments() throws Exception {
        MainActivity main = Main.open(Session.STAFF, R.id.rbShow);
        View show = Main.tab(main, 1);
        // This staff member has one work. The list group is shown and the no-works tip is hidden.
        assertTrue(Screens.waitFor(() -> Main.count(show, R.id.recyclerView) == 1));
        assertEquals(View.VISIBLE, show.findViewById(R.id.group).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.noWorksTip).getVisibility());
        Screens.shoot(main, "show_tab");

        // Clicking the work opens WorksDetailActivity. The title is awaited because the detail
        // loads after the screen starts.
        Main.clickRow(show, R.id.recyclerView, 0);
        Intent open = Screens.nextStarted(main);
        assertEquals(WorksDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Screens.start(open);
        assertTrue(Screens.waitFor(() -> "秋冬雾感棕".equals(Main.text(root(detail), R.id.showName))));
        assertEquals(2, Main.count(root(detail), R.id.recyclerView));
        // The work has a single comment, and the comment count tip shows "1".
        assertEquals(1, Main.count(root(detail), R.id.commentRecyclerView));
        assertEquals("1", Main.text(root(detail), R.id.refreshcommentTip));
        Screens.shoot(detail, "works_detail");
    }

    @Test
    public void staffWithoutWorksSeesTheNoWorksTip() throws Exception {
        // This test signs in with another seeded account that has no works. The tip turns visible
        // once the empty list arrives.
        MainActivity main = Main.open("13800000023", R.id.rbShow);
        View show = Main.tab(main, 1);
        assertTrue(Screens.waitFor(() -> show.findViewById(R.id.noWorksTip).getVisibility() == View.VISIBLE));
        assertEquals(0, Main.count(show, R.id.recyclerView));
    }

    @Test
    public void publishedWorkWithPickedPhotosAndProjectShowsInTheShowTab() throws Exception {
        // This account starts with one work, so a successful publish shows as a second row.
        MainActivity main = Main.open("13800000022", R.id.rbShow);
        View show = Main.tab(main, 1);
        assertTrue(Screens.waitFor(() -> Main.count(show, R.id.recyclerView) == 1));
        show.findViewById(R.id.publishView).performClick();
        PublishWorksActivity publish = (PublishWorksActivity) Screens.start(Screens.nextStarted(main));
        // Each of the three photo slots is clicked in turn. The picker it opens is answered with a
        // fresh file before the next slot is clicked.
        for (int i = 0; i < 3; i++) {
            Main.clickRow(root(publish), R.id.recyclerView, i);
            pick(publish, photo("w" + i + ".png"));
        }
        ((EditText) publish.findViewById(R.id.worksTitle)).setText("冰透猫眼");
        ((EditText) publish.findViewById(R.id.introduce)).setText("夏日清透款。");

        publish.findViewById(R.id.project).performClick();
        Intent selectIntent = Screens.nextStarted(publish);
        assertEquals(SelectProjectActivity.class.getName(), selectIntent.getComponent().getClassName());
        Activity select = Screens.start(selectIntent);
        // The first level of the project chooser has five rows. Clicking row 1 narrows it to one
        // row, and clicking that row chooses the project.
        assertTrue(Screens.waitFor(() -> Main.count(root(select), R.id.recyclerView) == 5));
        Main.clickRow(root(select), R.id.recyclerView, 1);   // 美甲
        assertTrue(Screens.waitFor(() -> Main.count(root(select), R.id.recyclerView) == 1));
        Main.clickRow(root(select), R.id.recyclerView, 0);   // 法式美甲
        ShadowActivity picked = Shadows.shadowOf(select);
        // Choosing a project finishes the chooser with RESULT_OK. Its result Intent is then handed
        // to the publishing screen by hand, as pick does for photos.
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        Shadows.shadowOf(publish).receiveResult(selectIntent, Activity.RESULT_OK, picked.getResultIntent());
        assertEquals("法式美甲", Main.text(root(publish), R.id.project));

        publish.findViewById(R.id.save).performClick();
        // Save finishes the publish screen only when the work is accepted, and the success toast
        // is shown then.
        assertTrue(Screens.waitFor(publish::isFinishing));
        assertEquals(publish.getString(R.string.publish_success), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.waitFor(() -> Main.count(show, R.id.recyclerView) == 2));
        // The new work comes first in the show tab's list, as the detail's title below shows.
        Main.clickRow(show, R.id.recyclerView, 0);
        Activity detail = Screens.start(Screens.nextStarted(main));
        assertTrue(Screens.waitFor(() -> "冰透猫眼".equals(Main.text(root(detail), R.id.showName))));
        // the project is named as the seeded works name theirs
        assertEquals(java.util.Arrays.asList("#法式美甲#"), ((co.lujun.androidtagview.TagContainerLayout) detail.findViewById(R.id.topicTag)).getTags());
    }

    @Test
    public void publishNamesTheFirstMissingPart() throws Exception {
        Session.login(Session.STAFF);
        PublishWorksActivity publish = (PublishWorksActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), PublishWorksActivity.class));
        publish.findViewById(R.id.save).performClick();
        // With nothing filled in, the photo toast comes first.
        assertEquals("正面照必选", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            Main.clickRow(root(publish), R.id.recyclerView, i);
            pick(publish, photo("m" + i + ".png"));
        }
        publish.findViewById(R.id.save).performClick();
        // With the three photos set, the missing title is named next.
        assertEquals(publish.getString(R.string.input_works_title), ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.worksTitle)).setText("标题");
        publish.findViewById(R.id.save).performClick();
        // With photos and title set, only the project is left to name.
        assertEquals(publish.getString(R.string.select_project), ShadowToast.getTextOfLatestToast());
    }

    /** The phone's gallery as MediaStore answers it: two pictures on this device. */
    public static class Gallery extends ContentProvider {
        /**
         * The list is static because Robolectric creates the provider instance. The tests fill it
         * before the provider is set up, and query reads it on each call.
         */
        public static final ArrayList<String> PATHS = new ArrayList<>();

        /**
         * Returning true tells the framework the provider started.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and sort order. It always answers with a single DATA
         * column holding one row per path, in list order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String p : PATHS) cursor.addRow(new Object[]{p});
            return cursor;
        }
        /**
         * Type lookups and writes are not supported: they return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void photoPickerReturnsTheTickedGalleryPicturesUpToItsLimit() throws Exception {
        Gallery.PATHS.clear();
        Gallery.PATHS.add(photo("g1.png"));
        Gallery.PATHS.add(photo("g2.png"));
        // Registering Gallery under MediaStore.AUTHORITY routes the picker's media queries to it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Session.login(Session.STAFF);
        Activity picker = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PhotoPickerActivity.class)
                .putExtra("select_mode", 1).putExtra("max_num", 1).putExtra("is_show_camera", true));
        assertTrue(Screens.waitFor(() -> Main.count(root(picker), R.id.recyclerView) == 3));   // camera + 2

        // Done with nothing ticked must show the none-selected toast and keep the picker open.
        picker.findViewById(R.id.done).performClick();
        assertEquals(picker.getString(R.string.photo_picker_none_selected), ShadowToast.getTextOfLatestToast());
        Main.clickRow(root(picker), R.id.recyclerView, 1);
        // Row 1 is the first gallery picture, since row 0 is the camera. Ticking row 2 as well
        // passes the limit of 1, so the max toast, formatted with 1, appears.
        Main.clickRow(root(picker), R.id.recyclerView, 2);
        assertEquals(picker.getString(R.string.photo_picker_max, 1), ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.done).performClick();
        assertTrue(picker.isFinishing());
        ArrayList<?> result = (ArrayList<?>) Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("picker_result");
        // Only the first picture was accepted, so the result holds only PATHS[0].
        assertEquals(Gallery.PATHS.subList(0, 1), result);
    }
}
