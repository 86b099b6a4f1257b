/*
 * Stand-in for com.github.mikephil.charting.data.PieDataSet from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * The slices of a pie chart; slice i has colour i.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private PercentFormatter valueFormatter;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    /** How slice values are written on the slices. */
    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }
}
