/*
 * Callback that HttpManagers runs on the Handler's thread, passing the same NetParamsAttr it was
 * given, now holding the response string.
 */
package com.obtafen.library.net.network.old;

import com.obtafen.library.net.network.attr.NetParamsAttr;

/**
 * 名称： OnRespForUtil
 * 功能描述：网络请求返回消息响应
 */
public interface OnRespForUtil {
    void onResponse(NetParamsAttr netParamsAttr);
}
