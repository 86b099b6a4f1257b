/*
 * Checks how the cash book and the reports narrow by company and store, and how a report with two
 * pages shows both. The boss narrows the cash book through a company tree popup and a report
 * through a searchable store popup. A manager's views are fixed to his own store, with those
 * filters disabled. Reports are checked through the URL each page loaded, read with
 * ReportTest.loaded, whose query ends with the company and store ids.
 */
package com.belvelio.staff.tools;

import static com.belvelio.staff.tools.RatingStoreTest.laidOut;
import static com.belvelio.staff.tools.RatingStoreTest.latestPopup;
import static com.belvelio.staff.tools.ReportTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.net.BackendInterceptor;
import com.belvelio.module.journal.JournalActivity;
import com.belvelio.module.performanceReport.LandscapeH5Activity;
import com.belvelio.module.performanceReport.ReportActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The company/store filters of the cash book and the reports, and the two-page reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Starts the cash book for whoever is logged in and returns it once the first load has
     * replaced the order-count placeholder.
     */
    static JournalActivity journal() throws Exception {
        JournalActivity journal = (JournalActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), JournalActivity.class));
        assertTrue(Screens.waitFor(() -> !text(journal, R.id.kdtjsValue).equals(journal.getString(R.string.price_placeholder))));
        return journal;
    }

    @Test
    public void theCompanyPopNarrowsTheBossesCashBookToOneStore() throws Exception {
        Session.login(Session.BOSS);
        JournalActivity journal = journal();
        ((CheckBox) journal.findViewById(R.id.checkbox2)).setChecked(true);
        journal.datePickPop.getContentView().findViewById(R.id.rb_today).performClick();
        journal.datePickPop.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitFor(() -> text(journal, R.id.kdtjsValue).startsWith("3")));

        ((CheckBox) journal.findViewById(R.id.checkbox1)).setChecked(true);
        // Checking the company box opens the tree, in which the company row must be opened before
        // its stores appear.
        RecyclerView tree = laidOut(latestPopup().getContentView().findViewById(R.id.mRecyclerView));
        tree.getChildAt(0).performClick(); // the company opens to its stores
        // With the company open, row 0 is the company and row 2 the second store; laidOut is
        // called again to bind the rows that were added.
        laidOut(tree).getChildAt(2).performClick(); // 徐汇滨江店
        assertEquals("徐汇滨江店", text(journal, R.id.checkbox1));
        // Only one paid order is left for that store.
        assertTrue(Screens.waitFor(() -> text(journal, R.id.kdtjsValue).startsWith("1")));
        assertEquals("398.00", text(journal, R.id.yhkhjValue)); // order 5007, bank card
        // That store's only order was paid by card, so the WeChat total is zero.
        assertEquals("0.00", text(journal, R.id.wxhjValue));
    }

    @Test
    public void aManagersCashBookAndReportsAreFixedToHisStore() throws Exception {
        Session.login(Session.MANAGER);
        JournalActivity journal = journal();
        assertEquals("静安旗舰店", text(journal, R.id.checkbox1));
        // The manager's store box is disabled, so the store cannot be changed.
        assertFalse(journal.findViewById(R.id.checkbox1).isEnabled());

        // An empty BASE_URL2 gives the report a single page.
        Activity report = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.TITLE, "业绩报表").putExtra(ReportActivity.BASE_URL1, "http://op.brand.example/rpt/decision/view/report?viewlet=m/perf_new_bar0.frm")
                .putExtra(ReportActivity.BASE_URL2, ""));
        assertTrue(Screens.waitFor(() -> loaded(report, R.id.content1) != null));
        // For the manager, an empty companyid and storeid 101 are appended to the base URL.
        assertTrue(loaded(report, R.id.content1).endsWith("&companyid=&storeid=101"));
        assertFalse(report.findViewById(R.id.storeCheckBox).isEnabled());
        assertEquals("静安旗舰店", text(report, R.id.storeCheckBox));
    }

    @Test
    public void aTwoPageReportShowsBothAndTurnsTheSecondLandscape() throws Exception {
        Activity main = Grid.home(Session.BOSS);
        Activity report = Screens.start(Grid.tap(main, "到店客户分析"));
        // The second page is waited for; the first one is read after it.
        assertTrue(Screens.waitFor(() -> loaded(report, R.id.content2) != null));
        assertTrue(loaded(report, R.id.content1).contains("client_age_m.frm&companyid=1"));
        assertTrue(loaded(report, R.id.content2).contains("client_sex_m.frm&companyid=1"));
        // The second page is shown because this report has a second URL.
        assertEquals(View.VISIBLE, report.findViewById(R.id.content2).getVisibility());
        // Tapping the second page's view opens that page in landscape.
        report.findViewById(R.id.view2).performClick();
        Intent land = Screens.nextStarted(report);
        assertEquals(LandscapeH5Activity.class.getName(), land.getComponent().getClassName());
        // The landscape intent holds the URL before redirection; BackendInterceptor.redirect maps
        // it to the one the page loaded.
        assertEquals(loaded(report, R.id.content2), BackendInterceptor.redirect(land.getStringExtra("url")));
    }

    @Test
    public void afterASearchIsClearedTheStorePopPicksTheStoreTapped() throws Exception {
        Session.login(Session.BOSS);
        Activity report = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.TITLE, "业绩报表").putExtra(ReportActivity.BASE_URL1, "http://op.brand.example/rpt/decision/view/report?viewlet=m/perf_new_bar0.frm")
                .putExtra(ReportActivity.BASE_URL2, ""));
        assertTrue(Screens.waitFor(() -> loaded(report, R.id.content1) != null));
        CheckBox store = report.findViewById(R.id.storeCheckBox);
        store.setChecked(true);
        View pop = latestPopup().getContentView();
        EditText search = pop.findViewById(R.id.et);
        search.setText("滨江");
        // An Enter key-up runs the search, which leaves one store.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, laidOut(pop.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Clearing the text restores the full list without another key event.
        search.setText("");
        RecyclerView rv = laidOut(pop.findViewById(R.id.rv));
        assertEquals(3, rv.getAdapter().getItemCount()); // "all stores" again on top
        // Row 1 is the first store under the all-stores row, and the tap picks it even though the
        // earlier search had matched another store.
        rv.getChildAt(1).performClick();
        assertEquals("静安旗舰店", store.getText().toString());
        // Picking the store reloads the page with storeid 101.
        assertTrue(loaded(report, R.id.content1).endsWith("&storeid=101"));
    }
}
