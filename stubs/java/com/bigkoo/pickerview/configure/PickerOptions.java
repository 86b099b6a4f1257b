/*
 * Stand-in for com.bigkoo.pickerview.configure.PickerOptions from
 * Android-PickerView (com.bigkoo.pickerview / com.contrarywind:Android-PickerView, not served by any registry here), written for this app with only the members its code calls.
 * The settings of one picker, filled by a builder and read by the picker view.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    /** Build type of a date/time picker. */
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Selected at opening (null: now). */
    public Calendar date;
    /** First and last dates the wheels reach (null: 1900 / 2100). */
    public Calendar startDate;
    public Calendar endDate;
    /** Taps outside the picker close it. */
    public boolean cancelable = true;
    /** Shown as a dialog (true) or at the bottom of the activity (false). */
    public boolean isDialog;
    /** Custom layout (0: the default title bar with cancel/confirm). */
    public int layoutRes;
    public CustomListener customListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /** Texts shown after each wheel's value (year, month, day, hours, minutes, seconds). */
    public String[] labels = new String[]{"", "", "", "", "", ""};
    /** Colour of the area around a non-dialog picker (-1: the default dim). */
    public int outSideColor = -1;

    public PickerOptions(int buildType) {
    }
}
