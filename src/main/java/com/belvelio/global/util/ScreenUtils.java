/*
 * Static screen helpers for dp conversion, screen size and full-screen mode; the private
 * constructor stops instantiation.
 */
package com.belvelio.global.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.belvelio.baselibrary.util.CommonUtil;

/**
 * 屏幕尺寸与全屏
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // With density 2.75, 10 dp gives 27.5, which Math.round turns into 28.
        return Math.round(dpValue * density);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return CommonUtil.getScreenMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return CommonUtil.getScreenMetrics(context).heightPixels;
    }

    /**
     * 全屏：隐藏状态栏。可在 setContentView 之前调用
     */
    public static void fullScreen(Activity activity) {
        // Passing FLAG_FULLSCREEN as both value and mask sets that flag and leaves the other
        // window flags unchanged.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
