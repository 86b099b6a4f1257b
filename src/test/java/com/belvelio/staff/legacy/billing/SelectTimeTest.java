/*
 * Checks the home-service time picker for staff 21. The hours grid is filled from the backend's
 * orders once it answers. Picking an hour puts today's date and that hour into the label and into
 * the result intent. A day booked at every hour from 10 to 21 shows an empty grid. Both tests wait
 * for today's 10 hours before acting.
 */
package com.belvelio.staff.legacy.billing;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtafen.activity.home.BillingSelectTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home-service time picker, which nothing in the program starts: started by its intent, as the host does. */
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
        // Submitting before picking an hour gives the choose-a-time toast.
        assertTrue(Billing.toast("请选择服务时间"));
        hours.performItemClick(null, 1, 1);
        // The expected string is built from LocalDate.now(), just as the picker builds it.
        // Position 1 is 11:00 because the first offered hour is 10:00 and the removed hours come
        // later in the day.
        String at = LocalDate.now() + " 11:00:00";
        assertEquals(at, ((TextView) picker.findViewById(R.id.select_time_text)).getText().toString());
        picker.findViewById(R.id.submit_time_bt).performClick();
        assertEquals(at, Shadows.shadowOf(picker).getResultIntent().getStringExtra("time"));
    }

    @Test
    public void aDayWithEveryHourBookedOffersNoHour() throws Exception {
        Session.login(Session.STAFF);
        // staff 21's open order 5005 booked again at every hour of tomorrow
        JsonArray orders = Backend.get().state().getAsJsonArray("orders");
        // Adds twelve copies of order 5005, one for each hour from 10 to 21. Each copy comes from
        // deepCopy, so setting its datetime leaves the original order unchanged.
        for (int h = 10; h <= 21; h++) {
            JsonObject booked = Billing.order("orderId", "5005").deepCopy();
            booked.addProperty("datetime", LocalDate.now().plusDays(1) + " " + h + ":00:00");
            orders.add(booked);
        }
        Activity picker = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BillingSelectTimeActivity.class).putExtra("staffID", 21));
        GridView hours = picker.findViewById(R.id.gridview);
        // Today still offers its 10 hours; only tomorrow is fully booked.
        assertTrue(Screens.waitFor(() -> hours.getAdapter().getCount() == 10));
        ((Gallery) picker.findViewById(R.id.selectTime_gallery)).performItemClick(null, 1, 1);
        assertEquals(0, hours.getAdapter().getCount());
    }
}
