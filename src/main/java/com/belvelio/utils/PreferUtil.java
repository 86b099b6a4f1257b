/*
 * Reads string and boolean resources through the application instance, so it works without a local
 * Context.
 */
package com.belvelio.utils;

import com.belvelio.MyApplication;

public class PreferUtil {
    public static String getString(int ids) {
        return MyApplication.Companion.instance().getResources().getString(ids);
    }

    public static boolean getBoolean(int ids) {
        return MyApplication.Companion.instance().getResources().getBoolean(ids);
    }
}
