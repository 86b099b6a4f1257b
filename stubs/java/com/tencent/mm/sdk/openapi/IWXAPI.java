/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (old libammsdk, not served by
 * any registry here), written for this app with only the member it calls.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    /** Reads WeChat's answer from {@code intent} and passes it to {@code handler}. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
