/*
 * Stand-in for com.github.mikephil.charting.formatter.IAxisValueFormatter from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * Writes an axis value as its label.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
