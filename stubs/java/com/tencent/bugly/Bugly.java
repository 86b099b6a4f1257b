// Stand-in for Tencent Bugly (crash reporting service), written for this app with only the members it
// calls: the served AAR's classes fail the JVM's bytecode verifier under Robolectric. Nothing is reported.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }

    public static void setAppChannel(Context context, String channel) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
