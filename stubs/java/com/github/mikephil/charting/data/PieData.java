/*
 * Stand-in for com.github.mikephil.charting.data.PieData from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * The data of a pie chart: one data set and how its values are written.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private PieDataSet dataSet;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 13f;

    public PieData() {
    }

    public void setDataSet(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Text size of the values, in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
