/*
 * Stand-in for com.github.mikephil.charting.data.BarData from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * The data of a bar chart: its data sets and the width of a bar (in x units).
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }
}
