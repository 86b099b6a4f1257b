/*
 * A single Robolectric test reads seed data only. It logs staff 22 in by phone, opens
 * SignInActivity for store 101 and switches to the history tab. It checks the month's late, leave
 * and early-leave counts and the late-day list, then follows the one late day into
 * SignHistoryDetailActivity by starting the intent the row sent.
 */
package com.belvelio.staff.legacy.sign;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.sign.SignHistoryDetailActivity;
import com.belvelio.home.sign.SignInActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A staff member's own sign history (the second tab of SignInActivity) and a day of it. */
@RunWith(RobolectricTestRunner.class)
public class SignHistoryTest {

    @Test
    public void staffSeesTheirLateDayOfThisMonthAndItsDetail() throws Exception {
        Session.login("13800000022"); // 刘芳, signed in late today (seed-sign.json)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class);
        intent.putExtra("storeId", "101");
        Activity a = Screens.start(intent);
        // The tab's views are created after the click, so the wait checks that the late view
        // exists before reading it.
        a.findViewById(R.id.sign_history).performClick();
        assertTrue(Screens.waitFor(() -> a.findViewById(R.id.late) != null && "1天".equals(((TextView) a.findViewById(R.id.late)).getText().toString())));
        assertEquals("0天", ((TextView) a.findViewById(R.id.leave_days)).getText().toString());
        assertEquals("0天", ((TextView) a.findViewById(R.id.leave_early)).getText().toString());

        RecyclerView late = a.findViewById(R.id.late_recyclerview);
        // The single late day must be laid out as a child before getChildAt can return it.
        assertTrue(Screens.waitFor(() -> late.getChildCount() == 1));
        View day = late.getChildAt(0);
        String today = LocalDate.now().toString();
        // The row text is the ISO date, exactly three spaces and "（星期" followed by the weekday, so
        // a change in spacing or date format fails here.
        assertTrue(((TextView) day.findViewById(R.id.time)).getText().toString().startsWith(today + "   （星期"));
        day.performClick();
        // The detail screen is keyed by the staffId and date extras, both strings, which are
        // checked before the screen is started.
        Intent next = Screens.nextStarted(a);
        assertEquals(SignHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("staffId"));
        assertEquals(today, next.getStringExtra("date"));

        Activity detail = Screens.start(next);
        // The detail shows the in time as HH:mm ("09:20"), while the card shows HH:mm:ss
        // ("09:20:00") for the same record.
        assertTrue(Screens.waitFor(() -> "09:20".equals(((TextView) detail.findViewById(R.id.in_time)).getText().toString())));
        assertEquals("迟到", ((TextView) detail.findViewById(R.id.in_state)).getText().toString());
        assertEquals("上班时间（09:00）", ((TextView) detail.findViewById(R.id.on_duty_time)).getText().toString());
        assertEquals("芳芳", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // one's own record can't be overwritten
        assertEquals(View.GONE, detail.findViewById(R.id.update_in_status).getVisibility());
    }
}
