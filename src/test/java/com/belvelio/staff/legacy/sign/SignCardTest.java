/*
 * Robolectric tests that drive SignInActivity for store 101 against the in-process Backend, whose
 * JSON state is reset before each test. The card helper logs a session in and can mark a connected
 * Wi-Fi network as active through the ConnectivityManager shadow. It then starts the screen with a
 * storeId extra and waits until the in-time field reads "未签到". The tests click the screen's
 * buttons and dialogs, then check both the views and the Backend's signRecs and staff arrays,
 * which today and find scan by value. The early sign-out test changes the store's closingTime
 * before the card is opened.
 */
package com.belvelio.staff.legacy.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belvelio.home.sign.SignHelpActivity;
import com.belvelio.home.sign.SignInActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtafen.library.tools.DeviceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The clock-in card: SignInActivity as the staff "more" menu opens it (the user's store), on the store's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class SignCardTest {

    @Before
    public void seed() {
        Backend.get().reset(); // each test from the seed: a clock-in writes today's record
    }

    /**
     * Returns the screen only once its inTime view exists and reads "未签到"; otherwise assertTrue
     * fails when Screens.waitFor gives up. A staff member who has already signed in today would
     * never show that text, so such cases start the screen themselves. With wifi false the
     * shadow's active network is left untouched.
     */
    private static Activity card(String storeId, boolean wifi) throws Exception {
        Session.login(Session.STAFF);
        if (wifi) {
            // The network is set before the screen starts, so it is already in place whenever the
            // screen looks at connectivity; the arguments are a connected TYPE_WIFI network with
            // subtype 0 that is marked available.
            ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class);
        intent.putExtra("storeId", storeId);
        Activity a = Screens.start(intent);
        // The null check comes first because the view may not exist yet while the screen is
        // loading, and text() would throw on a missing view.
        assertTrue(Screens.waitFor(() -> a.findViewById(R.id.inTime) != null && "未签到".equals(text(a, R.id.inTime))));
        return a;
    }

    /**
     * A missing id throws NullPointerException and a view that is not a TextView throws
     * ClassCastException, so callers that poll must make sure the view exists first.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the first signRecs entry whose staffId and date match as strings; LocalDate.toString
     * gives ISO yyyy-MM-dd, and that must match the stored format exactly. A numeric staffId of 21
     * reads as "21" through getAsString. Returns null when there is no record, so a chained has or
     * get then throws.
     */
    private static JsonObject today(String staffId) {
        for (JsonElement e : Backend.get().state().getAsJsonArray("signRecs")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("staffId").getAsString().equals(staffId) && r.get("date").getAsString().equals(LocalDate.now().toString())) return r;
        }
        return null;
    }

    /**
     * Linear scan of the named array for the first element whose key reads as the given string.
     * The object is returned just as state() hands it over, with no copy made here. An element
     * that lacks the key throws NullPointerException.
     */
    private static JsonObject find(String list, String key, String value) {
        for (JsonElement e : Backend.get().state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theFirstSignInOnTheStoreWifiBindsThisPhoneToTheStaffMember() throws Exception {
        Activity a = card("101", true);
        assertEquals("上班时间（09:00）", text(a, R.id.onDutyTime));
        assertEquals("下班时间（21:00）", text(a, R.id.offDutyTime));
        a.findViewById(R.id.signInButton).performClick();
        // The device id is read from the same activity that sent it. The poll checks has before
        // get so that it keeps waiting, instead of throwing, until the staff record carries
        // deviceInfo.
        String device = DeviceUtil.getDeviceID(a);
        JsonObject me = find("staff", "staffId", "21");
        assertTrue(Screens.waitFor(() -> me.has("deviceInfo") && device.equals(me.get("deviceInfo").getAsString())));
    }


    @Test
    public void aCardShowsTodaysSignInOfTheSeed() throws Exception {
        // The session is set up by phone and the screen started directly, because card() waits for
        // "未签到", which this already-signed-in member never shows; no Wi-Fi is needed just to read
        // the record.
        Session.login("13800000022"); // signed in at 09:20 today
        Activity a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("storeId", "101"));
        assertTrue(Screens.waitFor(() -> a.findViewById(R.id.inTime) != null && "09:20:00".equals(text(a, R.id.inTime))));
    }

    @Test
    public void helpOpensFromTheTitleBar() throws Exception {
        Activity a = card("101", true);
        // The title and the help action are found by child index, so a change in the bar's child
        // order breaks this test.
        ViewGroup bar = a.findViewById(R.id.titleBar); // back, title, right-hand action
        assertEquals("静安旗舰店", ((TextView) bar.getChildAt(1)).getText().toString());
        bar.getChildAt(2).performClick();
        // Robolectric records a started activity without running it, so the help screen is started
        // here from the captured intent.
        Intent help = Screens.nextStarted(a);
        assertEquals(SignHelpActivity.class.getName(), help.getComponent().getClassName());
        ViewGroup page = Screens.start(help).findViewById(android.R.id.content);
        assertTrue(((TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getText().toString().startsWith("签到帮助"));
    }

    @Test
    public void staffClocksInThenSignsOutEarlyWithARemark() throws Exception {
        // A closing time of 23:59:59 keeps the sign-out earlier than closing, which brings up the
        // remark dialog. It is set before card() so the screen loads the changed value, and it
        // shows with the seconds dropped: "23:59:59" becomes "下班时间（23:59）".
        find("signStores", "storeId", "101").addProperty("closingTime", "23:59:59");
        Activity a = card("101", true);
        assertEquals("上班时间（09:00）", text(a, R.id.onDutyTime));
        assertEquals("下班时间（23:59）", text(a, R.id.offDutyTime));

        a.findViewById(R.id.signInButton).performClick();
        // The clock-in time appears as HH:mm:ss, for example "09:05:12", so the pattern also waits
        // for the screen to refresh after the click.
        assertTrue(Screens.waitFor(() -> text(a, R.id.inTime).matches("\\d{2}:\\d{2}:\\d{2}")));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", ((TextView) done.findViewById(R.id.tip)).getText().toString());
        assertEquals(DeviceUtil.getDeviceID(a), find("staff", "staffId", "21").get("deviceInfo").getAsString());
        assertTrue(today("21").has("in"));

        // before closing time the sign-out asks for a remark first
        a.findViewById(R.id.signOutButton).performClick();
        // The dialog fragment is added by a transaction that runs on the main looper, so it must
        // be idled before findFragmentByTag can see it.
        Screens.idle();
        DialogFragment remark = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("SignOutDialogFragment");
        assertNotNull(remark);
        ((EditText) remark.getDialog().findViewById(R.id.remark)).setText("陪客人去医院");
        // the photo picker hands back one picture, which the dialog uploads
        File photo = File.createTempFile("out", ".png");
        // The file only has to exist with some content so that the dialog has a real path to load
        // and upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Request code 1 and a single-path "picker_result" list are handed straight to the
        // fragment, the way the picker's answer would arrive.
        remark.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        SimpleDraweeView shown = remark.getDialog().findViewById(R.id.select_photo);
        // A controller on the view shows that the picked image has been set on it; saving before
        // that point could race the upload.
        assertTrue(Screens.waitFor(() -> shown.getController() != null));
        remark.getDialog().findViewById(R.id.sure).performClick();
        // The out time appearing on the card marks the end of the sign-out request, so the stored
        // record is read after it.
        assertTrue(Screens.waitFor(() -> text(a, R.id.outTime).matches("\\d{2}:\\d{2}:\\d{2}")));
        assertEquals("陪客人去医院", today("21").get("memo").getAsString());
        // A "/files/up/" path in out_image shows that the uploaded photo's path was saved with the
        // record; out_status is compared to the value the backend stores for this sign-out.
        assertTrue(today("21").get("out_image").getAsString().contains("/files/up/"));
        assertEquals(2, today("21").get("out_status").getAsInt());
    }
}
