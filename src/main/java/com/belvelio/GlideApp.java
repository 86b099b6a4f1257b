package com.belvelio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 入口，代替注解处理器按 LibGlideModule 生成的 GlideApp：
 * with(...) 返回按该页面生命周期管理请求的 RequestManager
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /**
     * context 是 Activity 时请求跟随它的生命周期，否则跟随应用
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
