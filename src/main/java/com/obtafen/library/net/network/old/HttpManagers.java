/*
 * Runs an Http request on a new background thread and passes the result to an OnRespForUtil
 * callback through a Handler. Each call checks connectivity first; when the device is offline, it
 * shows a toast and returns without ever calling the callback. The Handler is created on the
 * calling thread, so that thread must have a Looper, and the callback runs there. The caller's own
 * NetParamsAttr receives the response string and is handed back as the message object.
 */
package com.obtafen.library.net.network.old;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obtafen.library.R;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.net.network.NetUtil;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.ToastUtil;

/**
 * 名称： HttpManagers
 * 功能描述：网络请求管理类
 */
public class HttpManagers {

    /**
     * synchronized covers only the setup. The request runs on the new thread after this method
     * returns, so several requests can be in flight at once.
     */
    public static synchronized void sendHttp(final String url, final Object params, final NetParamsAttr netParamsAttr,
                                             final OnRespForUtil onResponse) {
        Context context = HayLibrary.newInstance().getContext();
        if (!NetUtil.isNetConnected(context.getApplicationContext())) {
            ToastUtil.show(context.getApplicationContext(), PreferUtil.getString(R.string.net_nonet_error));
            return;
        }

        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message mMessage) {
                super.handleMessage(mMessage);
                NetParamsAttr netParamsAttr = (NetParamsAttr) mMessage.obj;
                onResponse.onResponse(netParamsAttr);
            }
        };
        Thread mThread = new Thread() {
            @Override
            public void run() {
                String result;
                // Only an exact "POST" chooses httpPost; any other value goes to httpGet.
                if (netParamsAttr.getRequestType().equals("POST")) {
                    result = Http.httpPost(url, params);
                } else {
                    result = Http.httpGet(url, params);
                }

                Message mMessage = Message.obtain();
                // The response is set on the worker thread before sendMessage, so the Handler sees
                // it. A failed request arrives as an empty or partial string, and isSuccess and
                // status are left unchanged.
                netParamsAttr.setResponse(result);
                mMessage.what = 0;
                mMessage.obj = netParamsAttr;
                mHandler.sendMessage(mMessage);
            }
        };
        mThread.start();
    }

    /**
     * Follows the same flow as sendHttp but calls httpCheckUrl. Here params is the raw text
     * written to the socket, not a list of key-value pairs.
     */
    public static synchronized void sendSocektNetwork(final String url, final String params, final NetParamsAttr netParamsAttr,
                                                      final OnRespForUtil onResponse) {
        Context context = HayLibrary.newInstance().getContext();
        if (!NetUtil.isNetConnected(context.getApplicationContext())) {
            ToastUtil.show(context.getApplicationContext(), PreferUtil.getString(R.string.net_nonet_error));
            return;
        }

        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message mMessage) {
                super.handleMessage(mMessage);
                NetParamsAttr netParamsAttr = (NetParamsAttr) mMessage.obj;
                onResponse.onResponse(netParamsAttr);
            }
        };
        Thread mThread = new Thread() {
            @Override
            public void run() {
                String result = Http.httpCheckUrl(url, params);
                Message mMessage = Message.obtain();
                netParamsAttr.setResponse(result);
                mMessage.what = 0;
                mMessage.obj = netParamsAttr;
                mHandler.sendMessage(mMessage);
            }
        };
        mThread.start();
    }
}
