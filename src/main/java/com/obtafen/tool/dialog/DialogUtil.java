/*
 * Static helpers that build and show Android dialogs: a plain item list plus date and time pickers
 * preset to the current moment via TimeFactory, each reporting the choice through the caller's
 * listener.
 */
package com.obtafen.tool.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.obtafen.library.tools.TimeFactory;

public class DialogUtil {

    /**
     * 修改地址dialog
     */
    public static void  editAddressDialog(Context mContext,String[] items,DialogInterface.OnClickListener listener) {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(mContext);
        // A tap goes to listener with the item's index in items; the dialog is shown at once and
        // not returned.
        aBuilder.setItems(items, listener);
        aBuilder.create().show();
    }


    public static void selectStoreDate(Context mContext,DatePickerDialog.OnDateSetListener listener){
        //得到系统的年月日
        int[] date = TimeFactory.getCurrentDate();
        // The month from getCurrentDate is lowered by one to match DatePickerDialog's zero-based
        // months, e.g. 3 becomes index 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,listener,date[0],date[1]-1,date[2]);
        DatePicker datePicker = datePickerDialog.getDatePicker();

        // Selectable range runs from a fixed lower bound up to now, so future dates cannot be
        // picked.
        datePicker.setMinDate(TimeFactory.getAppointMinllims("1998-01-01 00:00:00"));
        datePicker.setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();
    }

    public static void selectStoreTime(Context mContext,TimePickerDialog.OnTimeSetListener listener){
         String currentTime = TimeFactory.getCurrentTime();

        // Elements 0 and 1 of getSeason's result are passed as hour and minute, and true selects
        // 24-hour display.
        TimePickerDialog timePickerDialog =
                new TimePickerDialog(mContext,listener,TimeFactory.getSeason(currentTime)[0],
                        TimeFactory.getSeason(currentTime)[1],true);
        timePickerDialog.show();
    }

}
