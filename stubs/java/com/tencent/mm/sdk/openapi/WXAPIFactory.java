/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (old libammsdk, not
 * served by any registry here), written for this app with only the member it calls.
 * There is no WeChat in this build: no share or login ever succeeds. The API it makes answers
 * every intent with a response that did not succeed (the user cancelled, errCode ERR_USER_CANCEL),
 * so the screens waiting for WeChat end as after a cancelled share.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (handler == null) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp.errStr = "WeChat is not available in this build";
                handler.onResp(resp);
                return true;
            }
        };
    }
}
