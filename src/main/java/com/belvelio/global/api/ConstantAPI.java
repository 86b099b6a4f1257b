package com.belvelio.global.api;

import android.os.Environment;

import com.belvelio.global.BuildConfig;

/**
 * 常量 id名字
 */

public class ConstantAPI {
    /**
     * 是否打印log
     */
    public final static boolean LOG = BuildConfig.LOG;

    /**
     * token
     */
    public static String AUTHORIZATION = "Authorization";

    /**
     * USER_ID
     */
    public static String USER_ID = "userId";


    /**
     * AUTH_STAFF_ID
     */
    public static String AUTH_STAFF_ID = "auth_staff_id";

    /**
     * PLAT_FORM
     *
     */
    public static String PLAT_FORM = "platForm";


    /**
     * userToken
     */
    public static String USER_TOKEN="userToken";



    // 缓存路径
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory() + "/xtsf";

}
