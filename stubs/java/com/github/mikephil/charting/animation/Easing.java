/*
 * Stand-in for com.github.mikephil.charting.animation.Easing from
 * MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here), written for this app with only the members its code calls.
 * The easing curves a chart animation can use (only the one the app names).
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /** Slow start and end: t*t*2 for the first half, mirrored for the second. */
        EaseInOutQuad;

        /** The eased progress for linear progress {@code t} (0..1). */
        public float ease(float t) {
            if (t < 0.5f) {
                return 2 * t * t;
            }
            float u = 1 - t;
            return 1 - 2 * u * u;
        }
    }
}
