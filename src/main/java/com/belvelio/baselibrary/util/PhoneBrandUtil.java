package com.belvelio.baselibrary.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * 手机品牌相关：三星手机用三星应用商店（Galaxy Store）打开应用详情
 */
public class PhoneBrandUtil {

    private PhoneBrandUtil() {
    }

    public static boolean isSamsung() {
        // A match on either field is enough, and case is ignored, so "SAMSUNG" in Build.BRAND
        // alone counts.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) || "samsung".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * 在三星应用商店打开 packageName 的详情页；没有装三星商店时改用系统的 market:// 链接
     */
    public static void goToSamsungappsMarket(Context context, String packageName) {
        // The Samsung URI is tried whatever isSamsung says. Only an ActivityNotFoundException
        // moves on to the market link, and if no store handles either link the method returns
        // without feedback.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(market);
            } catch (ActivityNotFoundException ignored) {
                // 没有任何应用商店
            }
        }
    }
}
