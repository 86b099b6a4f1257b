/*
 * Switches the status bar between two states: transparent with content drawn beneath it, or an
 * opaque color with content laid out below it. It also turns on dark icons through vendor-specific
 * window flags found by reflection. The two translucent methods mirror each other: both let the
 * window paint the bar, then one adds the layout flags and the other removes them.
 * setStatusBarDarkMode tries MIUI first and calls Flyme only when the MIUI path throws, so at most
 * one vendor flag changes.
 */
package com.belvelio.baselibrary.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏：沉浸式（透明、内容延伸到状态栏下）与普通纯色之间切换；MIUI、Flyme 旧版本的深色图标开关
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 沉浸式状态栏：状态栏透明，布局从屏幕顶端开始
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect while FLAG_TRANSLUCENT_STATUS is off and the window
        // draws system bar backgrounds. That is why this pair comes before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The flags are ORed into the existing ones, so a light-status-bar bit set by
        // StatusBarColorUtil is kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 取消沉浸式：布局回到状态栏下方，状态栏用纯色 color
     */
    public static void clearTranslucentStatus(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    /**
     * 旧版 MIUI（6～8）与 Flyme 用自己的窗口标记显示深色状态栏图标；其它系统上什么也不做，
     * 标准做法见 StatusBarColorUtil.setStatusBarDarkIcon
     *
     * @param dark true 深色图标，false 浅色图标
     */
    public static void setStatusBarDarkMode(boolean dark, Activity activity) {
        Window window = activity.getWindow();
        if (!setMiuiDarkMode(window, dark)) {
            setFlymeDarkMode(window, dark);
        }
    }

    private static boolean setMiuiDarkMode(Window window, boolean dark) {
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags(value, mask) changes only the bits in mask. Passing flag as the value
            // sets the dark bit, passing 0 clears it, and other extra flags stay.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            // 不是 MIUI
            return false;
        }
    }

    private static boolean setFlymeDarkMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(params);
            // Reads the current meizuFlags and sets or clears only the dark-icon bit. The window
            // picks the change up when setAttributes is called with the edited params.
            meizuFlags.setInt(params, dark ? (flags | bit) : (flags & ~bit));
            window.setAttributes(params);
            return true;
        } catch (Exception e) {
            // 不是 Flyme
            return false;
        }
    }
}
