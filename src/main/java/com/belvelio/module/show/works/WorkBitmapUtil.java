/*
 * Scales and rounds the corners of a work's bitmap based on how much memory the app may use and
 * how wide the screen is. getNewBitmap returns null for null input. It leaves images smaller than
 * the requested size at their own size. Otherwise it resizes them through BitmapUtil, capping the
 * requested width at 200 or 300 on devices that are low on memory or have narrower screens.
 */
package com.belvelio.module.show.works;

import android.content.Context;
import android.graphics.Bitmap;

import com.belvelio.baselibrary.util.BitmapUtil;
import com.belvelio.baselibrary.util.CommonUtil;

public class WorkBitmapUtil {

    //根据使用内存,获取不同的Bitmap对象
    public static Bitmap getNewBitmap(Context context, Bitmap bitmap, int reqWidth, int reqHei) {
        if (bitmap == null) {
            return null;
        }
        // A value below 256, in whatever unit getAppMaxMemory reports, marks the device as
        // low-memory. Such devices get the smallest cap and no rounded corners.
        boolean bitmapCache = CommonUtil.getAppMaxMemory(context) < 256;
        if (bitmap.getWidth() >= reqWidth && bitmap.getHeight() >= reqHei) {
            // When screen metrics are unavailable the width falls back to 1080, which sends the
            // bitmap to the capped branch below.
            int width = CommonUtil.getScreenMetrics(context) == null ? 1080 : CommonUtil.getScreenMetrics(context).widthPixels;
            // Only a screen wider than 1080 on a device that is not low-memory keeps the full
            // requested size.
            if (width > 1080 && !bitmapCache) {
                bitmap = BitmapUtil.createBitmapZoop(bitmap, reqWidth, reqHei);
                bitmap = BitmapUtil.toRoundCorner(bitmap, CommonUtil.dp2px(context, 2), false,
                        false, false, false);
                return bitmap;
            } else {
                if (bitmapCache) {
                    if (reqWidth > 200) {
                        // Height is rescaled before width is overwritten so the aspect ratio
                        // holds, and multiplying before dividing keeps integer precision. For
                        // example, a 400x600 request becomes 200x300.
                        reqHei = reqHei * 200 / reqWidth;
                        reqWidth = 200;
                    }
                    bitmap = BitmapUtil.createBitmapZoop(bitmap, reqWidth, reqHei);
                } else {
                    if (reqWidth > 300) {
                        reqHei = reqHei * 300 / reqWidth;
                        reqWidth = 300;
                    }
                    bitmap = BitmapUtil.createBitmapZoop(bitmap, reqWidth, reqHei);
                    bitmap = BitmapUtil.toRoundCorner(bitmap, CommonUtil.dp2px(context, 2), false,
                            false, false, false);
                }
                return bitmap;
            }
        } else {
            // A bitmap smaller than the request is never scaled up. It only gets rounded corners
            // when memory is not low.
            if (!bitmapCache)
                bitmap = BitmapUtil.toRoundCorner(bitmap, CommonUtil.dp2px(context, 2), false,
                        false, false, false);
            return bitmap;
        }
    }
}
