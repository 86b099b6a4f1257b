/*
 * Robolectric tests for the notice-release screen, which release() starts without extras after
 * Session.login as a manager or a boss. Each test clicks through the screen and follows the
 * started Intent to a picker screen: notice type, store ranks, card types, company and store
 * lists, or company ranks. It checks the label written back, then sends the notice and reads it
 * from the Backend state's "notices" array. The history screen is read through the fragments of
 * its tab pager. Every test ends by unregistering the release activity from the default EventBus.
 */
package com.belvelio.staff.legacy.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.notice.NoticeHistoryActivity;
import com.belvelio.home.notice.ReleaseNoticeActivity;
import com.belvelio.message.CardTypeListActivity;
import com.belvelio.message.CompanyListActivity;
import com.belvelio.message.CompanyRankListActivity;
import com.belvelio.message.SelectNoticeActivity;
import com.belvelio.message.StoreRankListActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.view.SwipeToLoadLayout;
import com.belvelio.view.TabLayoutPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.belvelio.staff.legacy.inspection.Inspections.row;
import static com.belvelio.staff.legacy.inspection.Inspections.text;
import static com.belvelio.staff.legacy.inspection.Inspections.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Store notices: opened as the "more" menus open them (no extras), the targets picked on their own screens. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNoticeTest {

    /**
     * Login comes first so the screen is created under the given user.
     */
    private static Activity release(String phone) throws Exception {
        Session.login(phone);
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), ReleaseNoticeActivity.class));
    }

    /** Opens the screen the click starts and checks it is the expected one. */
    private static Activity open(Activity from, int view, Class<?> expected) throws Exception {
        // Pending work is run before the click, so the screen is settled when the click lands.
        Screens.idle();
        from.findViewById(view).performClick();
        // Fails the test if the click started a screen other than the expected one, comparing the
        // intent component's class name.
        Intent next = Screens.nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    /**
     * Row index of the type list is clicked, and the picker must finish itself. Row 0 shows as 公告
     * on the release screen, and row 1 gives messageType 8 in the sent notice.
     */
    private static void pickType(Activity release, int index) throws Exception {
        Activity types = open(release, R.id.noticeType, SelectNoticeActivity.class);
        row(types, R.id.select_notice_activity_view_1, index).performClick();
        assertTrue(types.isFinishing());
    }

    private static void write(Activity release, String title) {
        ((EditText) release.findViewById(R.id.title1)).setText(title);
        ((EditText) release.findViewById(R.id.content)).setText(title + "，请知悉。");
    }

    /** The list of the history's tab i (0 all, 1 new products). */
    private static View tab(Activity history, int i) {
        // Goes through the TabLayoutPager's ViewPager adapter to the fragment at position i and
        // returns its root view, so a tab's list is read without switching tabs.
        return ((FragmentPagerAdapter) ((TabLayoutPager) history.findViewById(R.id.tabLayoutPager)).getViewPager().getAdapter()).getItem(i).getView();
    }

    /**
     * Takes the newest notice to be the last element of the array. On an empty array, all.get(-1)
     * throws.
     */
    private static JsonObject lastNotice() {
        JsonArray all = Backend.get().state().getAsJsonArray("notices");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * Manager path: the rank row is hidden, and a target is picked twice, first a store rank and
     * then a card type; the sent notice carries both.
     */
    @Test
    public void managerSendsANoticeWithAPictureToARankAndCardUsers() throws Exception {
        Activity release = release(Session.MANAGER);
        assertEquals(View.GONE, release.findViewById(R.id.rank_layout).getVisibility());
        // Each send attempt fills in one more field, so each toast names the next missing check in
        // turn: title, then content, then type, then target.
        release.findViewById(R.id.sendNotice).performClick();
        assertTrue(toast("请输入标题"));
        ((EditText) release.findViewById(R.id.title1)).setText("周末排班调整");
        release.findViewById(R.id.sendNotice).performClick();
        assertTrue(toast("请输入内容"));
        write(release, "周末排班调整");
        release.findViewById(R.id.sendNotice).performClick();
        assertTrue(toast("请选择公告类型"));
        pickType(release, 0);
        assertEquals("公告", text(release, R.id.noticeType));
        release.findViewById(R.id.sendNotice).performClick();
        assertTrue(toast("请先选择发送对象"));

        // The user field opens a dialog: item 0 leads to the store rank list and item 1 to the
        // card type list.
        Screens.idle();
        release.findViewById(R.id.user).performClick(); // store ranks, or card users
        Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent next = Screens.nextStarted(release);
        assertEquals(StoreRankListActivity.class.getName(), next.getComponent().getClassName());
        Activity ranks = Screens.start(next);
        assertEquals("全部", text(row(ranks, R.id.recyclerView, 0), R.id.name));
        row(ranks, R.id.recyclerView, 3).performClick(); // 全部, 总经理, 店长, 首席造型师, 美甲师 of store 101
        assertEquals("首席造型师", text(release, R.id.user));

        // Picking a card type after the rank does not clear the rank: the stored notice below has
        // rankId 3 and cardType 32.
        Screens.idle();
        release.findViewById(R.id.user).performClick();
        Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        next = Screens.nextStarted(release);
        assertEquals(CardTypeListActivity.class.getName(), next.getComponent().getClassName());
        Activity cards = Screens.start(next);
        row(cards, R.id.mRecyclerView, 1).performClick();
        assertEquals("银卡", text(release, R.id.user));

        Screens.idle();
        // The picker's result is delivered by hand. An 8×8 PNG is written to the cache directory,
        // and its path goes back in a string list under "picker_result".
        release.findViewById(R.id.selectPhoto).performClick();
        Intent picker = Screens.nextStarted(release);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        Shadows.shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", picked));
        // mUrl is private, so reflection reads it. The test waits until it is non-null before
        // sending, because the sent notice must carry a url ending in .png.
        java.lang.reflect.Field url = ReleaseNoticeActivity.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        // The lambda cannot throw a checked exception, so IllegalAccessException is caught and
        // read as "not ready yet".
        assertTrue(Screens.waitFor(() -> { try { return url.get(release) != null; } catch (IllegalAccessException e) { return false; } }));

        release.findViewById(R.id.sendNotice).performClick();
        assertTrue(toast("发送成功"));
        // A successful send finishes the screen.
        assertTrue(release.isFinishing());
        JsonObject sent = lastNotice();
        assertEquals("周末排班调整", sent.get("snTitle").getAsString());
        assertEquals(11, sent.get("senderId").getAsInt());
        assertEquals(3, sent.get("rankId").getAsInt());
        assertEquals(32, sent.get("cardType").getAsInt());
        assertEquals("DTWW", sent.get("sendType").getAsString());
        assertTrue(sent.get("url").getAsString().endsWith(".png"));

        // the history lists it first
        Activity history = Screens.start(new Intent(RuntimeEnvironment.getApplication(), NoticeHistoryActivity.class));
        assertEquals("周末排班调整", text(row(tab(history, 0), R.id.swipe_target, 0), R.id.title));
        // The default EventBus is a process-wide singleton, so the release screen is unregistered
        // to keep it out of later tests.
        EventBus.getDefault().unregister(release);
    }

    /**
     * The history is opened from the third child of the release screen's title bar. Tab 0 holds
     * one notice, so asking it to load more ends with the no-more toast.
     */
    @Test
    public void managerPagesThroughTheHistoryOfEachTab() throws Exception {
        Activity release = release(Session.MANAGER);
        ((ViewGroup) release.findViewById(R.id.title)).getChildAt(2).performClick();
        Intent next = Screens.nextStarted(release);
        assertEquals(NoticeHistoryActivity.class.getName(), next.getComponent().getClassName());
        Activity history = Screens.start(next);
        View all = tab(history, 0);
        assertEquals("本周门店卫生检查", text(row(all, R.id.swipe_target, 0), R.id.title));
        // Tab 1 has its own list, whose first row is the new-product notice.
        assertEquals("新品：头皮护理套餐", text(row(tab(history, 1), R.id.swipe_target, 0), R.id.title));
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        ((SwipeToLoadLayout) all.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        assertTrue(toast("没有更多了"));
        EventBus.getDefault().unregister(release);
    }

    /**
     * Boss path: the rank row is visible, but picking a rank before a target only prompts for a
     * target.
     */
    @Test
    public void bossSendsANoticeToAStoreAndARankPickedDownTheCompany() throws Exception {
        Activity release = release(Session.BOSS);
        assertEquals(View.VISIBLE, release.findViewById(R.id.rank_layout).getVisibility());
        release.findViewById(R.id.rank).performClick();
        assertTrue(toast("请先选择发送对象"));

        Activity company = open(release, R.id.user, CompanyListActivity.class);
        View root = row(company, R.id.recyclerView, 0);
        assertEquals("贝维罗美业集团", text(root, R.id.mTitle));
        // Confirming with nothing checked shows the prompt to choose a company or store.
        company.findViewById(R.id.select).performClick();
        assertTrue(toast("请选择公司或门店"));
        // The group row's arrow opens its stores with id "1", the same value the sent notice has
        // as companyId.
        root.findViewById(R.id.mArrow).performClick();
        Intent next = Screens.nextStarted(company);
        assertEquals("1", next.getStringExtra("id"));
        Activity stores = Screens.start(next);
        View xuhui = row(stores, R.id.recyclerView, 1);
        assertEquals("徐汇滨江店", text(xuhui, R.id.mTitle));
        // The store row's arrow is INVISIBLE, so the store is checked through mState instead.
        assertEquals(View.INVISIBLE, xuhui.findViewById(R.id.mArrow).getVisibility());
        xuhui.findViewById(R.id.mState).performClick();
        Screens.idle();
        // Confirming on the store screen finishes both the store screen and the company screen and
        // writes the store name back to the release screen.
        stores.findViewById(R.id.select).performClick();
        assertTrue(stores.isFinishing());
        assertTrue(company.isFinishing());
        assertEquals("徐汇滨江店", text(release, R.id.user));

        Activity ranks = open(release, R.id.rank, CompanyRankListActivity.class);
        assertEquals("全部职级", text(row(ranks, R.id.mRecyclerView, 0), R.id.mTitle));
        // Row 2, after 全部职级, is 店长, and it is sent as rankId 2.
        row(ranks, R.id.mRecyclerView, 2).performClick();
        assertEquals("店长", text(release, R.id.rank));
        pickType(release, 1);
        write(release, "新品培训安排");
        Screens.idle();
        release.findViewById(R.id.sendNotice).performClick();
        assertTrue(toast("发送成功"));
        // The stored notice also holds storeId 102 for the store picked above, and the boss's
        // senderId 3.
        JsonObject sent = lastNotice();
        assertEquals(8, sent.get("messageType").getAsInt());
        assertEquals(1, sent.get("companyId").getAsInt());
        assertEquals(102, sent.get("storeId").getAsInt());
        assertEquals(2, sent.get("rankId").getAsInt());
        assertEquals(3, sent.get("senderId").getAsInt());
        EventBus.getDefault().unregister(release);
    }

    /**
     * Everything but the target is filled in. The stored-notice count is taken before sending, so
     * the test shows nothing was stored and the screen stays open.
     */
    @Test
    public void bossSendingWithoutATargetIsAskedForOne() throws Exception {
        Activity release = release(Session.BOSS);
        write(release, "新品培训安排");
        pickType(release, 1);
        int stored = Backend.get().state().getAsJsonArray("notices").size();
        Screens.idle();
        release.findViewById(R.id.sendNotice).performClick();
        assertTrue(toast("请先选择发送对象"));
        assertFalse(release.isFinishing());
        assertEquals(stored, Backend.get().state().getAsJsonArray("notices").size());
        EventBus.getDefault().unregister(release);
    }
}
