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
        // Index 0 holds the version name; it is "" when the package lookup fails.
        String currentVersionName = getAppVersionName(context)[0];
        // Dots are removed so the names compare as whole integers, e.g. "1.2.3" becomes 123 and
        // "1.3.0" becomes 130.
        String newVersion = newVersionName.replaceAll("\\.", "");
        String currentVersion = currentVersionName.replaceAll("\\.", "");
        if (isNumber(newVersion) && isNumber(currentVersion)) {
            if (Integer.parseInt(newVersion) > Integer.parseInt(currentVersion)) {
                isNewVersion = true;
            } else {
                isNewVersion = false;
            }
        } else {
            // If either name is not all digits once dots are removed, any difference in the names
            // counts as a newer version.
            if (newVersionName.equals(currentVersionName)) {
                isNewVersion = false;
            } else {
                isNewVersion = true;
            }
        }
        return isNewVersion;
    }

    /*
    *@Description: 判断是否是纯数字
    */
    private static boolean isNumber(String str) {
        if (str == null) {
            return false;
        } else {
            // Anchored at both ends, so a single non-digit character rejects the whole string.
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
        // Both entries stay "" if the lookup throws, so callers always get a two-element array.
        String versionName = "";
        String versioncode = "";
        try {
            // ---get the package info---
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;
            // The version code is turned into a string so both values fit in one String array.
            versioncode = String.valueOf(pi.versionCode);
        } catch (Exception e) {

        }
        return new String[]{versionName, versioncode};
    }
}
