package com.belvelio.baselibrary.util;

import android.app.Activity;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 刘海屏（屏幕缺口）：是否有刘海、刘海深度、是否允许内容画到刘海区域（Android 9 起的系统接口）
 */
public class NotchPhoneUtil {

    private NotchPhoneUtil() {
    }

    /**
     * @param enable true 允许窗口内容延伸到刘海区域（横竖屏都可），false 恢复系统默认
     */
    public static void setNotchEnable(boolean enable, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = enable
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        window.setAttributes(params);
    }

    public static boolean isNotchPhone(Activity activity) {
        return getCutout(activity) != null;
    }

    /**
     * 刘海深度（像素）：缺口所在边的安全距离，竖屏为顶部，横屏为左或右；没有刘海时为 0
     */
    public static int getNotchHigh(Activity activity) {
        DisplayCutout cutout = getCutout(activity);
        if (cutout == null) {
            return 0;
        }
        return Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()),
                Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
    }

    /**
     * Android 10 起从屏幕取（onCreate 里即可用）；Android 9 只能从已挂到窗口的视图取
     */
    private static DisplayCutout getCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            return display == null ? null : display.getCutout();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets == null ? null : insets.getDisplayCutout();
        }
        return null;
    }
}
