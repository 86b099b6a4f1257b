/*
 * Activity the WeChat SDK opens to report the result of a share. onCreate builds the SDK API
 * object and passes the launching intent to handleIntent, which calls back onResp or onReq on this
 * handler. onResp turns a denied, cancelled or successful result into a short toast and a matching
 * ShareState posted on the app's event bus, then closes the screen.
 */
package com.belvelio.staff.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.sharelibrary.R;
import com.belvelio.sharelibrary.ShareState;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity_wexin_entry);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        // Must run after the API object is created; this call is what delivers the response to
        // onResp.
        api.handleIntent(getIntent(), this);
    }
    
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "分享拒绝", Toast.LENGTH_SHORT).show();
                EventBusUtil.getDefault().post(ShareState.ERROR);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
                EventBusUtil.getDefault().post(ShareState.CANCLE);
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                EventBusUtil.getDefault().post(ShareState.SUCCESS);
                finish();
                break;
            // Any other error code shows no toast, posts no event and leaves the activity running.
            default:
                break;
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

}
