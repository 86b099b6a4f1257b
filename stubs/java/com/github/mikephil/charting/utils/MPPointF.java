/*
 * Stand-in for com.github.mikephil.charting.utils.MPPointF from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * A point (x, y) in pixels, e.g. the offset of a marker from the touched value.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
