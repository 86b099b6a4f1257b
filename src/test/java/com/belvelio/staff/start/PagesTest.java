/*
 * Starts the in-app web pages, image viewers and the WeChat callback the way the app starts them,
 * through a login link, IntentHelper or explicit intents. Each test checks the title, the URL a
 * web view loaded and its page content, the image pager position or counter, and that the expected
 * action closes the screen.
 */
package com.belvelio.staff.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belvelio.global.Constant.GlobalConstant;
import com.belvelio.global.module.ImageDetailActivity;
import com.belvelio.helper.IntentHelper;
import com.belvelio.module.homefragment.TodoTaskActivity;
import com.belvelio.module.userinfo.login.LoginActivity;
import com.belvelio.module.userinfo.splash.BannerActivity;
import com.belvelio.module.web.WebActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.wxapi.WXEntryActivity;
import com.belvelio.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The in-app web pages, the image viewers and the WeChat callback, started the way the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private Application app;

    @Before
    public void setUp() {
        // Backend.get() is called before any screen opens so the backend is ready for the requests
        // those screens make; its value is not kept.
        Backend.get();
        app = RuntimeEnvironment.getApplication();
        AppConfig.hasfirstUsedApp(app);
    }

    private ArrayList<String> images() {
        // Builds a new list on each call of three image URLs under files/seed on the backend.
        String base = Backend.get().baseUrl() + "files/seed/";
        return new ArrayList<>(Arrays.asList(base + "staff21.png", base + "staff22.png", base + "staff23.png"));
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() throws Exception {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.xtsfUseAgreement).performClick();
        Intent next = Screens.nextStarted(login);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        Activity web = Screens.start(next);
        // The login link opens a WebActivity whose title is the user_protocol string, and the page
        // it loads must carry that agreement text.
        assertEquals(web.getString(R.string.user_protocol), ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        String url = MainShellTest.lastUrl(web.findViewById(R.id.webView));
        assertTrue(MainShellTest.page(url).contains("用户协议"));
        web.findViewById(R.id.leftIcon).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void todoTaskScreenShowsThePageItIsGiven() throws Exception {
        // The given page names another host, yet the loaded URL must start with the backend's base
        // URL, so the screen loads a rewritten address.
        String url = "http://op.company.example/workflow-system/pages/h5_todolist/index.html";
        Activity todo = Screens.start(new Intent(app, TodoTaskActivity.class)
                .putExtra(GlobalConstant.Companion.getWEB_URL(), url).putExtra(GlobalConstant.Companion.getWEB_TITLE(), "待办任务"));
        assertEquals("待办任务", ((TextView) todo.findViewById(R.id.tvTitle)).getText().toString());
        String loaded = MainShellTest.lastUrl(todo.findViewById(R.id.webView));
        assertTrue(loaded, loaded.startsWith(Backend.get().baseUrl()));
        assertTrue(MainShellTest.page(loaded).contains("待办事项"));
        todo.onBackPressed();
        assertTrue(todo.isFinishing());
    }

    @Test
    public void imageDetailOpensAtTheChosenImageAndClosesOnTap() throws Exception {
        Activity host = Screens.start(new Intent(app, BannerActivity.class));
        // Index 1 asks the viewer to open on the second of the three images.
        IntentHelper.INSTANCE.toImageDetail(host, images(), 1);
        Intent next = Screens.nextStarted(host);
        assertEquals(ImageDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.start(next);
        ViewPager pager = detail.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Integer.MAX_VALUE, pager.getAdapter().getCount()); // several images page round
        // Tapping the layout of the page view closes the viewer.
        pager.getChildAt(0).findViewById(R.id.layout).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void browseImageCountsPagesAndClosesOnTap() throws Exception {
        // The activity is named by its class string; currentPage 1 is the second image, so the
        // counter reads 2/3, that is the index plus one over the list size.
        Activity browse = Screens.start(new Intent().setClassName(app, "com.belvelio.global.module.BrowseImageActivity")
                .putStringArrayListExtra("imgList", images()).putExtra("currentPage", 1));
        TextView counter = browse.findViewById(R.id.titleBar);
        assertEquals("2/3", counter.getText().toString());
        ViewPager pager = browse.findViewById(R.id.viewPager);
        // Jumping to index 2 without smooth scrolling, then idling, should move the counter to
        // 3/3.
        pager.setCurrentItem(2, false);
        Screens.idle();
        assertEquals("3/3", counter.getText().toString());
        pager.getChildAt(0).performClick();
        assertTrue(browse.isFinishing());
    }

    @Test
    public void weChatCallbackReportsCancelAndCloses() throws Exception {
        // Started with no extras, the callback reports a cancelled share in a toast and finishes.
        Activity entry = Screens.start(new Intent(app, WXEntryActivity.class));
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
