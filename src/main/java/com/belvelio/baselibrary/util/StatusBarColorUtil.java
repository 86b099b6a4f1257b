/*
 * Switches only the light-status-bar bit in the decor view's system UI flags and leaves every
 * other flag as it was.
 */
package com.belvelio.baselibrary.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏图标颜色（Android 6.0 起系统支持深色图标）
 */
public class StatusBarColorUtil {

    private StatusBarColorUtil() {
    }

    /**
     * @param dark true 深色图标（用于浅色状态栏），false 浅色图标；6.0 以下系统不支持，不做处理
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // ANDing with the inverted bit clears just that bit, so LAYOUT_FULLSCREEN set earlier
            // by StatusBarUtil survives.
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }
}
