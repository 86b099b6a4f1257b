/*
 * Decides whether a given version name is newer than the installed app's version name, which
 * getAppVersionName reads from PackageManager. When both names hold only digits and dots,
 * isNewVersion hands them to isGreaterVersion for a numeric comparison, one segment at a time.
 * Otherwise any textual difference counts as a newer version.
 */
package com.obtafen.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

public class VersionUtil {

    /*
     *@Description:判断是否是新版本
     *@Params:newVersionName:最新应用的版本名
     *@Return:是新版本:true ,反之:false
     */
    public static boolean isNewVersion(Context context, String newVersionName) {
        boolean isNewVersion = false;
        // Index 0 of getAppVersionName's result is the version name, and index 1 is the version
        // code.
        String currentVersionName = getAppVersionName(context)[0];
        // Dots are removed only to check that both names are all digits; the names are then
        // compared segment by segment, e.g. "1.3" is newer than "1.2.3".
        String newVersion = newVersionName.replaceAll("\\.", "");
        String currentVersion = currentVersionName.replaceAll("\\.", "");
        if (isNumber(newVersion) && isNumber(currentVersion)) {
            if (isGreaterVersion(newVersionName, currentVersionName)) {
                isNewVersion = true;
            } else {
                isNewVersion = false;
            }
        } else {
            // No ordering is tried for names with other characters. Any difference counts as new,
            // even an older-looking one such as "1.0-beta" against "1.1".
            if (newVersionName.equals(currentVersionName)) {
                isNewVersion = false;
            } else {
                isNewVersion = true;
            }
        }
        return isNewVersion;
    }

    /**
     * Returns true only when a is strictly greater, so equal versions give false.
     */
    private static boolean isGreaterVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing or empty segments count as 0, so "1.2" and "1.2.0" compare equal. "10.0"
            // beats "9.9" because 10 > 9 as numbers, not as text.
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    /*
    *@Description: 判断是否是纯数字
    */
    private static boolean isNumber(String str) {
        if (str == null) {
            return false;
        } else {
            String reg = "^[0-9]*$";
            Pattern pattern = Pattern.compile(reg);
            return pattern.matcher(str).matches();
        }
    }

    /*
    *@Description:获取应用的版本信息
    *@Params:mContext:应用的上下文
    *@Return:返回应用的版本信息:包括版本名和版本号
    */
    public static String[] getAppVersionName(Context mContext) {
        String versionName = "";
        String versioncode = "";
        try {
            // ---get the package info---
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;
            versioncode = String.valueOf(pi.versionCode);
        } catch (Exception e) {

        }
        // If the package lookup throws, the initial values are returned in place of the name and
        // code.
        return new String[]{versionName, versioncode};
    }
}
