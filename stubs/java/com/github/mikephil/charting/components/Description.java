/*
 * Stand-in for com.github.mikephil.charting.components.Description from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * The chart's description text (none is set in this app; only switched off).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
