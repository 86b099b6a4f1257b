// Stand-in for the unserved com.yanxing:networklibrary, written for this app: only the members it calls.
package com.yanxing.networklibrary.util;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorCodeUtil {
    /** The backend's envelope marks success with status "1". */
    public static boolean isSuccess(String status) {
        return "1".equals(status);
    }

    /** The same for an envelope whose status is a number (PriceDetail). */
    public static boolean isSuccess(int status) {
        return status == 1;
    }

    public static String getException(Throwable e) {
        if (e instanceof SocketTimeoutException) return "网络连接超时";
        if (e instanceof ConnectException || e instanceof UnknownHostException) return "网络连接失败，请检查网络";
        if (e instanceof com.google.gson.JsonParseException) return "数据解析错误";
        return "请求失败";
    }
}
