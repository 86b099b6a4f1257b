/*
 * Signs seeded users in through Main.open, which drains earlier starts, logs in, starts
 * MainActivity and clicks the manage tab. It then checks the centre tab (slot 4) and the screens
 * it opens: comments, QR card, nickname and avatar edits, logout, the version check with its
 * download, and settings. Views are read by id through Main.text and Main.count. Backend answers
 * are awaited with Screens.waitFor, which idles the main looper until a condition holds or 10 s
 * pass. The nickname and avatar tests each use their own seeded user, because their changes stay
 * on the backend. The version test restores the record it changes.
 */
package com.belvelio.staff.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvelio.global.helper.DataHelper;
import com.belvelio.module.main.MainActivity;
import com.belvelio.module.mine.AboutActivity;
import com.belvelio.service.DownLoadService;
import com.belvelio.staff.Backend;
import com.google.gson.JsonObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import com.belvelio.module.mine.MyQrcodeActivity;
import com.belvelio.module.mine.UpdateNicknameActivity;
import com.belvelio.module.mine.UserInfoActivity;
import com.belvelio.module.mine.comment.CommentActivity;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.belvelio.module.userinfo.login.LoginActivity;
import com.belvelio.module.userinfo.setpassword.RetrievePasswordActivity;
import com.belvelio.module.userinfo.splash.SplashActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.utils.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** My centre: the staff and manager centre tabs, profile edits, QR card, comments about me and logout. */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {

    /**
     * Native graphics mode lets the screenshot taken below draw real pixels instead of an empty
     * bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void staffCentreShowsTheProfileAndOpensCommentsAboutMe() throws Exception {
        MainActivity main = Main.open(Session.STAFF, R.id.rbManage);
        View centre = Main.tab(main, 4);
        assertEquals("Tony陈", Main.text(centre, R.id.username));
        assertTrue(Main.text(centre, R.id.companyName).endsWith("静安旗舰店"));
        assertEquals("210", Main.text(centre, R.id.score));
        Screens.shoot(main, "centre_staff");

        centre.findViewById(R.id.comment).performClick();
        // nextStarted reads the queue of activities started from main, so the intent the comment
        // row sent can be checked and then started by hand.
        Intent open = Screens.nextStarted(main);
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        Activity comments = Screens.start(open);
        // Main.count returns -1 while the list has no adapter, so the wait holds until the
        // backend's comments arrive and exactly two rows are bound.
        assertTrue(Screens.waitFor(() -> Main.count(comments.getWindow().getDecorView(), R.id.commentRefreshRecyclerView) == 2));
        assertEquals("2", Main.text(comments.getWindow().getDecorView(), R.id.refreshcommentTip));
        Screens.shoot(comments, "centre_comments");

        // This entry starts no activity; it switches the main screen to the show radio button,
        // whose page is tab slot 1.
        centre.findViewById(R.id.myWorks).performClick();
        Screens.idle();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rbShow)).isChecked());
        assertTrue(Main.tab(main, 1).isShown());
    }

    @Test
    public void commentsOfSomeoneWithoutAnyShowTheCodesOwnTip() throws Exception {
        // Only the session is needed here; CommentActivity is started directly with the target
        // type and id that the screen reads from its extras.
        Session.login(Session.STAFF);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("commentTargetType", 1).putExtra("commentTargetId", 23);
        Activity comments = Screens.start(open);
        View tip = comments.findViewById(R.id.tip);
        // The tip becomes visible only after the answer arrives; its text is compared with the
        // app's own string resource rather than a literal.
        assertTrue(Screens.waitFor(() -> tip.getVisibility() == View.VISIBLE));
        assertEquals(comments.getString(R.string.text_no_comment_1), Main.text(comments.getWindow().getDecorView(), R.id.tip));
    }

    @Test
    public void managerCentreOpensMyQrCard() throws Exception {
        MainActivity main = Main.open(Session.MANAGER, R.id.rbManage);
        View centre = Main.tab(main, 4);
        assertEquals("静姐", Main.text(centre, R.id.username));
        centre.findViewById(R.id.myQrCodeLayout).performClick();
        Intent open = Screens.nextStarted(main);
        assertEquals(MyQrcodeActivity.class.getName(), open.getComponent().getClassName());
        Activity card = Screens.start(open);
        assertEquals("静姐", Main.text(card.getWindow().getDecorView(), R.id.staffName));
        ImageView qr = card.findViewById(R.id.qrCode);
        // The QR image is set asynchronously after the card shows, so the test waits until the
        // ImageView holds a drawable.
        assertTrue(Screens.waitFor(() -> qr.getDrawable() != null));
    }

    @Test
    public void nicknameSavedOnTheServerShowsAtTheNextSignIn() throws Exception {
        MainActivity main = Main.open("13800000022", R.id.rbManage);
        Main.tab(main, 4).findViewById(R.id.edit).performClick();
        Activity info = Screens.start(Screens.nextStarted(main));
        assertEquals("芳芳", Main.text(info.getWindow().getDecorView(), R.id.nickname));
        info.findViewById(R.id.nicknameLayout).performClick();
        Intent open = Screens.nextStarted(info);
        assertEquals(UpdateNicknameActivity.class.getName(), open.getComponent().getClassName());
        Activity edit = Screens.start(open);
        EditText field = edit.findViewById(R.id.editText);
        assertEquals("芳芳", field.getText().toString());

        // A nickname of spaces alone must leave the edit screen open after the click and an idle:
        // the screen does not finish, so nothing was saved.
        field.setText("   ");
        edit.findViewById(R.id.save).performClick();
        Screens.idle();
        assertFalse("a blank nickname sends nothing", edit.isFinishing());

        field.setText("芳芳姐");
        edit.findViewById(R.id.save).performClick();
        // The edit screen finishes only after the server's answer, so its finishing is awaited
        // before the toast is read.
        assertTrue(Screens.waitFor(edit::isFinishing));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        // A second sign-in reloads the profile from the backend, so the centre's username proves
        // the nickname was stored there and not only in memory.
        MainActivity again = Main.open("13800000022", R.id.rbManage);
        assertEquals("芳芳姐", Main.text(Main.tab(again, 4), R.id.username));
    }

    @Test
    public void avatarPickedInThePickerIsUploadedAndSaved() throws Exception {
        Session.login("13800000023");
        Activity info = Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        info.findViewById(R.id.head).performClick();
        Intent picker = Screens.nextStarted(info);
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The avatar opens the picker in mode 0; the test expects exactly this extra.
        assertEquals(0, picker.getIntExtra("select_mode", -1));

        // An 8x8 PNG in the cache directory serves as the picked photo; receiveResult hands its
        // path back under picker_result, as the picker would with RESULT_OK.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        Shadows.shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picker_result", picked));
        assertTrue(Screens.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast())));
        String icon = DataHelper.INSTANCE.getStaffIcon();
        // The saved icon must be a URL on the local backend under files/up, with a name of the
        // form u<digits>.png, so the upload's answer reached DataHelper.
        assertTrue(icon, icon.matches("http://127\\.0\\.0\\.1:\\d+/files/up/u\\d+\\.png"));

        // Signing in again loads the icon from the server; an equal value shows the upload was
        // saved there.
        Session.login("13800000023");
        assertEquals(icon, DataHelper.INSTANCE.getStaffIcon());
    }

    @Test
    public void logoutClearsTheLoginAndTheNextStartGoesToLogin() throws Exception {
        // Without this, UserSp could read another test's preferences, and isLogin below would not
        // reflect this logout.
        Main.freshUserStore();
        MainActivity main = Main.open(Session.STAFF, R.id.rbManage);
        Main.tab(main, 4).findViewById(R.id.exit).performClick();
        // The exit entry only asks for confirmation; the positive button runs the logout, and the
        // idle lets it start login and finish main.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(UserSp.Companion.getInstance().isLogin());

        Application app = RuntimeEnvironment.getApplication();
        // Session.login already set the first-use flag, so this launcher start skips the welcome
        // pages; with the login cleared, the splash must route to login.
        Activity splash = Screens.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }

    /** The alert on screen with this title ("" for none), among every dialog shown so far. */
    private static androidx.appcompat.app.AlertDialog shownAlert(String title) {
        // getShownDialogs keeps dialogs that were already dismissed, so only those still showing
        // count; a dialog with no title view matches the title "".
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof androidx.appcompat.app.AlertDialog) || !d.isShowing()) continue;
            TextView view = d.findViewById(androidx.appcompat.R.id.alertTitle);
            if (title.equals(view == null ? "" : view.getText().toString())) return (androidx.appcompat.app.AlertDialog) d;
        }
        return null;
    }

    /** AboutActivity's one-line "up to date" list dialog, if it is on screen. */
    private static androidx.appcompat.app.AlertDialog upToDateTip() {
        // The tip is recognised by its list alone: exactly one item equal to the given text.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof androidx.appcompat.app.AlertDialog) || !d.isShowing()) continue;
            android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) d).getListView();
            if (items != null && items.getAdapter() != null && items.getAdapter().getCount() == 1
                    && "当前已是最新版本".equals(items.getAdapter().getItem(0))) return (androidx.appcompat.app.AlertDialog) d;
        }
        return null;
    }

    @Test
    public void aboutChecksTheStandInsVersionAndTheUpdateDownloadsFromIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app talks to the stand-in whose version record this test changes (each Robolectric
        // sandbox loads its own Backend class, and the setting names the one started last)
        System.setProperty("belvelio.backend", Backend.get().baseUrl());
        // the installed build's version (the manifest carries no versionName yet: asked of the lead)
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        // Main.open drains earlier starts first, so the next intent read is the one the about
        // entry started.
        MainActivity main = Main.open(Session.STAFF, R.id.rbManage);
        Main.tab(main, 4).findViewById(R.id.about).performClick();
        Intent open = Screens.nextStarted(main);
        assertEquals(AboutActivity.class.getName(), open.getComponent().getClassName());
        Activity about = Screens.start(open);
        // The shown version is built from the versionName set on the package info above.
        assertEquals("小头师傅 1.0.0", Main.text(about.getWindow().getDecorView(), R.id.versionName));

        about.findViewById(R.id.checkVersion).performClick();
        // With the backend's version equal to the installed 1.0.0, the check shows the one-item
        // tip; dismissing it leaves only the next answer's dialogs showing.
        assertTrue(Screens.waitFor(() -> upToDateTip() != null));
        upToDateTip().dismiss();

        // This edits the live state object the backend answers from, so the next check reports
        // 9.0.0, newer than 1.0.0, and an update alert titled with that version appears.
        JsonObject version = Backend.get().state().getAsJsonObject("version");
        version.addProperty("appVersion", "9.0.0");
        // The finally block restores 1.0.0 even if an assertion fails, so later version checks on
        // the same backend still see no update.
        try {
            about.findViewById(R.id.checkVersion).performClick();
            assertTrue(Screens.waitFor(() -> shownAlert("新版本(9.0.0)") != null));
            androidx.appcompat.app.AlertDialog update = shownAlert("新版本(9.0.0)");
            assertEquals("立即更新", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idle();
        } finally {
            version.addProperty("appVersion", "1.0.0");
        }
        // getNextStartedService pops the application's queue of started services, so services that
        // MainActivity started earlier are skipped until the download service's intent comes up.
        Intent download = Shadows.shadowOf(app).getNextStartedService();
        while (!DownLoadService.class.getName().equals(download.getComponent().getClassName())) {
            download = Shadows.shadowOf(app).getNextStartedService();   // the message service MainActivity started
        }
        String url = download.getStringExtra(DownLoadService.DOWNLOAD_URL);
        // The expected URL is the backend's base URL joined directly with files/app/staff.apk.
        assertEquals(Backend.get().baseUrl() + "files/app/staff.apk", url);

        // The service is built from the captured intent and given one start command (flags 0,
        // start id 1); the assertions below read what it handed to DownloadManager.
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request must exist, and its URI must equal the URL from the intent.
        assertEquals(1, Shadows.shadowOf(manager).getRequestCount());
        assertEquals(Uri.parse(url), Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(0)).getUri());
        service.destroy(); // the download is handed on; a running service would keep later update prompts away
    }

    @Test
    public void settingsBlockOpensThePasswordChangeAndClearsTheImageCache() throws Exception {
        MainActivity main = Main.open(Session.STAFF, R.id.rbManage);
        View centre = Main.tab(main, 4);
        // Changing the password reuses RetrievePasswordActivity; the title extra, taken from the
        // updatePassword string, is what sets it apart.
        centre.findViewById(R.id.updatePwd).performClick();
        Intent open = Screens.nextStarted(main);
        assertEquals(RetrievePasswordActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(main.getString(R.string.updatePassword), open.getStringExtra("title"));

        centre.findViewById(R.id.clearCache).performClick();
        // The cache clear reports by toast after work posted to the main looper, so one second of
        // looper time is run before the toast is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(main.getString(R.string.cacheIsCleared), ShadowToast.getTextOfLatestToast());
    }
}
