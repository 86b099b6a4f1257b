/*
 * Follows a manager through staff rating, moving from the store list to the store's staff, then to
 * one member's rating history, and finally to a single record and its item detail popup. Each
 * screen is started from the intent the previous one sent, and its asynchronously loaded list is
 * awaited before any rows are read. The date range is delivered through EventBus, mirroring the
 * picker's result. The record screen is recreated to show that it reloads its data after a
 * configuration change.
 */
package com.belvelio.staff.tools;

import static com.belvelio.staff.tools.RatingStoreTest.laidOut;
import static com.belvelio.staff.tools.RatingStoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.bean.SelectDataEntity;
import com.belvelio.module.rating.RatingStoreListActivity;
import com.belvelio.module.rating.StaffRatingActivity;
import com.belvelio.module.rating.StaffRatingSingleListActivity;
import com.belvelio.module.rating.StoreStaffListActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;

/** Staff rating from the home grid: a manager's store staff, one staff member's history and a record's items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffRatingTest {

    @Test
    public void managerPicksHisStoreAndOpensAStaffMembersRatings() throws Exception {
        Activity main = Grid.home(Session.MANAGER);
        RatingStoreListActivity stores = (RatingStoreListActivity) Screens.start(Grid.tap(main, "员工评分")); // a manager's role may rate (authority 2)
        // Waits for the asynchronous store list; exactly two stores are expected for this manager.
        assertTrue(Screens.waitFor(() -> stores.getStoreList().size() == 2));
        laidOut(stores.findViewById(R.id.swipe_target)).getChildAt(0).performClick(); // 静安旗舰店, highest score first
        Intent intent = Screens.nextStarted(stores);
        assertEquals(StoreStaffListActivity.class.getName(), intent.getComponent().getClassName());
        StoreStaffListActivity staffList = (StoreStaffListActivity) Screens.start(intent);
        // Rows can only be read after the list has loaded, so the wait comes first.
        assertTrue(Screens.waitFor(() -> staffList.getDataList().size() == 2)); // 陈晨 and 刘芳 of 静安旗舰店
        RecyclerView rows = laidOut(staffList.findViewById(R.id.swipe_target));
        assertEquals("陈晨", text(rows.getChildAt(0), R.id.staffName));
        assertEquals("19分", text(rows.getChildAt(0), R.id.score)); // record 901: 10 + 9

        // Tapping a staff row sends the intent for that member's history screen.
        rows.getChildAt(0).performClick();
        Intent next = Screens.nextStarted(staffList);
        assertEquals(StaffRatingActivity.class.getName(), next.getComponent().getClassName());
        StaffRatingActivity history = (StaffRatingActivity) Screens.start(next);
        ViewGroup tabs = history.findViewById(R.id.titleLayout);
        // The history screen is ready once it shows exactly one category tab and has fetched the
        // latest rating result.
        assertTrue(Screens.waitFor(() -> tabs.getChildCount() == 1 && history.getStaffLastedRatingResult() != null));
        assertTrue(Grid.shows(tabs, "服务规范"));
        // the date picker posts the chosen range on finish
        SelectDataEntity range = new SelectDataEntity();
        // LocalDate.toString gives ISO yyyy-MM-dd, so the range runs from 30 days ago to today in
        // that format.
        range.setStartDate(LocalDate.now().minusDays(30).toString());
        range.setEndDate(LocalDate.now().toString());
        // The display text joins the two dates with " 至 ", and the screen is expected to show this
        // text verbatim.
        range.setShowDate(range.getStartDate() + " 至 " + range.getEndDate());
        // Posting on the default EventBus reaches the history screen as the picker's result would,
        // and it triggers a reload for the range.
        EventBus.getDefault().post(range);
        // The range holds one record, which is record 901 below.
        assertTrue(Screens.waitFor(() -> history.getRatingData().size() == 1));
        assertEquals(range.getShowDate(), ((TextView) history.findViewById(R.id.selectDate)).getText().toString());
        Screens.shoot(history, "tools-staff-rating");

        laidOut(history.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        Intent single = Screens.nextStarted(history);
        assertEquals(StaffRatingSingleListActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(901, single.getIntExtra("recordId", 0));
        // The activity is built through an ActivityController rather than Screens.start, so the
        // same instance can later be recreated.
        ActivityController<StaffRatingSingleListActivity> turned = Robolectric.buildActivity(StaffRatingSingleListActivity.class, single).setup();
        assertTrue(Screens.waitFor(() -> turned.get().findViewById(R.id.staffScore) != null));
        // recreate tears the activity down and rebuilds it; visible attaches the window so the new
        // views can be found and laid out.
        Activity record = turned.recreate().visible().get(); // the phone turned: the system makes the pages again
        assertTrue(Screens.waitFor(() -> record.findViewById(R.id.staffScore) != null
                && "19分".contentEquals(((TextView) record.findViewById(R.id.staffScore)).getText())));
        // Item rows are read only after layout: item 0 is 迎宾问候, and item 1 scored 9, which
        // together with a 10 gives the 19 total.
        RecyclerView items = laidOut(record.findViewById(R.id.recyclerView));
        assertEquals("迎宾问候", text(items.getChildAt(0), R.id.standard_item_name));
        assertEquals("9分", text(items.getChildAt(1), R.id.my_score));
        Screens.shoot(record, "tools-staff-rating-record");

        // The detail button of the first item opens a popup; RatingStoreTest.latestPopup is used
        // to find it.
        items.getChildAt(0).findViewById(R.id.detail_btn).performClick();
        PopupWindow pop = RatingStoreTest.latestPopup();
        assertTrue(pop.isShowing());
        assertTrue(Grid.shows(pop.getContentView(), "服务热情")); // the record's remark
    }
}
