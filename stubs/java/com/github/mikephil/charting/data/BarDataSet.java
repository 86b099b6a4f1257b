/*
 * Stand-in for com.github.mikephil.charting.data.BarDataSet from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * The bars of a bar chart; segment i of every stacked bar has colour i.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Alpha (0..255) of the shade laid over a tapped bar; 0 draws none. */
    public void setHighLightAlpha(int alpha) {
        highLightAlpha = Math.max(0, Math.min(255, alpha));
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }
}
