/*
 * Stand-in for com.github.mikephil.charting.data.BarEntry from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * A stacked bar at x: its segments' values, bottom first; y is their sum.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

public class BarEntry extends Entry {

    private final float[] yVals;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals == null ? new float[0] : vals.clone();
    }

    private static float sum(float[] vals) {
        float s = 0;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }

    float[] getYVals() {
        return yVals;
    }

    /** Where each segment starts and ends, stacked from 0 (negative values stack downwards). */
    public Range[] getRanges() {
        Range[] ranges = new Range[yVals.length];
        float pos = 0;
        float neg = 0;
        for (int i = 0; i < yVals.length; i++) {
            float v = yVals[i];
            if (v < 0) {
                ranges[i] = new Range(neg, neg + v);
                neg += v;
            } else {
                ranges[i] = new Range(pos, pos + v);
                pos += v;
            }
        }
        return ranges;
    }
}
