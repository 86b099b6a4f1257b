/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (old libammsdk, not served by
 * any registry here), written for this app: a request from WeChat (only its type is used).
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
