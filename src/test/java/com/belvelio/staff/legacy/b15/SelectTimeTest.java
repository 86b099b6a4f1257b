package com.belvelio.staff.legacy.b15;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.BillingSelectTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Area B15, the home-service time picker, which nothing in the program starts: started by its intent, as the host does. */
@RunWith(RobolectricTestRunner.class)
public class SelectTimeTest {

    @Test
    public void offersTheStaffMembersFreeHoursAndReturnsThePickedOne() throws Exception {
        Session.login(Session.STAFF);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingSelectTimeActivity.class).putExtra("staffID", 21);
        Activity picker = Screens.start(intent);
        GridView hours = picker.findViewById(R.id.gridview);
        assertTrue(Screens.waitFor(() -> hours.getAdapter().getCount() == 10)); // 10 to 21, less today's 15:40 and 16:20
        picker.findViewById(R.id.submit_time_bt).performClick();
        assertTrue(B15.toast("请选择服务时间"));
        hours.performItemClick(null, 1, 1);
        String at = LocalDate.now() + " 11:00:00";
        assertEquals(at, ((TextView) picker.findViewById(R.id.select_time_text)).getText().toString());
        picker.findViewById(R.id.submit_time_bt).performClick();
        assertEquals(at, Shadows.shadowOf(picker).getResultIntent().getStringExtra("time"));
    }
}
