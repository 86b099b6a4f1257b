/*
 * Reads string, color, drawable, dimension and boolean resources by id through HayLibrary's
 * context, so that context must be set before any call. An unknown id makes Resources throw
 * NotFoundException.
 */
package com.obtafen.library.tools;

import android.graphics.drawable.Drawable;

import com.obtafen.library.base.HayLibrary;

public class PreferUtil {

    /**
     * 获取文字信息
     *
     * @param id
     * @return
     */
    public static String getString(int id) {
        return HayLibrary.newInstance().getContext().getResources().getString(id);
    }

    /**
     * 获取颜色
     * @param id
     * @return
     */
    public static int getColor(int id) {
        // The one-argument form resolves the color without any theme.
        return HayLibrary.newInstance().getContext().getResources().getColor(id);
    }

    /**
     * 获取drawable下文件
     * @param id
     * @return
     */
    public static Drawable getDrawable(int id) {
        return HayLibrary.newInstance().getContext().getResources().getDrawable(id);
    }

    /**
     * 获取dimen文件
     * @param id
     * @return
     */
    public static int getDimension(int id) {
        // Converts the dimension to whole pixels for the current screen density.
        return HayLibrary.newInstance().getContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * 获取bool
     * @param id
     * @return
     */
    public static boolean getBoolean(int id) {
        // LogFactory reads its on/off switch through this method.
        return HayLibrary.newInstance().getContext().getResources().getBoolean(id);
    }
}
