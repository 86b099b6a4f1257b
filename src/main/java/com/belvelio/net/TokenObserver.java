/*
 * Handles the network layer's token-expired callback by clearing stored login data through
 * GlobalUtil. The context is held only to gate that call on its presence.
 */
package com.belvelio.net;

import android.content.Context;

import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.GlobalUtil;

public class TokenObserver implements RetrofitManageHelp.OnObserverNext {

    protected Context mContext;

    public TokenObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void tokenOut() {
        // When constructed with a null context, an expired token is ignored and stored data is
        // left in place.
        if (null != mContext) {
            GlobalUtil.INSTANCE.clearDataToLogin();
        }
    }
}
