package com.belvelio.staff;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The program's start (README): launches SplashActivity by the launcher intent and follows the program,
 * writing a PNG of each screen to target/screens/ and printing each screen's class. With
 * START_LOGIN=PHONE:PASSWORD in the environment it signs in on the login screen as a user would, then
 * goes on; BACKEND names the backend to use (else the stand-in starts in-process). START_SPLASH names another
 * splash to launch by its intent: com.obtafen.activity.SplashActivity starts the older program's chain
 * (welcome pages, LoginPageActivity, BaseMainActivity).
 * Run by scripts/start.sh; not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private int shot;

    @Test
    public void start() throws Exception {
        if (System.getenv("BACKEND") != null) System.setProperty("belvelio.backend", System.getenv("BACKEND"));
        else Backend.get();
        Application app = RuntimeEnvironment.getApplication();
        // the user allows what the program asks for
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String splash = System.getenv("START_SPLASH");
        Intent launcher = splash != null && !splash.isEmpty() ? new Intent().setClassName(app, splash)
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "com.belvelio.module.userinfo.splash.SplashActivity");
        Activity current = show(launcher);
        for (int steps = 0; current != null && steps < 12; steps++) {
            Intent next = waitNext(current);
            if (next == null) next = act(current);
            if (next == null || next.getComponent() == null) break;
            current = show(next);
        }
    }

    private Activity show(Intent intent) throws Exception {
        Activity activity = Screens.start(intent);
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("screen: " + activity.getClass().getName() + " -> " + Screens.shoot(activity, name));
        return activity;
    }

    /** What the program does by itself: timers (the splash delay) and answers from the backend. */
    private static Intent waitNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Intent next = Screens.nextStarted(activity);
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    /** What a user does on screens that wait for one. */
    private Intent act(Activity activity) throws Exception {
        String screen = activity.getClass().getSimpleName();
        boolean older = activity.getClass().getName().startsWith("com.obtafen.");
        String login = System.getenv("START_LOGIN");
        if (screen.equals("WelcomeActivity")) {
            ViewPager pager = activity.findViewById(id(activity, older ? "aty_boot_viewpager" : "viewpager_welcome"));
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                Screens.idle();
                Screens.shoot(activity, String.format("%02d-%s-page%d", shot, screen, page + 1));
            }
            if (older) { // the older pages go on when the last one is swiped further
                long t = SystemClock.uptimeMillis();
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
            } else {
                findVisible(pager, id(activity, "btn_welcome_start")).performClick();
            }
        } else if ((screen.equals("LoginActivity") || screen.equals("LoginPageActivity")) && login != null && !login.isEmpty()) {
            String[] account = login.split(":", 2);
            type(activity.findViewById(id(activity, older ? "login_edit_phone" : "etPhoneNumber")), account[0]);
            type(activity.findViewById(id(activity, older ? "login_edit_pss" : "etPassword")), account[1]);
            if (!older) Views.agree(activity);
            activity.findViewById(id(activity, older ? "login_bt" : "loginBtn")).performClick();
        } else {
            return null;
        }
        return waitNext(activity);
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void type(View view, String text) {
        Views.firstEditText(view).setText(text);
    }

    private static View findVisible(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i).findViewById(id);
            if (child != null && child.getVisibility() == View.VISIBLE) return child;
        }
        return null;
    }
}
