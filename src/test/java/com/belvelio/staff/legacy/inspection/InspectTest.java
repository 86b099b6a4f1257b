/*
 * Drives the inspection screens (list, result, add and deduct) as the store manager or the boss
 * against the backend state. list() logs the manager in and starts InspectListActivity with no
 * extras. Tests that submit find the new record as the last one whose ssid is above 8002, and the
 * test that replaces the template calls reset() in a finally block. Each test that ends with a
 * list open unregisters that activity from the default EventBus, so it does not receive events
 * posted by later tests.
 */
package com.belvelio.staff.legacy.inspection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.inspect.AddInspectActivity;
import com.belvelio.home.inspect.DeductActivity;
import com.belvelio.home.inspect.InspectListActivity;
import com.belvelio.home.inspect.InspectResultActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.belvelio.staff.legacy.inspection.Inspections.row;
import static com.belvelio.staff.legacy.inspection.Inspections.text;
import static com.belvelio.staff.legacy.inspection.Inspections.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Store inspections: opened as the manager's "more" menu opens them (no extras), or for a picked store (its extras). */
@RunWith(RobolectricTestRunner.class)
public class InspectTest {

    private static Activity list() throws Exception {
        Session.login(Session.MANAGER);
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), InspectListActivity.class));
    }

    @Test
    public void managerSeesThisMonthsInspectionAndItsResult() throws Exception {
        Activity list = list();
        assertTrue(Screens.waitFor(() -> "静安旗舰店".equals(text(list, R.id.storeName))));
        // The month label is the current month as yyyy-MM, such as 2024-03 in March 2024, and the
        // add button is visible to the manager.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM")), text(list, R.id.startTime));
        assertEquals(View.VISIBLE, list.findViewById(R.id.add).getVisibility());
        View first = row(list, R.id.recyclerView, 0);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // last month's one is not listed
        assertEquals("李静", text(first, R.id.name));
        assertEquals("初审", text(first, R.id.staffName));
        // The row's date is today as MM-dd.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")), text(first, R.id.startTime1));
        first.performClick();
        Intent next = Screens.nextStarted(list);
        assertEquals(InspectResultActivity.class.getName(), next.getComponent().getClassName());
        // The row's id reaches the result screen as the string "8001".
        assertEquals("8001", next.getStringExtra("ssid"));

        Activity result = Screens.start(next);
        // The overall result is shown as a percentage with one decimal; the first part's title,
        // deduction and rate follow, then its first item with a one-point deduction and its second
        // item with none.
        assertTrue(Screens.waitFor(() -> "76.5%".equals(text(result, R.id.result))));
        View part = row(result, R.id.recyclerView, 0);
        assertEquals("门店环境得分7分", text(part, R.id.title));
        assertEquals("3分", text(part, R.id.minusPoint));
        assertEquals("70.0%", text(part, R.id.count));
        assertEquals("-1分", text(row(part, R.id.recyclerView, 0), R.id.minusPoint));
        assertEquals("未扣分", text(row(part, R.id.recyclerView, 1), R.id.minusPoint));

        result.findViewById(R.id.change).performClick(); // the review: nothing deducted yet
        assertEquals("复审", text(result, R.id.change));
        // After switching, the result reads 100.0%, the figure when nothing has been deducted.
        assertTrue(Screens.waitFor(() -> "100.0%".equals(text(result, R.id.result))));
        EventBus.getDefault().unregister(list);
    }

    @Test
    public void managerAddsAnInspectionWithADeduction() throws Exception {
        Activity list = list();
        // Waits for the first row so the list has loaded before add is tapped; the add intent then
        // carries store 101.
        row(list, R.id.recyclerView, 0);
        list.findViewById(R.id.add).performClick();
        Intent next = Screens.nextStarted(list);
        assertEquals(AddInspectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("storeId"));

        Activity add = Screens.start(next);
        View area = row(add, R.id.recycler_view, 0); // material control first
        assertEquals("[门店环境] 前台KPI总分5分", text(area, R.id.title));
        View item = row(area, R.id.recycler_view, 0);
        assertEquals("台面整洁", text(item, R.id.title));
        assertEquals("正常", text(item, R.id.score));
        // Tapping an item's layout opens the deduction picker for that item.
        item.findViewById(R.id.layout).performClick();
        Intent pick = Screens.nextStarted(add);
        assertEquals(DeductActivity.class.getName(), pick.getComponent().getClassName());

        Activity deduct = Screens.start(pick);
        ((WheelView) deduct.findViewById(R.id.wheel_view)).setCurrentItem(2); // "-2分" of normal, -1, -2, -3
        ((EditText) deduct.findViewById(R.id.describe)).setText("台面有灰尘");
        ((ViewGroup) deduct.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        // The title bar's right button confirms the pick and finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(deduct).getResultCode());
        // Robolectric does not pass a result from one started activity back to another, so the
        // deduct screen's result intent is handed to the add screen by hand, with the pick intent
        // as the request.
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(deduct).getResultIntent());
        assertTrue(Screens.waitFor(() -> "-2分".equals(text(row(row(add, R.id.recycler_view, 0), R.id.recycler_view, 0), R.id.score))));

        // type_fl switches to the other kind of checks, so the first area title changes to a
        // staff-standards area.
        add.findViewById(R.id.type_fl).performClick();
        assertTrue(Screens.waitFor(() -> "[员工规范] 仪容仪表KPI总分7分".equals(text(row(add, R.id.recycler_view, 0), R.id.title))));
        // Lets pending main-thread work finish before submitting.
        Screens.idle();
        add.findViewById(R.id.submit_rl).performClick();
        assertTrue(toast("提交成功"));
        JsonObject saved = null;
        // Keeps the last record with ssid above 8002, the newest one submitted by this test.
        for (JsonElement e : Backend.get().state().getAsJsonArray("inspections")) if (e.getAsJsonObject().get("ssid").getAsInt() > 8002) saved = e.getAsJsonObject();
        assertEquals("101", saved.get("storeId").getAsString());
        JsonObject counter = saved.getAsJsonArray("supervise").get(0).getAsJsonObject().getAsJsonArray("areas").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject();
        // The chosen -2 is stored as a positive score of 2 under supervise[0], areas[0], items[0],
        // together with the remark typed.
        assertEquals(2, counter.get("score").getAsInt());
        assertEquals("台面有灰尘", counter.get("remark").getAsString());
        // the list heard of it and shows both of this month
        assertTrue(Screens.waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2));
        // Removes the list from the default EventBus once its refresh has been seen.
        EventBus.getDefault().unregister(list);
    }

    @Test
    public void aDeductionInTheSecondPartOfOneKindLandsInThatPart() throws Exception {
        // two material-control parts of one area each: the second part's area is the second row shown
        Backend.get().state().getAsJsonObject("inspectTemplate").add("supervise", new com.google.gson.JsonParser().parse(
                "[{typename:'门店环境',flag:2,areas:[{typename:'前台',items:[{typename:'台面整洁',value:3}]}]},"
                        + "{typename:'门店卫生',flag:2,areas:[{typename:'卫生间',items:[{typename:'地面干净',value:4}]}]}]"));
        try {
            Activity list = list();
            row(list, R.id.recyclerView, 0);
            list.findViewById(R.id.add).performClick();
            Intent next = Screens.nextStarted(list);
            Activity add = Screens.start(next);
            // Rows are flattened across parts, so outer row 1 is the second part's only area and
            // inner row 0 is its item.
            View item = row(row(add, R.id.recycler_view, 1), R.id.recycler_view, 0);
            assertEquals("地面干净", text(item, R.id.title));
            item.findViewById(R.id.layout).performClick();
            Intent pick = Screens.nextStarted(add);
            // Delivers a made-up deduct result with score 1 directly, without opening
            // DeductActivity.
            Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("score", 1).putExtra("remark", "有水渍"));
            add.findViewById(R.id.submit_rl).performClick();
            assertTrue(toast("提交成功"));
            JsonObject saved = null;
            for (JsonElement e : Backend.get().state().getAsJsonArray("inspections")) if (e.getAsJsonObject().get("ssid").getAsInt() > 8002) saved = e.getAsJsonObject();
            // The score is saved under supervise[1], showing that the flattened row maps back to
            // its own part and not to the first one.
            JsonObject floor = saved.getAsJsonArray("supervise").get(1).getAsJsonObject().getAsJsonArray("areas").get(0).getAsJsonObject()
                    .getAsJsonArray("items").get(0).getAsJsonObject();
            assertEquals(1, floor.get("score").getAsInt());
            EventBus.getDefault().unregister(list);
        } finally {
            // Restores the original template even when an assertion fails.
            Backend.get().reset();
        }
    }

    @Test
    public void submitAfterTheFormFailedToLoadDoesNothing() throws Exception {
        Session.login(Session.MANAGER);
        // Store 999 does not exist, so the form fails to load and a toast reports it.
        Activity add = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AddInspectActivity.class).putExtra("storeId", "999"));
        assertTrue(toast("门店不存在"));
        int saved = Backend.get().state().getAsJsonArray("inspections").size();
        add.findViewById(R.id.submit_rl).performClick(); // no form to send: nothing happens
        Screens.idle();
        // The number of stored inspections is the same before and after the tap.
        assertEquals(saved, Backend.get().state().getAsJsonArray("inspections").size());
    }

    @Test
    public void bossSeesNoInspectionOfAnotherStoreThisMonth() throws Exception {
        Session.login(Session.BOSS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectListActivity.class);
        // The boss opens the list for a picked store through string extras instead of the
        // session's own store.
        intent.putExtra("companyId", "1");
        intent.putExtra("storeId", "102");
        Activity list = Screens.start(intent);
        // A month without inspections for this store is reported with a toast.
        assertTrue(toast("本月暂无巡检记录"));
        assertTrue(Screens.waitFor(() -> "徐汇滨江店".equals(text(list, R.id.storeName)))); // the store's own answer may come later
        // The list stays empty even after the store's name arrives.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        EventBus.getDefault().unregister(list);
    }
}
