/*
 * Hides the soft keyboard of a view's window by passing the call on to CommonUtil; the private
 * constructor stops instantiation.
 */
package com.belvelio.global.util;

import android.content.Context;
import android.view.View;

import com.belvelio.baselibrary.util.CommonUtil;

/**
 * 软键盘
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideKeyBoard(Context context, View view) {
        CommonUtil.hideInputKeyBoard(context, view);
    }
}
