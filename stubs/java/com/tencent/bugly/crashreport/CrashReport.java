// Stand-in for Tencent Bugly's crash reporter, written for this app with only the members it calls.
// User data is kept for the process only; nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    private static final Map<String, String> USER_DATA = new HashMap<>();

    public static void putUserData(Context context, String key, String value) {
        USER_DATA.put(key, value);
    }
}
