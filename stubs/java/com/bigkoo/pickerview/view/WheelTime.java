/*
 * Part of the stand-in for Android-PickerView's date/time picker (not served by any registry
 * here), written for this app: the year/month/day/hour/minute/second wheels of a TimePickerView,
 * kept inside the allowed range.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class WheelTime {

    interface OnChange {
        void onChanged(Date date);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] mins = new int[6];
    private final boolean[] shown;
    private final String[] labels;
    private final int[] start;
    private final int[] end;
    private OnChange onChange;

    WheelTime(Context context, LinearLayout host, boolean[] type, String[] labels,
              Calendar startDate, Calendar endDate) {
        this.shown = type == null || type.length < 6
                ? new boolean[]{true, true, true, false, false, false} : type;
        this.labels = labels == null || labels.length < 6 ? new String[]{"", "", "", "", "", ""} : labels;
        Calendar s = startDate;
        Calendar e = endDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (s.after(e)) {
            Calendar t = s;
            s = e;
            e = t;
        }
        start = split(s);
        end = split(e);
        host.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            final int level = i;
            WheelView w = new WheelView(context);
            w.setCyclic(false);
            w.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[level] = mins[level] + index;
                    refresh(level + 1);
                    if (onChange != null) {
                        onChange.onChanged(getDate());
                    }
                }
            });
            wheels[i] = w;
            // Wheels that are not shown are never added to the host here, whereas
            // Android-PickerView keeps all six wheels in its layout and hides the unused ones with
            // GONE.
            if (shown[i]) {
                host.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        setDate(Calendar.getInstance());
    }

    void setOnChange(OnChange onChange) {
        this.onChange = onChange;
    }

    /** year, month (1..12), day, hour, minute, second */
    private static int[] split(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]);
        }
        v[1] += 1;
        return v;
    }

    void setDate(Calendar date) {
        int[] v = split(date == null ? Calendar.getInstance() : date);
        System.arraycopy(v, 0, values, 0, 6);
        refresh(0);
    }

    Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    /** Recomputes the items of the wheels from {@code fromLevel} down, keeping values in range. */
    private void refresh(int fromLevel) {
        for (int level = fromLevel; level < 6; level++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int upper = 0; upper < level; upper++) {
                atStart &= values[upper] == start[upper];
                atEnd &= values[upper] == end[upper];
            }
            int min = atStart ? start[level] : natMin(level);
            int max = atEnd ? end[level] : natMax(level);
            if (max < min) {
                max = min;
            }
            values[level] = Math.max(min, Math.min(values[level], max));
            mins[level] = min;
            List<String> items = new ArrayList<String>();
            for (int v = min; v <= max; v++) {
                // The label is added to each item's own text in this stub, while
                // Android-PickerView sets it on the WheelView with setLabel and draws it beside
                // the centre item.
                String text = level == 0 ? String.valueOf(v) : (v < 10 ? "0" + v : String.valueOf(v));
                items.add(text + labels[level]);
            }
            wheels[level].setAdapter(new ArrayWheelAdapter<String>(items));
            wheels[level].setCurrentItem(values[level] - min);
        }
    }

    private int natMin(int level) {
        return level == 1 || level == 2 ? 1 : 0;
    }

    private int natMax(int level) {
        switch (level) {
            case 1:
                return 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            case 4:
            case 5:
                return 59;
            default:
                return 9999;
        }
    }
}
