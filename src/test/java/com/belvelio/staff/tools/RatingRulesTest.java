/*
 * Checks the rules the rating screens rest on. Most tests start a screen directly after
 * Session.login instead of going through the grid. One has a manager open the record list without
 * a store, so it falls back to the user's own store. The others check that the staff entry lists
 * stores without dates and opens a store's staff, that sort, area and search narrow the store
 * list, and that a rating item's remark and standard popups show their contents. Popups are
 * reached through latestPopup, and their lists are bound with laidOut before any row is tapped.
 */
package com.belvelio.staff.tools;

import static com.belvelio.staff.tools.RatingStoreTest.laidOut;
import static com.belvelio.staff.tools.RatingStoreTest.latestPopup;
import static com.belvelio.staff.tools.RatingStoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.StoreRatingDetailActivity;
import com.belvelio.home.StoreRatingRecordListActivity;
import com.belvelio.module.rating.RatingStoreListActivity;
import com.belvelio.module.rating.SearchRatingStoreActivity;
import com.belvelio.module.rating.StoreStaffListActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.widget.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The rules the rating screens rest on: authority routing, list filters, search, the date picker and the item pops. */
@RunWith(RobolectricTestRunner.class)
public class RatingRulesTest {

    @Test
    public void withoutAStoreTheRecordListShowsTheUsersOwnStore() throws Exception {
        Session.login(Session.MANAGER);
        // as IntentHelper.toStoreRatingRecordList starts it for a user whose role may not rate other stores (authority 1)
        Activity records = Screens.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreRatingRecordListActivity.class));
        TextView score = records.findViewById(R.id.storeScores);
        // The score is waited for, since it appears only after the record request answers.
        assertTrue(Screens.waitFor(() -> "38分".contentEquals(score.getText()))); // latest record 802 of 静安旗舰店
        assertEquals("静安旗舰店", text(records.getWindow().getDecorView(), R.id.storeName));
        long settled = System.currentTimeMillis() + 500; // let the month's record list answer too
        // waitFor serves only as a half-second delay here; its result is not checked.
        Screens.waitFor(() -> System.currentTimeMillis() > settled);

        // the date picker's finish posts the range it shows (today to today): no record today
        records.findViewById(R.id.sortLayout).performClick();
        // The date picker is a Dialog rather than a PopupWindow, so it is found through
        // ShadowDialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_finish).performClick();
        String today = LocalDate.now().toString();
        // Finishing without a change keeps the range the picker shows, written as start, separator
        // and end.
        assertEquals(today + " 至 " + today, text(records.getWindow().getDecorView(), R.id.selectDate));
        // Emptiness is waited for, because the filtered list replaces the month's records only
        // when its own request answers.
        assertTrue(Screens.waitFor(() -> ((StoreRatingRecordListActivity) records).getRatingData().isEmpty()));
    }

    @Test
    public void theBossesStaffEntryListsStoresWithoutDatesAndOpensAStoresStaff() throws Exception {
        Activity main = Grid.home(Session.BOSS);
        Intent intent = Grid.tap(main, "员工评分");
        // type 1 marks the staff entry; the store entry passes 0.
        assertEquals(1, intent.getIntExtra("type", -1));
        RatingStoreListActivity list = (RatingStoreListActivity) Screens.start(intent);
        // The staff entry hides the date filter.
        assertEquals(View.GONE, list.findViewById(R.id.dateLayout).getVisibility());
        assertTrue(Screens.waitFor(() -> list.getStoreList().size() == 2));
        RecyclerView rows = laidOut(list.findViewById(R.id.swipe_target));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.cardView).getVisibility());
        rows.getChildAt(1).performClick();
        Intent staff = Screens.nextStarted(list);
        assertEquals(StoreStaffListActivity.class.getName(), staff.getComponent().getClassName());
        // The second row is store 102, which reaches the staff list as storeId.
        assertEquals(102, staff.getIntExtra("storeId", 0));
        StoreStaffListActivity staffList = (StoreStaffListActivity) Screens.start(staff);
        assertTrue(Screens.waitFor(() -> staffList.getDataList().size() == 2)); // 赵磊 and 孙悦 of 徐汇滨江店
    }

    @Test
    public void sortAreaAndSearchFilterTheStoreList() throws Exception {
        Session.login(Session.BOSS);
        RatingStoreListActivity list = (RatingStoreListActivity) Screens.start(
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RatingStoreListActivity.class).putExtra("type", 0));
        assertTrue(Screens.waitFor(() -> list.getStoreList().size() == 2));

        ((CheckBox) list.findViewById(R.id.starCheckBox)).setChecked(true);
        // Checking the star box opens the sort popup; its first entry sorts from low to high, so
        // the lower-scoring store moves to the top.
        laidOut(latestPopup().getContentView().findViewById(R.id.recyclerView)).getChildAt(0).performClick(); // 从低到高
        assertTrue(Screens.waitFor(() -> list.getStoreList().size() == 2 && list.getStoreList().get(0).getStoreName().equals("徐汇滨江店")));

        ((CheckBox) list.findViewById(R.id.areaCheckBox)).setChecked(true);
        PopupWindow area = latestPopup();
        // The area popup has two lists: a city picked in the main list fills the sub list, and a
        // district picked there narrows the stores to the ones in it.
        laidOut(area.getContentView().findViewById(R.id.mainRecyclerView)).getChildAt(1).performClick(); // 上海
        laidOut(area.getContentView().findViewById(R.id.subRecyclerView)).getChildAt(0).performClick(); // 静安区
        assertTrue(Screens.waitFor(() -> list.getStoreList().size() == 1 && list.getStoreList().get(0).getStoreName().equals("静安旗舰店")));
        // The area box then shows the district picked.
        assertEquals("静安区", ((CheckBox) list.findViewById(R.id.areaCheckBox)).getText().toString());

        ((TitleView) list.findViewById(R.id.titleBar)).getRightView().performClick();
        // The title bar's right view starts the search screen.
        Intent searchIntent = Screens.nextStarted(list);
        assertEquals(SearchRatingStoreActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchRatingStoreActivity search = (SearchRatingStoreActivity) Screens.start(searchIntent);
        EditText field = search.findViewById(R.id.search);
        field.setText("滨江");
        // The search is triggered through the editor's search action, as the keyboard's search key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one store matches the typed text.
        assertTrue(Screens.waitFor(() -> search.getStoreList().size() == 1));
        laidOut(search.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        // A search result opens that store's record list.
        assertEquals(StoreRatingRecordListActivity.class.getName(), Screens.nextStarted(search).getComponent().getClassName());
    }

    @Test
    public void aRatingItemShowsItsRemarkAndItsStandard() throws Exception {
        Session.login(Session.BOSS);
        Activity detail = Screens.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreRatingDetailActivity.class)
                .putExtra("storeId", 101).putExtra("recordId", 802).putExtra("index", 0));
        assertTrue(Screens.waitFor(() -> Grid.shows(detail.getWindow().getDecorView(), "前台整洁")));
        RecyclerView items = laidOut(detail.findViewById(R.id.recyclerView));
        // The info icon of the first item opens a popup holding the record's remark.
        items.getChildAt(0).findViewById(R.id.info).performClick();
        PopupWindow info = latestPopup();
        assertTrue(Grid.shows(info.getContentView(), "保持")); // the record's remark
        // Dismissing keeps info as the latest popup until another opens, which the wait below
        // compares against.
        info.dismiss();
        assertTrue(Screens.waitFor(() -> { // the standard list arrives after the page
            // The tap is repeated inside the wait until a new popup replaces info, since before
            // the standard list arrives the tap opens nothing.
            items.getChildAt(1).findViewById(R.id.standard).performClick();
            return latestPopup() != info;
        }));
        PopupWindow standard = latestPopup();
        RecyclerView standards = laidOut(standard.getContentView().findViewById(R.id.standardRecyclerView));
        assertTrue(Grid.shows(standards, "工位与工具每客消毒并有记录"));
        assertFalse(Grid.shows(standards, "顾客进门三秒内起身问候并引导")); // only this category's standards
    }
}
