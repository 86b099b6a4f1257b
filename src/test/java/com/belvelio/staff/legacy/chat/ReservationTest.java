/*
 * Opens ReservationActivity as the staff user and waits until its list holds exactly one booking.
 * It then checks that booking's service name and that its time text ends with the expected
 * month-day and hour, leaving any leading part of the text unchecked.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.message.ReservationActivity;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The booking messages of the signed-in staff member. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    @Test
    public void showsMyBookings() throws Exception {
        Session.login(Session.STAFF);
        Activity bookings = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ReservationActivity.class));
        RecyclerView list = bookings.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // Measuring and laying out by hand at 1080 by 1920 creates the first row's view holder; a
        // RecyclerView that has not been laid out has none to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertTrue(((TextView) row.itemView.findViewById(R.id.serverName)).getText().toString().equals("精剪造型"));
        assertTrue(((TextView) row.itemView.findViewById(R.id.reservationTime)).getText().toString().endsWith("12-20 14:00"));
    }
}
