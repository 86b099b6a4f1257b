/*
 * Stand-in for com.github.mikephil.charting.components.Legend from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * The colour key of a chart, drawn under it while enabled.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
