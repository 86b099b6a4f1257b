/*
 * Stand-in for Walle's com.meituan.android.walle.WalleChannelReader (channel packaging library,
 * not served by any registry here), written for this app with only the members it calls.
 * Walle reads a channel name that its build plugin writes into the signed APK. This build writes
 * none, so there is no channel: getChannel answers null, or the caller's default.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The channel written into the APK: none in this build, so null. */
    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    /** The channel written into the APK, or {@code defaultChannel} when there is none (always here). */
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
