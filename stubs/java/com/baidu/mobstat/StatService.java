// Stand-in for Baidu mobile statistics (an analytics service), written for this app with only the members
// it calls: the served jar's classes fail the JVM's bytecode verifier under Robolectric. Nothing is sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }

    public static void setAppChannel(Context context, String channel, boolean withManifest) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
