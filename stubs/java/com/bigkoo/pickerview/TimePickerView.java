/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView (the 3.x API) from
 * Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry here), written for this app with only the members its code calls.
 * Built through TimePickerView.Builder; shows the same date picker as the 4.x
 * com.bigkoo.pickerview.view.TimePickerView at the bottom of the activity and reports the
 * confirmed date to its OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    /** The wheels a picker shows. */
    public enum Type {
        YEAR_MONTH_DAY(true, true, true, false, false, false),
        YEAR_MONTH(true, true, false, false, false, false),
        HOURS_MINS(false, false, false, true, true, false),
        YEAR_MONTH_DAY_HOUR_MIN(true, true, true, true, true, false);

        final boolean[] wheels;

        Type(boolean... wheels) {
            this.wheels = wheels;
        }
    }

    /** Told the picked date when the user confirms. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(PickerOptions options) {
        super(options);
    }

    public static class Builder {
        private final PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);

        public Builder(Context context, final OnTimeSelectListener listener) {
            options.context = context;
            options.timeSelectListener = new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (listener != null) {
                        listener.onTimeSelect(date, v);
                    }
                }
            };
        }

        public Builder setType(Type type) {
            options.type = type.wheels.clone();
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            options.startDate = startDate;
            options.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            options.date = date;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins,
                                String seconds) {
            options.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(options);
        }
    }
}
