/*
 * Stand-in for com.github.mikephil.charting.components.XAxis from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the x labels go (only BOTTOM is drawn differently from the default top). */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** True when labels go under the chart (the default is above it). */
    public boolean isBottom() {
        return position == XAxisPosition.BOTTOM;
    }
}
