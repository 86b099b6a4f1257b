/*
 * Stand-in for com.github.mikephil.charting.highlight.Highlight from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * The value a tap selected: its x and y, and (for stacked bars) the segment index.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int stackIndex;

    public Highlight(float x, float y, int stackIndex) {
        this.x = x;
        this.y = y;
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getStackIndex() {
        return stackIndex;
    }
}
