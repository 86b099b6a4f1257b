/*
 * Drives the signed-in main screen for staff, manager and boss accounts and checks what it shows
 * against answers fetched straight from the backend. Each test signs in through Session, opens
 * MainActivity with Screens.start, then waits for the home fragment to load before comparing
 * texts, list counts, loaded web URLs and the screens the taps start. The fragment list is read by
 * index: index 2 is the home tab, 3 the market, 4 manage, 0 message and 1 show. Several tests also
 * save screenshots with Screens.shoot after giving the main looper time to lay out lists.
 */
package com.belvelio.staff.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.net.BackendInterceptor;
import com.belvelio.module.homefragment.ManagerHomeFragment;
import com.belvelio.module.homefragment.StaffHomeFragment;
import com.belvelio.module.main.MainActivity;
import com.belvelio.module.market.MarketFragment;
import com.belvelio.module.web.WebActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.global.util.StringUtil;
import com.belvelio.utils.UserSp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The main screen after sign-in: its tabs and bottom bar, staff and manager home, the market tab and the Home key. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** What the stand-in answers on a path (the figures a screen should show). */
    static JsonObject backend(String path) throws Exception {
        // A fresh OkHttpClient has no interceptors, so the expected figures come from the backend
        // as it answers, independent of the app's own client; try-with-resources closes the
        // response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Backend.get().baseUrl() + path).build()).execute()) {
            // Fails if the body is not a JSON object; callers then pick the "data" member out of
            // it.
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Returns the raw body of any URL, so a test can check that the page a web view loaded carries
     * an expected label.
     */
    static String page(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * Casts the view, so anything but a WebView throws; the Robolectric shadow reports the last
     * URL passed to loadUrl, or null if none was loaded.
     */
    static String lastUrl(View webView) {
        return Shadows.shadowOf((WebView) webView).getLastLoadedUrl();
    }

    /** Lets every request in flight answer. */
    static void settle() throws InterruptedException {
        // There is no condition to wait on, so this runs Screens.idle about every 20 ms for a
        // fixed 1.5 s, roughly 75 passes, sleeping between passes so background requests can
        // finish.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            Screens.idle();
            Thread.sleep(20);
        }
    }

    /**
     * The cast fails if the intent Session.login returns starts anything other than MainActivity.
     */
    static MainActivity signedIn(String phone) throws Exception {
        return (MainActivity) Screens.start(Session.login(phone));
    }

    /**
     * requireView throws if the fragment has no view yet, so callers wait for the fragment to load
     * first.
     */
    static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Gives 0 while no adapter is set, so waitFor conditions can poll before the data arrives
     * instead of throwing.
     */
    static int count(Fragment f, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) f.requireView().findViewById(id)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /**
     * The fixed 360×720 dp size and native graphics keep the screenshot saved below the same from
     * run to run.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp")
    public void staffHomeShowsTodayAndMonthFiguresAndOrders() throws Exception {
        MainActivity main = signedIn(Session.STAFF);
        StaffHomeFragment home = (StaffHomeFragment) main.getFragments().get(2);
        assertTrue(Screens.waitFor(() -> home.getHomeData() != null && count(home, R.id.recyclerMyOrder) > 0
                && count(home, R.id.recyclerViewAllOfficeApplication) > 0));
        // The expected figures come from the same selectIndex endpoint the home screen reads, here
        // for userId 21.
        JsonObject data = backend("venus/xtsf/account/selectIndex?userId=21").getAsJsonObject("data");
        assertEquals("Tony陈", text(home, R.id.staffName));
        // The screen opens on today's figures, the dt fields; after the month button below it
        // shows the by fields.
        assertEquals(data.get("dtTotalComm").getAsString(), text(home, R.id.tvIncomeValue));
        assertEquals(data.get("dtCashPerf").getAsString(), text(home, R.id.cashPerformanceValue));
        // Each entry of the rights array becomes one cell of the application grid.
        assertEquals(data.getAsJsonArray("rights").size(), count(home, R.id.recyclerViewAllOfficeApplication));

        // Switching to this month changes the heading and swaps the income and service values over
        // to the by fields.
        home.requireView().findViewById(R.id.rbThisMonth).performClick();
        assertEquals(main.getString(R.string.month_revenue), text(home, R.id.revenueHeading));
        assertEquals(data.get("byTotalComm").getAsString(), text(home, R.id.tvIncomeValue));
        assertEquals(data.get("byServerPerf").getAsString(), text(home, R.id.servicePerformanceValue));

        int orders = backend("venus/xtsf/order/selectOrderList?labelStatus=0&index=1&staffId=21").getAsJsonArray("data").size();
        // The home list caps orders at two: with 5 orders from the server it shows 2 rows, with 1
        // it shows 1.
        assertEquals(Math.min(2, orders), count(home, R.id.recyclerMyOrder));
        // The manager test expects "2" for the same key, so this value tells the two roles apart.
        assertEquals("staff may not rate stores", "1", UserSp.Companion.getInstance().getUserInfoValue("storeAppraisalAuthority"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // lay out before drawing
        Screens.shoot(main, "start-staff-home");

        RecyclerView apps = home.requireView().findViewById(R.id.recyclerViewAllOfficeApplication);
        // findViewHolderForAdapterPosition needs the layout done by the idle above; the test
        // expects position 1 to be the web application titled 积分商城.
        apps.findViewHolderForAdapterPosition(1).itemView.performClick(); // a web application of the grid
        Intent web = Screens.nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("积分商城", web.getStringExtra("title"));
        RecyclerView orderList = home.requireView().findViewById(R.id.recyclerMyOrder);
        orderList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only the class name's ending is matched, so the order detail screen is found whatever
        // package it sits in.
        assertTrue(Screens.nextStarted(main).getComponent().getClassName().endsWith(".OrderDetailActivity"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void managerHomeShowsPerformanceReportAndTodos() throws Exception {
        MainActivity main = signedIn(Session.MANAGER);
        ManagerHomeFragment home = (ManagerHomeFragment) main.getFragments().get(2);
        // The performance figure is shown with a ¥ sign and thousands commas from
        // StringUtil.addComma, so the expected text is built the same way.
        JsonObject data = backend("venus/xtsf/account/selectIndex?userId=11").getAsJsonObject("data");
        String cash = "¥" + StringUtil.addComma(data.get("byCashPerf").getAsString());
        assertTrue(Screens.waitFor(() -> cash.equals(text(home, R.id.performanceValue)) && count(home, R.id.recyclerViewWaitToDo) > 0));
        assertEquals("a manager may rate stores", "2", UserSp.Companion.getInstance().getUserInfoValue("storeAppraisalAuthority"));
        View web = home.requireView().findViewById(R.id.webView);
        // The web view loads cashPerfUrl only after BackendInterceptor.redirect rewrites it, so
        // the expected URL goes through the same call.
        assertEquals(BackendInterceptor.redirect(data.get("cashPerfUrl").getAsString()), lastUrl(web));

        // The service button swaps both the figure and the report page to the server performance
        // fields.
        home.requireView().findViewById(R.id.service).performClick();
        assertEquals("¥" + StringUtil.addComma(data.get("byServerPerf").getAsString()), text(home, R.id.performanceValue));
        assertEquals(BackendInterceptor.redirect(data.get("serverPerfUrl").getAsString()), lastUrl(web));
        assertTrue(page(lastUrl(web)).contains("服务业绩"));

        RecyclerView todos = home.requireView().findViewById(R.id.recyclerViewWaitToDo);
        assertFalse(((TextView) todos.getChildAt(0).findViewById(R.id.title)).getText().toString().isEmpty());
        todos.getChildAt(0).performClick();
        Intent todo = Screens.nextStarted(main);
        assertEquals(WebActivity.class.getName(), todo.getComponent().getClassName());
        Activity todoPage = Screens.start(todo);
        assertTrue(page(lastUrl(todoPage.findViewById(R.id.webView))).contains("待办事项"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Screens.shoot(main, "start-manager-home");
    }

    @Test
    public void bottomBarSwitchesTabsAndMarketHidesIt() throws Exception {
        // The boss account gets five fragments, one per tab of the bottom bar.
        MainActivity main = signedIn(Session.BOSS);
        assertEquals(5, main.getFragments().size());
        main.findViewById(R.id.rbMarket).performClick();
        Screens.idle();
        MarketFragment market = (MarketFragment) main.getFragments().get(3);
        assertTrue(market.isAdded() && !market.isHidden());
        // While the market tab shows, the bottom bar is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.bottomLayout).getVisibility());
        String url = lastUrl(market.requireView().findViewById(R.id.webView));
        assertTrue(url, url.startsWith(Backend.get().baseUrl() + "app/index.php"));
        assertTrue(page(url).contains("积分商城"));

        main.onBackPressed(); // no page history: back to the home tab
        assertTrue(((RadioButton) main.findViewById(R.id.rbHome)).isChecked());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomLayout).getVisibility());
        // Each pair is a bottom bar button and the fragment index it should reveal; home, at index
        // 2, must be hidden every time.
        for (int[] tab : new int[][]{{R.id.rbManage, 4}, {R.id.rbMessage, 0}, {R.id.rbShow, 1}}) {
            main.findViewById(tab[0]).performClick();
            Screens.idle();
            Fragment shown = main.getFragments().get(tab[1]);
            assertTrue(shown.isAdded() && !shown.isHidden() && main.getFragments().get(2).isHidden());
        }
    }

    @Test
    public void backOnTheHomeTabGoesToTheLauncher() throws Exception {
        // With the home tab showing, back sends the user to the launcher instead of closing the
        // screen.
        MainActivity main = signedIn(Session.STAFF); // the market tab never opened
        main.onBackPressed();
        Intent home = Screens.nextStarted(main);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void homeKeyRefreshesStaffHomeOnReturn() throws Exception {
        Intent intent = Session.login(Session.STAFF);
        // An ActivityController is built by hand so the test can drive pause, stop, restart, start
        // and resume itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        StaffHomeFragment home = (StaffHomeFragment) controller.get().getFragments().get(2);
        assertTrue(Screens.waitFor(() -> home.getHomeData() != null));
        settle();
        ((TextView) home.requireView().findViewById(R.id.tvIncomeValue)).setText("");
        // A lifecycle round trip alone must not reload, so the blank text should survive it.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("no reload without the Home key", "", text(home, R.id.tvIncomeValue));

        Application app = RuntimeEnvironment.getApplication();
        // The home key is reported as a close-system-dialogs broadcast with reason "homekey";
        // idling delivers it before the screen returns.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        Screens.idle();
        controller.pause().stop().restart().start().resume();
        // After that broadcast the same round trip reloads, so the figure reappears.
        assertTrue("home figures reloaded", Screens.waitFor(() -> !text(home, R.id.tvIncomeValue).isEmpty()));
    }

    @Test
    public void firstUseGuideWalksThroughHomeAndBottomBar() throws Exception {
        MainActivity main = signedIn(Session.STAFF);
        StaffHomeFragment home = (StaffHomeFragment) main.getFragments().get(2);
        assertTrue(Screens.waitFor(() -> home.getHomeData() != null));
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The guide shows these three tips in this order, one mask at a time.
        String[] tips = {"点击提成金额\n可查询提成详情", "发布、管理个人作品", main.getString(R.string.start_guide_tip)};
        for (String tip : tips) {
            // Each second of idle time lets the guide add its next mask, which is taken as the
            // decor view's last child.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View mask = decor.getChildAt(decor.getChildCount() - 1);
            TextView shown = mask.findViewById(R.id.tip);
            // findViewById gives null when the last child is not a guide mask, which this message
            // reports.
            assertNotNull("guide showing: " + tip, shown);
            assertEquals(tip, shown.getText().toString());
            long t = android.os.SystemClock.uptimeMillis();
            // A single ACTION_UP at (1, 1) is what moves the guide past the current tip.
            mask.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        }
    }
}
