/*
 * Reads the app's version name and version code from the package manager and returns them as a
 * two-element array.
 */
package com.belvelio.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {
    /**
     * 获取软件版本号
     */
    public static String[] getAppVersionName(Context context) {
        String versionName = "";
        String versionCode = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Index 0 is the version name and index 1 is the code as text; if the lookup throws, both
        // remain empty strings.
        return new String[] { versionName, versionCode };
    }

}
