/*
 * Callback that receives a finished request's NetParamsAttr, with the same signature as
 * OnRespForUtil.
 */
package com.obtafen.library.net.network.old;

import com.obtafen.library.net.network.attr.NetParamsAttr;

/**
 * 名称： OnResponse
 * 功能描述：网络请求返回消息响应
 */
public interface OnResponse {
    void onResponse(NetParamsAttr netParamsAttr);
}
