/*
 * A Robolectric test of the manager's view of store 101's sign-ins, run against the seeded
 * Backend. It opens SignInfoActivity and waits for the ring to show 2 signed in out of 3. A touch
 * near the bottom of the ring opens the day's list in SignInfoHistoryActivity, and a row of that
 * list opens SignHistoryDetailActivity. A status change made in the detail screen is then checked
 * in signRecs and in the day list, which stays open underneath.
 */
package com.belvelio.staff.legacy.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.sign.SignHistoryDetailActivity;
import com.belvelio.home.sign.SignInfoActivity;
import com.belvelio.home.sign.SignInfoHistoryActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.view.ProgressBar;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store's sign overview as the store manager's "more" menu opens it, its records of the day and a staff day overwritten. */
@RunWith(RobolectricTestRunner.class)
public class StoreSignTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so views anywhere in the window are found, not only those
     * under the content view.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Reads the private string field mUserNumber by reflection, for example "2/3" for two signed
     * in of three staff. If the field is renamed, getDeclaredField throws, the caller's lambda
     * returns false, and the wait runs out.
     */
    private static String drawnNumber(ProgressBar bar) throws Exception {
        Field f = ProgressBar.class.getDeclaredField("mUserNumber");
        f.setAccessible(true);
        return (String) f.get(bar);
    }

    @Test
    public void managerMarksALateStaffMemberOnLeaveAndTheDayListFollows() throws Exception {
        Session.login(Session.MANAGER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInfoActivity.class);
        intent.putExtra("storeId", "101");
        intent.putExtra("storeName", "静安旗舰店");
        Activity overview = Screens.start(intent);
        ProgressBar bar = overview.findViewById(R.id.progress_bar);
        // 李静 and 刘芳 signed in today, of the store's three staff (the boss not counted)
        assertTrue(Screens.waitFor(() -> { try { return "2/3".equals(drawnNumber(bar)); } catch (Exception e) { return false; } }));
        assertEquals(LocalDate.now().toString(), text(overview, R.id.time));

        Screens.shoot(overview, "sign-overview"); // lays the ring out: "查看详情" sits below its centre
        // The y coordinate is taken from the width, so the point sits near the bottom centre only
        // while the ring is about as tall as it is wide; with a width of 400 the touch lands at
        // (201, 398). A single ACTION_DOWN is enough to start the next screen.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f + 1, bar.getWidth() - 2, 0));
        Intent next = Screens.nextStarted(overview);
        assertEquals(SignInfoHistoryActivity.class.getName(), next.getComponent().getClassName());

        Activity day = Screens.start(next);
        RecyclerView rows = day.findViewById(R.id.recycler_view);
        // Two rows, one for each record signed in today.
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 2));
        String people = day.getString(R.string.people);
        assertEquals("迟到1" + people, text(day, R.id.leave_late));
        assertEquals("请假0" + people, text(day, R.id.leave));
        // Index 1 is the late row in the order the screen lists them.
        View late = rows.getChildAt(1);
        assertEquals("刘芳", text(late, R.id.name));
        assertEquals("迟到", text(late, R.id.outstate));
        late.performClick();
        Intent detailIntent = Screens.nextStarted(day);
        assertEquals(SignHistoryDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("22", detailIntent.getStringExtra("staffId"));

        Activity detail = Screens.start(detailIntent);
        assertTrue(Screens.waitFor(() -> "迟到".equals(text(detail, R.id.in_state))));
        detail.findViewById(R.id.update_in_status).performClick();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The test depends on "请假" being the third choice; performItemClick passes a null view,
        // with position 2 and id 2.
        assertEquals("请假", choices.getListView().getAdapter().getItem(2));
        choices.getListView().performItemClick(null, 2, 2);
        assertTrue(Screens.waitFor(() -> "请假".equals(text(detail, R.id.in_state))));
        // Starts at -1 so that a missing record fails the comparison below; if staff 22 had
        // several records, the last one scanned would win.
        int status = -1;
        for (JsonElement e : Backend.get().state().getAsJsonArray("signRecs"))
            if (e.getAsJsonObject().get("staffId").getAsInt() == 22) status = e.getAsJsonObject().get("in_status").getAsInt();
        // 3 is the in_status value stored after "请假" is chosen.
        assertEquals(3, status);

        // the day list, still open below, reloads on the change
        assertTrue(Screens.waitFor(() -> ("请假1" + people).equals(text(day, R.id.leave))));
        // The row's text changes to "已请假" once the list has reloaded.
        assertEquals("已请假", text(rows.getChildAt(1), R.id.instate));
        // Tapping the leave count filters the list down to the rows that are on leave, which
        // leaves a single row.
        day.findViewById(R.id.leave).performClick();
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 1 && "刘芳".equals(text(rows.getChildAt(0), R.id.name))));
    }
}
