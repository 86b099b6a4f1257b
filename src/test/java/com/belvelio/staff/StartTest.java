/*
 * Drives the launcher intent through SplashActivity and checks where the program goes next. On
 * first use, the splash opens the four welcome pages, and the start button on the last page leads
 * to LoginActivity. Once the first-use flag is set and nobody is signed in, the splash goes to
 * login after a delay. setUp clears the sign-in held in DataHelper and in the UserSp file before
 * every test, so neither route depends on a sign-in left behind by an earlier test class.
 */
package com.belvelio.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.belvelio.module.userinfo.login.LoginActivity;
import com.belvelio.module.userinfo.splash.SplashActivity;
import com.belvelio.module.userinfo.splash.WelcomeActivity;
import com.belvelio.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The program's start: first run through the welcome guide, later runs to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.get();
        // a new process with nobody signed in: an earlier test class signed in, in memory and in the user file
        com.belvelio.global.helper.DataHelper.INSTANCE.setLogin(null);
        com.belvelio.utils.UserSp.Companion.getInstance().clearUserSp();
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Same action and category the system launcher sends; setClass fills in the component that
     * Screens.start reads to find the activity class.
     */
    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
    }

    @Test
    public void firstRunShowsTheWelcomePagesThenLogin() throws Exception {
        // No first-use flag is set in this test, so the splash must take the first-run route;
        // Screens.start idles the looper once, which is enough for the splash to start the welcome
        // pages and finish.
        Activity splash = Screens.start(launcher());
        Intent next = Screens.nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash stays under the welcome pages", splash.isFinishing());

        Activity welcome = Screens.start(next);
        ViewPager pager = welcome.findViewById(R.id.viewpager_welcome);
        // Four pages, so index 3 is the last one; it is set without scrolling, and the idle lets
        // the pager attach and lay out that page.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        Screens.idle();
        View start = null;
        // The pager keeps neighbouring pages attached, and each page inflates btn_welcome_start,
        // so the loop keeps whichever copy is visible; only the last page is expected to show it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_welcome_start);
            if (button.getVisibility() == View.VISIBLE) start = button;
        }
        assertNotNull("the last page has the start button", start);
        start.performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void laterRunLoggedOutGoesToLogin() throws Exception {
        // Setting the first-use flag makes the splash skip the welcome pages, and since setUp
        // signed everybody out, its target is login.
        AppConfig.hasfirstUsedApp(app);
        Activity splash = Screens.start(launcher());
        // The splash starts its next screen from a delayed message, so one second of main-looper
        // time is run before the queue is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }
}
