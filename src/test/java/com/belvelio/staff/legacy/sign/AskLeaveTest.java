/*
 * Fills the leave form through its own date and time pickers, giving an end that falls before the
 * start, and expects submitting to be refused with a toast. pick taps a field, sets the latest
 * dialog's value and confirms it. For a date the value is year, zero-based month and day; for a
 * time it is hour and minute.
 */
package com.belvelio.staff.legacy.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.userinfo.AskLeaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The leave form (nothing starts it: the host starts it by its intent); its pickers fill the range, which must not run backwards. */
@RunWith(RobolectricTestRunner.class)
public class AskLeaveTest {

    private static void pick(Activity a, int field, int... value) {
        a.findViewById(field).performClick();
        // The dialog the tap just showed is the latest one. It is either a DatePickerDialog or a
        // TimePickerDialog, and anything else fails the cast to TimePickerDialog.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (d instanceof DatePickerDialog) ((DatePickerDialog) d).updateDate(value[0], value[1], value[2]);
        else ((TimePickerDialog) d).updateTime(value[0], value[1]);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    @Test
    public void aLeaveEndingBeforeItStartsIsRefused() throws Exception {
        Session.login(Session.STAFF);
        Activity a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AskLeaveActivity.class));
        // The month is zero-based, so 2026, 0, 10 shows as 2026-01-10.
        pick(a, R.id.start_date, 2026, 0, 10);
        pick(a, R.id.start_time, 18, 0);
        pick(a, R.id.end_date, 2026, 0, 9);
        pick(a, R.id.end_time, 9, 30);
        assertEquals("2026-01-10", ((TextView) a.findViewById(R.id.start_date)).getText().toString());
        // The hour shows without a leading zero, so 9 and 30 read as 9:30.
        assertEquals("9:30", ((TextView) a.findViewById(R.id.end_time)).getText().toString());
        a.findViewById(R.id.enterBtn).performClick();
        // The end, 9:30 on the 9th, is before the start, 18:00 on the 10th, so submitting shows
        // the refusal toast.
        assertTrue(Screens.waitFor(() -> "结束时间不能早于开始时间".equals(ShadowToast.getTextOfLatestToast())));
    }
}
