package com.belvelio.staff.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.module.performanceReport.LandscapeH5Activity;
import com.belvelio.module.performanceReport.ReportActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The H5 reports opened from the home grid: pages the stand-in draws from its orders, filtered by company/store. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    static String loaded(Activity a, int content) {
        WebView w = web(a.findViewById(content));
        return w == null ? null : Shadows.shadowOf(w).getLastLoadedUrl();
    }

    static String fetch(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void bossOpensThePerformanceReportPicksAStoreAndTurnsItLandscape() throws Exception {
        Activity main = Grid.home(Session.BOSS);
        Intent intent = Grid.tap(main, "业绩报表");
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        Activity report = Screens.start(intent);
        assertTrue(Screens.waitFor(() -> loaded(report, R.id.content1) != null && loaded(report, R.id.content1).contains("companyid=1")));
        String url = loaded(report, R.id.content1);
        assertTrue(url, url.startsWith(Backend.get().baseUrl() + "rpt/decision/view/report?viewlet=m/perf_new_bar0.frm"));
        assertTrue(fetch(url).contains("静安旗舰店"));
        assertEquals(View.GONE, report.findViewById(R.id.content2).getVisibility());

        CheckBox store = report.findViewById(R.id.storeCheckBox);
        store.setChecked(true);
        PopupWindow pop = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, 1200);
        assertEquals(3, rv.getAdapter().getItemCount()); // "all stores" and the two stores
        rv.getChildAt(2).performClick();
        Screens.idle();
        assertEquals("徐汇滨江店", store.getText().toString());
        String storeUrl = loaded(report, R.id.content1);
        assertTrue(storeUrl, storeUrl.endsWith("&storeid=102"));
        String page = fetch(storeUrl);
        assertTrue(page.contains("徐汇滨江店") && !page.contains("静安旗舰店"));

        report.findViewById(R.id.land).performClick();
        Intent land = Screens.nextStarted(report);
        assertEquals(LandscapeH5Activity.class.getName(), land.getComponent().getClassName());
        assertTrue(land.getStringExtra("url").contains("perf_new_bar.frm&storeid=102"));
        Activity landscape = Screens.start(land);
        assertTrue(Screens.waitFor(() -> web(landscape.getWindow().getDecorView()) != null
                && Shadows.shadowOf(web(landscape.getWindow().getDecorView())).getLastLoadedUrl() != null));
        assertTrue(Shadows.shadowOf(web(landscape.getWindow().getDecorView())).getLastLoadedUrl().startsWith(Backend.get().baseUrl()));
    }
}
