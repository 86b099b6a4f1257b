/*
 * Walks the older start chain under Robolectric against a backend whose JSON state is reached
 * through Backend.get(). The tests read that state and at times edit it: splash routing, the
 * welcome pager, login success and errors, registration with an SMS code followed by joining a
 * store, password reset, and the main shell's tabs, badge and version prompt. Before each test,
 * setUp grants the location, storage and phone-state permissions and signs HayApp out. A test that
 * changes a backend value (a password hash, the app version) puts it back in a finally block.
 */
package com.belvelio.staff.legacy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.discover.DiscoverFragment;
import com.belvelio.home.StoreManageFragment;
import com.belvelio.me.MeFragment;
import com.belvelio.message.MsgFragment;
import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtafen.R;
import com.obtafen.activity.SplashActivity;
import com.obtafen.activity.WelcomeActivity;
import com.obtafen.activity.login.ForgetPassActivity;
import com.obtafen.activity.login.ForgetPassConfirmActivity;
import com.obtafen.activity.login.ForgetPassSetPassActivity;
import com.obtafen.activity.login.LoginPageActivity;
import com.obtafen.activity.login.RegisterPageActivity;
import com.obtafen.activity.login.RegisterPagePswdActivity;
import com.obtafen.activity.mine.ApplyJoinStoreActivity;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.weight.LineView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older chain: splash, intro pages, login, register and forgot password, into the older main shell. */
@RunWith(RobolectricTestRunner.class)
public class LegacyStartTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.get();
        app = RuntimeEnvironment.getApplication();
        // Granted up front so screens that check these permissions find them already granted
        // during the tests.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Each test starts with nobody signed in; the splash test depends on this, because its
        // second start must lead to login.
        HayApp.getInstance().exitLoginState();
    }

    /**
     * Returns null for a null Intent, so a check that nothing was started (as at 680) still works.
     */
    static String cls(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The one-slot array lets the lambda store the Intent it found. The result of waitFor is
     * ignored, so null comes back if nothing started before the wait ended.
     */
    static Intent waitStarted(Activity from) {
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.nextStarted(from)) != null);
        return next[0];
    }

    /** The stand-in's record of a staff member. */
    static JsonObject staff(String phone) {
        // Searches the staff array by phone and returns the JsonObject from the backend state
        // itself. Tests rely on this: they read updates the backend makes later (713, 729) and
        // write values back (768). A missing phone fails the test with an AssertionError.
        for (JsonElement e : Backend.get().state().getAsJsonArray("staff")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(phone);
    }

    static boolean waitToast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in on the older login screen; returns it. */
    public static Activity login(Application app, String phone, String password) throws Exception {
        Activity login = Screens.start(new Intent(app, LoginPageActivity.class));
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_edit_pss)).setText(password);
        // The click only sends the request, and the result arrives asynchronously, so callers wait
        // for the next start or a toast.
        login.findViewById(R.id.login_bt).performClick();
        return login;
    }

    @Test
    public void splashOpensWelcomeOnceThenLoginOrMain() throws Exception {
        Intent splash = new Intent(app, SplashActivity.class);
        // The first splash start leads to the welcome pages and the second leads to login, so the
        // welcome pages are shown once.
        assertEquals(WelcomeActivity.class.getName(), cls(Screens.nextStarted(Screens.start(splash))));
        assertEquals(LoginPageActivity.class.getName(), cls(Screens.nextStarted(Screens.start(splash))));
        Session.login(Session.MANAGER); // the program's sign-in fills the older user file
        // After the newer sign-in fills the older user file, splash goes straight to the main
        // shell.
        assertEquals(BaseMainActivity.class.getName(), cls(Screens.nextStarted(Screens.start(splash))));
    }

    @Test
    public void welcomeLeavesFromTheLastPage() throws Exception {
        Activity welcome = Screens.start(new Intent(app, WelcomeActivity.class));
        ViewPager pager = welcome.findViewById(R.id.aty_boot_viewpager);
        // The welcome pager has three pages; from the last one, a drag from x 300 to x 100
        // (leftward, past the end) leaves for login.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertEquals(LoginPageActivity.class.getName(), cls(Screens.nextStarted(welcome)));
    }

    @Test
    public void loginOpensTheMainShellWithTheUserFileAndToken() throws Exception {
        // Session.MANAGER is used here as the phone number.
        Activity login = login(app, Session.MANAGER, "manager1");
        Intent next = waitStarted(login);
        assertEquals(BaseMainActivity.class.getName(), cls(next));
        // The default of true makes this assertion fail if the "login" extra is missing, not only
        // if it is true.
        assertFalse(next.getBooleanExtra("login", true));
        HayApp hay = HayApp.getInstance();
        JsonObject manager = staff(Session.MANAGER);
        // The token is the staff id, an underscore, then the backend's token: staff 11 with token
        // abc gives 11_abc.
        assertEquals("11_" + manager.get("token").getAsString(), hay.getToken());
        assertEquals("11", hay.mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        assertEquals("40", hay.mUserInfo.getUserInfoValue(UserAttrName.roleId));
        assertEquals("manager1", hay.mUserInfo.getUserInfoValue(UserAttrName.password));
        assertTrue(hay.mUserInfo.isLogined());
    }

    @Test
    public void loginShowsTheCodesMessages() throws Exception {
        Activity login = login(app, "", "x");
        // An empty phone is rejected locally, so the toast is there as soon as the click returns.
        assertEquals(login.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
        login = login(app, Session.MANAGER, "wrong");
        // The wrong-password message comes back from the backend, so it is waited for; no screen
        // is started and no login is recorded.
        assertTrue(waitToast("手机号或密码错误"));
        assertNull(Screens.nextStarted(login));
        assertFalse(HayApp.getInstance().mUserInfo.isLogined());
    }

    @Test
    public void registerGivesAnEnteredPhoneItsPasswordThenJoinsAStore() throws Exception {
        String phone = "13800000024"; // entered by the company, no password yet
        JsonObject staff = staff(phone);
        LoginPageActivity login = (LoginPageActivity) Screens.start(new Intent(app, LoginPageActivity.class));
        Menu menu = login.app_header.mToolBar.getMenu(); // the title bar's register item
        // The toolbar menu's first item is register.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Activity first = Screens.start(Screens.nextStarted(login));
        ((EditText) first.findViewById(R.id.register_edit_phone)).setText(phone);
        first.findViewById(R.id.send_verify_code).performClick();
        String[] code = new String[1];
        // The code is read from the backend's record of the last SMS sent to that phone.
        assertTrue(Screens.waitFor(() -> (code[0] = Backend.get().lastSmsCode(phone)) != null));
        ((EditText) first.findViewById(R.id.edit_verify_code)).setText(code[0]);
        first.findViewById(R.id.next_set_bt).performClick();
        Intent next = waitStarted(first);
        assertEquals(RegisterPagePswdActivity.class.getName(), cls(next));

        Activity second = Screens.start(next);
        ((EditText) second.findViewById(R.id.register_name_edit)).setText("周一");
        ((EditText) second.findViewById(R.id.register_status_edit)).setText("110101199003077777");
        ((EditText) second.findViewById(R.id.register_pswd_edit)).setText("join2024");
        ((EditText) second.findViewById(R.id.register_again_pswd_edit)).setText("join2025");
        second.findViewById(R.id.register_btn).performClick();
        // The mismatch is found locally, so the toast is read at once with no wait.
        assertEquals(second.getString(R.string.two_pswd_nosame), ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.register_again_pswd_edit)).setText("join2024");
        second.findViewById(R.id.register_btn).performClick();
        next = waitStarted(second);
        assertEquals(ApplyJoinStoreActivity.class.getName(), cls(next));
        // The password is passed on to the store application in the "pswdText" extra.
        assertEquals("join2024", next.getStringExtra("pswdText"));
        // The register call has already updated the backend's staff record, which the test sees
        // because staff holds that live object.
        assertEquals("周一", staff.get("name").getAsString());
        assertFalse(staff.get("pwHash").getAsString().isEmpty());

        // nobody is signed in yet: the application names the registered staff, then the main shell signs them in
        Activity apply = Screens.start(next);
        RecyclerView stores = apply.findViewById(R.id.swipe_target);
        // Two stores are listed; Screens.settle then lets the list lay out so getChildAt(0) has a
        // view.
        assertTrue(Screens.waitFor(() -> stores.getAdapter().getItemCount() == 2));
        Screens.settle();
        stores.getChildAt(0).findViewById(R.id.apply_store_ui_layout_item_store_btn).performClick(); // 静安旗舰店
        assertTrue(waitToast(apply.getString(R.string.mine_apply_joined_store_succeed)));
        JsonObject move = null;
        // If staff 24 has several moves, the loop keeps the last one; if there are none, move
        // stays null and the next line fails.
        for (JsonElement e : Backend.get().state().getAsJsonArray("staffMoves")) if (e.getAsJsonObject().get("staffId").getAsInt() == 24) move = e.getAsJsonObject();
        assertEquals(101, move.get("storeId").getAsInt());
        next = Screens.nextStarted(apply);
        assertEquals(BaseMainActivity.class.getName(), cls(next));
        Screens.start(next);
        // A token exists on the staff record only once the main shell has signed in the new staff
        // member, whose HayApp token is 24 followed by an underscore and that token.
        assertTrue(Screens.waitFor(() -> staff.has("token") && ("24_" + staff.get("token").getAsString()).equals(HayApp.getInstance().getToken())));
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheSmsCode() throws Exception {
        JsonObject manager = staff(Session.MANAGER);
        // The seeded hash is kept so the finally block can restore it, since other tests sign in
        // with manager1.
        String seeded = manager.get("pwHash").getAsString();
        try {
            Activity login = Screens.start(new Intent(app, LoginPageActivity.class));
            login.findViewById(R.id.forget_password).performClick();
            Intent next = Screens.nextStarted(login);
            assertEquals(ForgetPassActivity.class.getName(), cls(next));
            Activity phone = Screens.start(next);
            ((LineView) phone.findViewById(R.id.login_phone_line)).centerEditText.setText(Session.MANAGER);
            phone.findViewById(R.id.forget_phone_next_btn).performClick();
            next = Screens.nextStarted(phone);
            assertEquals(ForgetPassConfirmActivity.class.getName(), cls(next));

            Activity confirm = Screens.start(next); // asks the stand-in for a code at once
            String[] code = new String[1];
            assertTrue(Screens.waitFor(() -> (code[0] = Backend.get().lastSmsCode(Session.MANAGER)) != null));
            // The top text shows the phone number in masked form.
            assertTrue(((TextView) confirm.findViewById(R.id.top_text)).getText().toString().contains("138****0011"));
            ((LineView) confirm.findViewById(R.id.get_verify_code_line)).centerGetVerifyEdit.setText(code[0]);
            confirm.findViewById(R.id.forget_code_next_btn).performClick();
            next = waitStarted(confirm);
            assertEquals(ForgetPassSetPassActivity.class.getName(), cls(next));

            Activity set = Screens.start(next);
            ((LineView) set.findViewById(R.id.new_pass_line)).centerEditText.setText("fresh777");
            ((LineView) set.findViewById(R.id.new_pass_line_again)).centerEditText.setText("fresh778");
            set.findViewById(R.id.enter_btn).performClick();
            // Passwords that differ are caught locally with a toast, and no request is sent.
            assertEquals(set.getString(R.string.two_new_password_differ), ShadowToast.getTextOfLatestToast());
            ((LineView) set.findViewById(R.id.new_pass_line_again)).centerEditText.setText("fresh777");
            set.findViewById(R.id.enter_btn).performClick();
            assertTrue(waitToast(set.getString(R.string.password_reset_done)));
            // After the reset the screen finishes, and the new password signs in at 766.
            assertTrue(set.isFinishing());

            assertEquals(BaseMainActivity.class.getName(), cls(waitStarted(login(app, Session.MANAGER, "fresh777"))));
        } finally {
            manager.addProperty("pwHash", seeded);
        }
    }

    @Test
    public void mainShellShowsHomeByRoleSwitchesTabsAndOffersANewerVersion() throws Exception {
        JsonObject version = Backend.get().state().getAsJsonObject("version");
        String seeded = version.get("appVersion").getAsString();
        // A version higher than the app's own makes the main shell offer an update; the original
        // value is restored in finally.
        version.addProperty("appVersion", "9.9.9");
        try {
            // Signing in first leaves a saved account that the main shell can use on its own.
            waitStarted(login(app, Session.MANAGER, "manager1"));
            String token = HayApp.getInstance().getToken();
            // started without "login": it signs in again with the saved account, and checks the version
            BaseMainActivity main = (BaseMainActivity) Screens.start(new Intent(app, BaseMainActivity.class));
            // A changed token shows that the shell signed in again.
            assertTrue(Screens.waitFor(() -> !token.equals(HayApp.getInstance().getToken())));
            assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            FragmentManager fm = main.getSupportFragmentManager();
            // Fragments are found by the tag Class.toString(); a manager's home tab is
            // StoreManageFragment.
            assertTrue(fm.findFragmentByTag(StoreManageFragment.class.toString()).isVisible());

            // An empty ChatMessageAttr posted on the event bus raises the unread badge to 1.
            EventBusUtil.getDefault().post(new ChatMessageAttr());
            TextView badge = main.findViewById(R.id.tv_message_tips);
            assertTrue(Screens.waitFor(() -> "1".equals(badge.getText().toString()) && badge.isShown()));
            main.findViewById(R.id.tab_item_message).performClick();
            Screens.idle();
            assertTrue(fm.findFragmentByTag(MsgFragment.class.toString()).isVisible());
            assertFalse(fm.findFragmentByTag(StoreManageFragment.class.toString()).isVisible());
            // Opening the message tab hides the badge.
            assertFalse(badge.isShown());
            main.findViewById(R.id.tab_item_finder).performClick();
            Screens.idle();
            assertTrue(fm.findFragmentByTag(DiscoverFragment.class.toString()).isVisible());
            main.findViewById(R.id.tab_item_mine).performClick();
            Screens.idle();
            assertTrue(fm.findFragmentByTag(MeFragment.class.toString()).isVisible());
            main.findViewById(R.id.tab_item_home).performClick();
            Screens.idle();
            assertTrue(fm.findFragmentByTag(StoreManageFragment.class.toString()).isVisible());
        } finally {
            version.addProperty("appVersion", seeded);
        }
    }
}
