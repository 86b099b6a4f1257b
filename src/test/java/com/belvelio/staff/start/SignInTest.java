/*
 * Walks the sign-in flows from the login screen: SMS code login, its input checks, the forced
 * first password, password retrieval and reset, the retrieve check against the signed-in phone,
 * and the token expiry that follows a login on another device. SMS codes come from the backend
 * through Backend.lastSmsCode, and next screens are read with Screens.nextStarted or waitStarted,
 * then opened with Screens.start. Tests that change a seeded password put it back, and each test
 * starts signed out.
 */
package com.belvelio.staff.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import android.content.pm.ResolveInfo;

import com.belvelio.global.util.GlobalUtil;
import com.belvelio.module.main.MainActivity;
import com.belvelio.module.userinfo.login.CodeLoginActivity;
import com.belvelio.module.userinfo.login.LoginActivity;
import com.belvelio.module.userinfo.setpassword.ResetPasswordActivity;
import com.belvelio.module.userinfo.setpassword.RetrievePasswordActivity;
import com.belvelio.module.userinfo.setpassword.SetPasswordActivity;
import com.belvelio.module.userinfo.splash.BannerActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.staff.Views;
import com.belvelio.utils.AppConfig;
import com.belvelio.utils.AppUtil;
import com.belvelio.utils.PwdUtil;
import com.belvelio.utils.UserSp;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** SMS login, forced first password, forgot/reset password and the banner screen, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.get();
        app = RuntimeEnvironment.getApplication();
        // Granting these permissions up front keeps runtime permission prompts from interrupting
        // the login screens.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppConfig.hasfirstUsedApp(app);
        AppUtil.exitLoginState(); // the login screens open signed out
    }

    static String cls(Intent intent) {
        // A null intent gives null, so an assertion shows which screen was expected; an intent
        // with no component would throw here, which waitStarted avoids.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static Intent waitStarted(Activity from) {
        // The one-element array lets the lambda store each intent it polls.
        Intent[] next = new Intent[1];
        // a screen, not an action-only intent (the token-expiry one a request of an earlier test's app may send)
        Screens.waitFor(() -> (next[0] = Screens.nextStarted(from)) != null && next[0].getComponent() != null);
        // If waitFor gives up, the last polled value is returned, possibly null or action-only.
        return next[0];
    }

    /** Types the phone, asks the stand-in for a code and types the code it sent; returns the code. */
    static String phoneAndCode(Activity screen, String phone) {
        Views.firstEditText(screen.findViewById(R.id.etPhoneNumber)).setText(phone);
        screen.findViewById(R.id.btnGetVerificationCode).performClick();
        String[] code = new String[1];
        assertTrue(Screens.waitFor(() -> (code[0] = Backend.get().lastSmsCode(phone)) != null));
        ((EditText) screen.findViewById(R.id.etVerificationCode)).setText(code[0]);
        return code[0];
    }

    /** Opens the SMS login from the login screen's link. */
    private Activity codeLogin() throws Exception {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        // The verificationCode link on the login screen leads to CodeLoginActivity.
        login.findViewById(R.id.verificationCode).performClick();
        Intent next = Screens.nextStarted(login);
        assertEquals(CodeLoginActivity.class.getName(), cls(next));
        return Screens.start(next);
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        Activity code = codeLogin();
        phoneAndCode(code, "13800000022");
        // Agreeing to the terms comes before the login tap in every login here.
        Views.agree(code);
        code.findViewById(R.id.loginBtn).performClick();
        assertEquals(MainActivity.class.getName(), cls(waitStarted(code)));
        assertTrue(UserSp.Companion.getInstance().isLogin());
    }

    @Test
    public void smsLoginChecksPhoneAndCode() throws Exception {
        Activity code = codeLogin();
        TextView error = code.findViewById(R.id.errorMsg);
        Views.agree(code);
        // A seven-digit number fails the format check before any code is looked at.
        Views.firstEditText(code.findViewById(R.id.etPhoneNumber)).setText("1380000");
        code.findViewById(R.id.loginBtn).performClick();
        assertEquals(code.getString(R.string.Please_enter_the_phone_number_in_the_correct_format), error.getText().toString());

        Views.firstEditText(code.findViewById(R.id.etPhoneNumber)).setText("13800000022");
        code.findViewById(R.id.loginBtn).performClick();
        // With a valid phone and an empty code, the screen asks for the code without sending a
        // request.
        assertEquals(code.getString(R.string.please_enter_verification_code), error.getText().toString());

        ((EditText) code.findViewById(R.id.etVerificationCode)).setText("000000");
        code.findViewById(R.id.loginBtn).performClick();
        // A wrong code goes to the backend, whose error text arrives later, hence the wait; no
        // screen may start.
        assertTrue(Screens.waitFor(() -> "验证码错误或已过期".equals(error.getText().toString())));
        assertNull(Screens.nextStarted(code));
    }

    @Test
    public void firstLoginWithoutPasswordMustSetOne() throws Exception {
        Activity code = codeLogin();
        // This phone is signed in by code but has no password yet, so login leads to
        // SetPasswordActivity instead of the main screen.
        phoneAndCode(code, "13800000024");
        Views.agree(code);
        code.findViewById(R.id.loginBtn).performClick();
        Intent next = waitStarted(code);
        assertEquals(SetPasswordActivity.class.getName(), cls(next));

        Activity set = Screens.start(next);
        set.onBackPressed();
        assertFalse("back is refused", set.isFinishing());
        EditText password = set.findViewById(R.id.etPassword);
        // "abc" has 3 characters and fails the 6–20 letters and digits rule; "first2024" has 9 and
        // passes.
        password.setText("abc");
        set.findViewById(R.id.btn).performClick();
        assertEquals(set.getString(R.string.the_password_consists_of_6_20_letters_and_numbers),
                ((TextView) set.findViewById(R.id.errorMsg)).getText().toString());
        password.setText("first2024");
        set.findViewById(R.id.btn).performClick();
        assertEquals(MainActivity.class.getName(), cls(waitStarted(set)));

        // Signing in with the new password proves the backend stored it.
        assertEquals(MainActivity.class.getName(), cls(Session.login("13800000024", "first2024")));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.retrievePassword).performClick();
        Intent next = Screens.nextStarted(login);
        assertEquals(RetrievePasswordActivity.class.getName(), cls(next));
        Activity retrieve = Screens.start(next);
        phoneAndCode(retrieve, "13800000023");
        retrieve.findViewById(R.id.resetPwdBtn).performClick();
        next = waitStarted(retrieve);
        assertEquals(ResetPasswordActivity.class.getName(), cls(next));

        Activity reset = Screens.start(next);
        ((EditText) reset.findViewById(R.id.etPassword)).setText("renew888");
        reset.findViewById(R.id.btn).performClick();
        // A reset ends on the login screen signed out, so the new password must be used to get
        // back in.
        assertEquals(LoginActivity.class.getName(), cls(waitStarted(reset)));
        assertFalse(UserSp.Companion.getInstance().isLogin());
        try {
            assertEquals(MainActivity.class.getName(), cls(Session.login("13800000023", "renew888")));
        } finally { // put the seeded password back for other tests
            // The reset screen is opened directly, and waitStarted waits for its request so the
            // next test finds the seeded password.
            Activity again = Screens.start(new Intent(app, ResetPasswordActivity.class));
            ((EditText) again.findViewById(R.id.etPassword)).setText("staff123");
            again.findViewById(R.id.btn).performClick();
            waitStarted(again);
        }
    }

    @Test
    public void retrieveRefusesAnotherPhoneThanTheSignedInOne() throws Exception {
        Session.login(Session.STAFF);
        Activity retrieve = Screens.start(new Intent(app, RetrievePasswordActivity.class));
        // The phone typed differs from the signed-in staff account's, so the code request is
        // refused locally and nothing starts.
        Views.firstEditText(retrieve.findViewById(R.id.etPhoneNumber)).setText("13800000022");
        retrieve.findViewById(R.id.btnGetVerificationCode).performClick();
        assertEquals("输入手机号与登录的账户不一致!", ((TextView) retrieve.findViewById(R.id.errorMsg)).getText().toString());
        assertNull(Screens.nextStarted(retrieve));
    }

    @Test
    public void loginElsewhereSendsThisDeviceBackToLogin() throws Exception {
        Intent mainIntent = Session.login(Session.STAFF);
        Activity main = Screens.start(mainIntent);
        // Clearing the started queue leaves only what the token check starts.
        Shadows.shadowOf(app).clearNextStartedActivities();
        // the same account signs in on another device: the stand-in issues a new user token
        String form = "loginName=" + Session.STAFF + "&password=" + PwdUtil.transformPassword("staff123") + "&version=2";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Backend.get().baseUrl() + "venus/xtsf/account/xtsflogin")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build()).execute()) {
            assertTrue(r.isSuccessful());
        }

        // The device's token is now out of date, so this check starts the intent with the
        // token.past.due.login action.
        GlobalUtil.INSTANCE.checkUserToken();
        Intent[] out = new Intent[1];
        assertTrue(Screens.waitFor(() -> (out[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null));
        assertEquals("token.past.due.login", out[0].getAction());
        // The action is resolved through the package manager to find the screen it opens, expected
        // to be LoginActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(out[0], 0);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);

        // Giving the intent an explicit class lets Screens.start open the resolved screen with the
        // action's extras.
        Screens.start(new Intent(out[0]).setClassName(app, target.activityInfo.name));
        assertTrue("CLOSE_MAIN closes the main screen", main.isFinishing());
        assertFalse("CLEAR_DATA signs out", UserSp.Companion.getInstance().isLogin());
    }

    @Test
    public void bannerScreenOpensByItsIntent() throws Exception {
        // The banner screen stays open after it starts.
        Activity banner = Screens.start(new Intent(app, BannerActivity.class));
        assertFalse(banner.isFinishing());
    }
}
