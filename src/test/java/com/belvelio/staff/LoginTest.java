/*
 * Runs password login in Robolectric through the real login screen against the in-process backend
 * started by Backend.get(). The login helper fills the phone and password fields, agrees, and
 * clicks login. The first test expects the seeded staff account to open MainActivity, store the
 * login, and make a later launcher start of the splash go straight to main. The second test
 * expects a wrong password to put the server's message into errorMsg and start no screen.
 */
package com.belvelio.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belvelio.module.main.MainActivity;
import com.belvelio.module.userinfo.login.LoginActivity;
import com.belvelio.module.userinfo.splash.SplashActivity;
import com.belvelio.utils.AppConfig;
import com.belvelio.utils.UserSp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Password login through LoginActivity and LoginPresenter against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Application app;

    @Before
    public void setUp() {
        // This runs first because it points the app at the running backend through a system
        // property before any screen makes a request.
        Backend.get();
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppConfig.hasfirstUsedApp(app);
    }

    private Activity login(String phone, String password) throws Exception {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        // The phone input is the first EditText inside the etPhoneNumber view, not that view
        // itself.
        EditText phoneField = Views.firstEditText(login.findViewById(R.id.etPhoneNumber));
        phoneField.setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        Views.agree(login);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    @Test
    public void seededStaffSignsInAndTheNextStartOpensMain() throws Exception {
        // These are the credentials of a staff account present in the backend's seed data.
        Activity login = login("13800000021", "staff123");
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the started intent back out, since a lambda
        // can only capture effectively final locals.
        assertTrue(Screens.waitFor(() -> (next[0] = Screens.nextStarted(login)) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(UserSp.Companion.getInstance().isLogin());

        Activity splash = Screens.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class));
        // Idling the main looper for one second lets the splash screen run its queued work before
        // the next started activity is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Activity login = login("13800000021", "wrong999");
        TextView error = login.findViewById(R.id.errorMsg);
        // The error text arrives asynchronously, so the test waits until errorMsg is non-empty
        // before comparing it.
        assertTrue(Screens.waitFor(() -> error.getText().length() > 0));
        // The message is compared verbatim, so any change in the backend's wording breaks this
        // test.
        assertEquals("手机号或密码错误", error.getText().toString());
        assertNull(Screens.nextStarted(login));
    }
}
