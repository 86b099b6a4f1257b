/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (old libammsdk, not served
 * by any registry here), written for this app with only the members it reads.
 * WeChat's answer to a share or login: errCode says how it ended.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    /** How a share or login ended. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
}
