package com.obtafen.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers of the older screens.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    /**
     * The height that keeps the proportions of a width x height reference at the given width,
     * e.g. (720, 280, 1080) gives 420.
     */
    public static int getHeighByScale(int width, int height, int scaleWidth) {
        return (int) ((long) scaleWidth * height / width);
    }

    private static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
