/*
 * Stand-in for com.github.mikephil.charting.highlight.Range from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * Where one segment of a stacked bar starts and ends (cumulative values).
 */
package com.github.mikephil.charting.highlight;

public final class Range {

    public float from;
    public float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
