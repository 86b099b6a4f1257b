package com.belvelio.baselibrary.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片处理：缩放、圆角
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 把 bitmap 缩放到 newWidth x newHeight（不保持比例）；尺寸不大于 0 或与原图相同时返回原图
     */
    public static Bitmap createBitmapZoop(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null || newWidth <= 0 || newHeight <= 0
                || (bitmap.getWidth() == newWidth && bitmap.getHeight() == newHeight)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * 圆角图片，四个角的半径都是 pixels；某个角传 true 则那个角保持直角
     *
     * @param squareLeftTop     左上角保持直角
     * @param squareRightTop    右上角保持直角
     * @param squareLeftBottom  左下角保持直角
     * @param squareRightBottom 右下角保持直角
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels, boolean squareLeftTop, boolean squareRightTop,
                                       boolean squareLeftBottom, boolean squareRightBottom) {
        if (bitmap == null || pixels <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, width, height);
        // 先画出圆角形状（需要直角的角用方块补上），再用 SRC_IN 把原图画进这个形状
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        if (squareLeftTop) {
            canvas.drawRect(0, 0, pixels, pixels, paint);
        }
        if (squareRightTop) {
            canvas.drawRect(width - pixels, 0, width, pixels, paint);
        }
        if (squareLeftBottom) {
            canvas.drawRect(0, height - pixels, pixels, height, paint);
        }
        if (squareRightBottom) {
            canvas.drawRect(width - pixels, height - pixels, width, height, paint);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
