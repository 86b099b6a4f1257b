/*
 * Robolectric tests of the older settings screen, about page, web page host and feedback form.
 * open, also used by ProfileTest, empties the application's started-intent queue and then starts a
 * screen by class with the given extras. alert finds a showing AndroidX alert dialog by its
 * message text. The about test changes the backend's appVersion and restores 1.0.0 in a finally
 * block, so later tests see the seeded value.
 */
package com.belvelio.staff.legacy.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.userinfo.AboutUsActivity;
import com.obtafen.activity.userinfo.FeedBackActivity;
import com.obtafen.activity.userinfo.SettingActivity;
import com.obtafen.activity.web.WebActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.weight.LineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The older settings, about page, web page host and feedback form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity open(Class<?> screen, Intent extras) throws Exception {
        // Drops intents queued by sign-in or earlier steps, so a later nextStarted sees only what
        // this screen starts.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // putExtras copies all extras of the given intent onto one aimed at the screen's class.
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    static androidx.appcompat.app.AlertDialog alert(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Skips dialogs that are not AndroidX alerts or are no longer showing; the result is
            // the first exact message match, or null.
            if (!(d instanceof androidx.appcompat.app.AlertDialog) || !d.isShowing()) continue;
            TextView text = d.findViewById(android.R.id.message);
            if (text != null && message.equals(text.getText().toString())) return (androidx.appcompat.app.AlertDialog) d;
        }
        return null;
    }

    @Test
    public void settingsClearTheImageCacheOpenAboutAndLogOutToTheOlderLogin() throws Exception {
        Session.login(Session.STAFF);
        Activity settings = open(SettingActivity.class, new Intent());
        LineView clear = settings.findViewById(R.id.lineview_clear);
        // The cache size is shown in MB, and after clearing it must read 0.0MB, which is polled
        // since clearing is not checked at once.
        assertTrue(clear.rightTextView.getText().toString().endsWith("MB"));
        clear.performClick();
        assertTrue(Screens.waitFor(() -> "0.0MB".equals(clear.rightTextView.getText().toString())));

        settings.findViewById(R.id.lineview_about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), Screens.nextStarted(settings).getComponent().getClassName());

        settings.findViewById(R.id.loginout_btn).performClick();
        androidx.appcompat.app.AlertDialog confirm = alert("确定要退出登录吗？");
        assertNotNull(confirm);
        // Logging out waits for confirmation, so the account must still be signed in until the
        // positive button is pressed.
        assertTrue(HayApp.getInstance().mUserInfo.isLogined());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the logout steps run before the started login screen and the finished state
        // are checked.
        Screens.idle();
        assertEquals("com.obtafen.activity.login.LoginPageActivity", Screens.nextStarted(settings).getComponent().getClassName());
        assertFalse(HayApp.getInstance().mUserInfo.isLogined());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndChecksTheStandInsUpdateFile() throws Exception {
        Session.login(Session.STAFF);
        Activity about = open(AboutUsActivity.class, new Intent());
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The label is the app name followed directly by the package's version name, with no
        // separator.
        assertEquals(about.getString(R.string.app_name) + version, ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        about.findViewById(R.id.lineView3).performClick();
        // With the backend at its seeded version, the update check must answer with the
        // already-latest alert.
        assertTrue(Screens.waitFor(() -> alert("当前已是最新版本") != null));

        try {
            for (String newer : new String[]{"9.1.0", "1.1"}) { // 1.1 has fewer parts than this 1.0.0 and is newer still
                Backend.get().state().getAsJsonObject("version").addProperty("appVersion", newer);
                Thread.sleep(600); // the code ignores a second tap within 500 ms
                about.findViewById(R.id.lineView3).performClick();
                // Each newer value must bring a showing dialog titled 新版本(x), for example
                // 新版本(9.1.0).
                assertTrue(Screens.waitFor(() -> {
                    for (Dialog d : ShadowDialog.getShownDialogs()) {
                        TextView title = d.findViewById(androidx.appcompat.R.id.alertTitle);
                        if (d.isShowing() && title != null && ("新版本(" + newer + ")").equals(title.getText().toString())) return true;
                    }
                    return false;
                }));
            }
        } finally {
            // Restoring in finally keeps the seeded version even when an assertion above fails.
            Backend.get().state().getAsJsonObject("version").addProperty("appVersion", "1.0.0");
        }

        about.findViewById(R.id.lineView1).performClick();
        Intent store = Screens.nextStarted(about);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is a market details URI for this package.
        assertEquals("market://details?id=" + about.getPackageName(), store.getDataString());
        about.findViewById(R.id.lineView2).performClick();
        Intent web = Screens.nextStarted(about);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(about.getString(R.string.company_website), web.getStringExtra("page_title_key"));
    }

    @Test
    public void webPageGetsTheSignedInAccountOrTheCodesMessageWithoutAnAddress() throws Exception {
        Session.login(Session.STAFF);
        // The page address is built on the backend's base URL.
        String url = Backend.get().baseUrl() + "html/policy.html";
        WebActivity web = (WebActivity) open(WebActivity.class, new Intent().putExtra("webUrl", url).putExtra("page_title_key", "隐私政策"));
        String loaded = Shadows.shadowOf(web.mWebView).getLastLoadedUrl();
        // By default the host appends pass, userid and username query parameters for the signed-in
        // account, so staff 21 gives userid=21; the username is only checked by prefix.
        assertTrue(loaded, loaded.startsWith(url + "?pass=1001&userid=21&username="));

        WebActivity plain = (WebActivity) open(WebActivity.class, new Intent().putExtra("webUrl", url).putExtra("jointAccount", false));
        // With jointAccount false, the address is loaded unchanged.
        assertEquals(url, Shadows.shadowOf(plain.mWebView).getLastLoadedUrl());

        WebActivity none = (WebActivity) open(WebActivity.class, new Intent());
        // With no webUrl the screen shows a dialog whose text is the error content string.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.enter_order_content_txt);
        assertEquals(none.getString(R.string.web_url_error_content), message.getText().toString());
    }

    @Test
    public void feedbackFormOpensByItsIntentAndSendsNothing() throws Exception {
        Session.login(Session.STAFF);
        Activity feedback = open(FeedBackActivity.class, new Intent());
        ((TextView) feedback.findViewById(R.id.feedback_editIntput)).setText("建议增加夜间模式");
        feedback.findViewById(R.id.feedback_btn_enter).performClick();
        Screens.idle();
        // Sending feedback must neither close the form nor start another screen.
        assertFalse(feedback.isFinishing());
        assertEquals(null, Screens.nextStarted(feedback));
    }
}
