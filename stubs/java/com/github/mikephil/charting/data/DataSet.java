/*
 * Part of the stand-in for MPAndroidChart (not served by any registry here), written for this
 * app: what bar and pie data sets share (entries, label, colours, value formatting).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    private final List<T> entries;
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private boolean drawValues = true;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** Colours used in turn (one per bar segment or pie slice, repeating). */
    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
        }
    }

    public int getColor(int index) {
        return colors[Math.abs(index) % colors.length];
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
