package com.obtafen.library.net.network;

import com.obtafen.library.net.network.attr.ResponseAttr;

/**
 * 描述：请求结束后的回调接口，在回调方法的实现类中返回响应的请求数据
 */
public interface HayOnResponse {
    /**
     * @param responseAttr 响应的结果数据
     */
    void onResponse(ResponseAttr responseAttr);
}
