package com.obtafen.library.net.network;

import com.obtafen.library.net.network.attr.ResponseAttr;

import java.util.List;

/**
 * 描述：网络包交换
 * 目前仅处理GET和POST请求
 */

public interface HttpInterface {

    /**
     * 描述：POST请求
     *
     * @param url     请求链接
     * @param params  POST请求参数
     * @return 返回请求结果
     */
    ResponseAttr httpPost(String url, List<RequestParams> params);

    /**
     * 描述：POST json格式请求
     *
     * @param url     请求链接
     * @param params  权限参数,json格式参数
     * @return 返回请求结果
     */
    ResponseAttr httpPost(String url, Object params);

    /**
     * 描述：GET请求
     *
     * @param url   请求链接
     * @param params  GET请求参数
     * @return 返回请求结果
     */
    ResponseAttr httpGet(String url, List<RequestParams> params);

    /**
     * 描述：PHP json方式请求，参数经utf-8编码后发送
     *
     * @param url     请求链接
     * @param params  权限参数,json格式参数
     * @return 返回请求结果
     */
    ResponseAttr phpPostJson(String url, String params);
}
