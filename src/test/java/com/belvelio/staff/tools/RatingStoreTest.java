/*
 * Follows store rating from the boss's home grid through the store list, a brand filter, one
 * store's record list under a posted date range and a record's detail, which is rebuilt as if the
 * phone had turned. The other rating, report and mailbox tests import its helpers. laidOut binds a
 * list's rows, text reads a TextView found under a view, and latestPopup returns the newest popup
 * window the application showed.
 */
package com.belvelio.staff.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.bean.SelectDataEntity;
import com.belvelio.home.StoreRatingDetailActivity;
import com.belvelio.home.StoreRatingRecordListActivity;
import com.belvelio.module.rating.RatingStoreListActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;

/** Store rating from the home grid: the boss's store list with its filters, a store's records and a record's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatingStoreTest {

    /** The list with its rows bound (a list in a popup is laid out here, as the window would). */
    static RecyclerView laidOut(RecyclerView rv) {
        // Idling first applies pending adapter changes, so the count check below sees them.
        Screens.idle();
        // When each item already has a child view, the list is returned without another layout.
        if (rv.getChildCount() == rv.getAdapter().getItemCount()) return rv;
        // A list inside a popup gets no layout from a window here, so it is measured 720 wide and
        // up to 2000 tall, then laid out at that size with a height of at least 1.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, Math.max(rv.getMeasuredHeight(), 1));
        return rv;
    }

    /**
     * Looks up id under v, including v itself; the view found must be a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static PopupWindow latestPopup() {
        // Popups are tracked by the application's shadow, so this returns the latest popup shown
        // by any screen.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void bossFiltersTheStoreListByBrandAndOpensAStoresRecordsAndDetail() throws Exception {
        Activity main = Grid.home(Session.BOSS);
        // MainActivity cached the rating authority at start: the boss's role is allowed (2)
        Intent intent = Grid.tap(main, "门店评分");
        assertEquals(RatingStoreListActivity.class.getName(), intent.getComponent().getClassName());
        // type 0 marks the store entry; the staff entry passes 1.
        assertEquals(0, intent.getIntExtra("type", -1));
        RatingStoreListActivity list = (RatingStoreListActivity) Screens.start(intent);
        RecyclerView stores = list.findViewById(R.id.swipe_target);
        // Two stores, listed with the highest score first.
        assertTrue(Screens.waitFor(() -> list.getStoreList().size() == 2));
        laidOut(stores);
        assertEquals("静安旗舰店", text(stores.getChildAt(0), R.id.title)); // highest score first
        assertEquals("38分", text(stores.getChildAt(0), R.id.scoreTv));
        Screens.shoot(list, "tools-rating-stores");

        ((CheckBox) list.findViewById(R.id.brandCheckBox)).setChecked(true);
        RecyclerView brands = laidOut(latestPopup().getContentView().findViewById(R.id.recyclerView));
        assertEquals(3, brands.getAdapter().getItemCount()); // all brands + two
        // Index 2 is the second brand; picking it narrows the list to that brand's one store and
        // puts the brand's name on the box.
        brands.getChildAt(2).performClick();
        assertTrue(Screens.waitFor(() -> list.getStoreList().size() == 1));
        assertEquals("徐汇滨江店", list.getStoreList().get(0).getStoreName());
        assertEquals("维罗轻奢", ((CheckBox) list.findViewById(R.id.brandCheckBox)).getText().toString());

        laidOut(stores).getChildAt(0).performClick();
        Intent records = Screens.nextStarted(list);
        assertEquals(StoreRatingRecordListActivity.class.getName(), records.getComponent().getClassName());
        StoreRatingRecordListActivity recordList = (StoreRatingRecordListActivity) Screens.start(records);
        TextView score = recordList.findViewById(R.id.storeScores);
        // The score reads 未评分 until the records answer.
        assertTrue(Screens.waitFor(() -> !score.getText().toString().equals("未评分")));
        assertEquals("29分", score.getText().toString()); // record 803: 7 + 8 + 8 + 6
        assertEquals("徐汇滨江店", text(recordList.getWindow().getDecorView(), R.id.storeName));
        // the date picker posts the chosen range on finish
        SelectDataEntity range = new SelectDataEntity();
        // The range runs from 30 days ago to today and is posted on EventBus, as the picker's
        // finish would post it.
        range.setStartDate(LocalDate.now().minusDays(30).toString());
        range.setEndDate(LocalDate.now().toString());
        range.setShowDate(range.getStartDate() + " 至 " + range.getEndDate());
        EventBus.getDefault().post(range);
        // Only one record falls in that range.
        assertTrue(Screens.waitFor(() -> recordList.getRatingData().size() == 1));
        RecyclerView rows = laidOut(recordList.findViewById(R.id.swipe_target));
        assertEquals("29分", text(rows.getChildAt(0), R.id.selfScore));
        // The record has no check score yet.
        assertEquals("未复查", text(rows.getChildAt(0), R.id.checkScore));

        rows.getChildAt(0).performClick();
        Intent detail = Screens.nextStarted(recordList);
        assertEquals(StoreRatingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(803, detail.getIntExtra("recordId", 0));
        // Built through an ActivityController so that the same screen can be recreated below.
        ActivityController<StoreRatingDetailActivity> turned = Robolectric.buildActivity(StoreRatingDetailActivity.class, detail).setup();
        assertTrue(Screens.waitFor(() -> Grid.shows(turned.get().getWindow().getDecorView(), "环境卫生")));
        Activity detailScreen = turned.recreate().visible().get(); // the phone turned: the system makes the pages again
        // Recreation rebuilds the pages, so the category is waited for again.
        assertTrue(Screens.waitFor(() -> Grid.shows(detailScreen.getWindow().getDecorView(), "环境卫生")));
        // A second category shows as well.
        assertTrue(Grid.shows(detailScreen.getWindow().getDecorView(), "前台整洁"));
        Screens.shoot(detailScreen, "tools-store-rating-detail");
    }
}
