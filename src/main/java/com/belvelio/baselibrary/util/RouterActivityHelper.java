/*
 * Collects extras into one Intent, then starts an activity of this app picked by a class-name
 * string, so the caller needs no compile-time reference to it. Extras must be added before
 * startActivity.
 */
package com.belvelio.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 按类名启动 Activity，供不便直接引用目标类的地方使用：
 * RouterActivityHelper.newBuilder().putExtra(...).startActivity(context, "包名.类名")
 */
public class RouterActivityHelper {

    /**
     * There is one Intent per builder. A second startActivity call reuses it with every earlier
     * extra and flag.
     */
    private final Intent mIntent = new Intent();

    private RouterActivityHelper() {
    }

    public static RouterActivityHelper newBuilder() {
        return new RouterActivityHelper();
    }

    public RouterActivityHelper putExtra(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public RouterActivityHelper putExtra(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public RouterActivityHelper putStringArrayList(String key, ArrayList<String> value) {
        mIntent.putStringArrayListExtra(key, value);
        return this;
    }

    /**
     * 启动本应用中名为 className 的 Activity。context 不是 Activity（如广播接收器里）时以新任务启动
     */
    public void startActivity(Context context, String className) {
        // The package comes from context, so className must be the fully qualified name of an
        // activity declared in this app. Otherwise the ActivityNotFoundException thrown by
        // startActivity is not caught here.
        mIntent.setClassName(context, className);
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to join, so starting an activity from it needs
            // NEW_TASK.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(mIntent);
    }
}
