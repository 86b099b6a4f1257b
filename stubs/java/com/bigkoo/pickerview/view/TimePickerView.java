/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView from
 * Android-PickerView (com.bigkoo.pickerview / com.contrarywind:Android-PickerView, not served by any registry here), written for this app with only the members its code calls.
 * A date/time picker: wheels for the fields chosen in the options, either under the default
 * cancel/confirm bar or inside the options' custom layout (in its view named "timepicker" when it
 * has one, else below it). Confirm reports the picked date to the select listener; each settled
 * wheel reports the shown date to the change listener.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private final PickerOptions options;
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions.isDialog, pickerOptions.cancelable,
                pickerOptions.outSideColor);
        this.options = pickerOptions;
        ViewGroup container = getDialogContainerLayout();
        LinearLayout host = null;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
            container.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            View named = findByName(custom, "timepicker");
            if (named instanceof LinearLayout) {
                host = (LinearLayout) named;
            }
        } else {
            addTitleBar("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData(v);
                    dismiss();
                }
            });
        }
        if (host == null) {
            host = new LinearLayout(context);
            container.addView(host, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        host.setPadding(dp(8), dp(8), dp(8), dp(8));
        wheelTime = new WheelTime(context, host, options.type, options.labels,
                options.startDate, options.endDate);
        wheelTime.setDate(options.date);
        wheelTime.setOnChange(new WheelTime.OnChange() {
            @Override
            public void onChanged(Date date) {
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(date);
                }
            }
        });
    }

    /** Turns the wheels to {@code date} (kept inside the range). */
    public void setDate(Calendar date) {
        options.date = date;
        wheelTime.setDate(date);
    }

    private void returnData(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(wheelTime.getDate(), v);
        }
    }
}
