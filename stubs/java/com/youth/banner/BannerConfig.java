/*
 * Stand-in for com.youth.banner.BannerConfig from
 * banner 1.4.x (com.youth.banner:banner, not served by any registry here), written for this app with only the members its code calls.
 * The values match the literal numbers other callers pass (setBannerStyle(1),
 * setIndicatorGravity(6)).
 */
package com.youth.banner;

public final class BannerConfig {

    /** Banner style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: centred under the images. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
