/*
 * Stand-in for com.github.mikephil.charting.components.YAxis from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
