/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPIEventHandler (old libammsdk, not
 * served by any registry here), written for this app with only the members it implements.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
