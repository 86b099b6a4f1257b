package com.belvelio.staff;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.belvelio.module.userinfo.login.LoginActivity;
import com.belvelio.utils.AppConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Signs a seeded user in through the program's own login screen, as the program does before any screen. */
public final class Session {
    public static final String STAFF = "13800000021";
    public static final String MANAGER = "13800000011";
    public static final String BOSS = "13800000003";

    private Session() {
    }

    /** Logs in with the seeded password of the given phone; returns the intent of the screen that login opens. */
    public static Intent login(String phone) throws Exception {
        String password = phone.equals(BOSS) ? "boss1234" : phone.equals(MANAGER) ? "manager1" : "staff123";
        return login(phone, password);
    }

    public static Intent login(String phone, String password) throws Exception {
        Backend.get();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS);
        AppConfig.hasfirstUsedApp(app);
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Views.firstEditText(login.findViewById(R.id.etPhoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        Views.agree(login);
        login.findViewById(R.id.loginBtn).performClick();
        Intent[] next = new Intent[1];
        // an earlier test's request that answers late, its token replaced since, asks for a new login: not this login's screen
        if (!Screens.waitFor(() -> (next[0] = Screens.nextStarted(login)) != null && !"token.past.due.login".equals(next[0].getAction()))) {
            throw new AssertionError("login of " + phone + " opened no screen");
        }
        return next[0];
    }
}
