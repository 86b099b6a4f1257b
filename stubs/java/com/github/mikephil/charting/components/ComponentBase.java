/*
 * Part of the stand-in for MPAndroidChart (not served by any registry here), written for this
 * app: a part of a chart (axis, legend, description) that can be switched off.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
