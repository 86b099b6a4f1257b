package com.obtafen.library.net.network;

import com.obtafen.library.net.network.attr.NetParamsAttr;

/**
 * 描述：网络请求接口
 * 1、sendHttp() 网络数据请求接口
 */

public interface HayHttpInterface {

    /**
     * 发起网络请求
     *
     * @param url           请求链接地址
     * @param requestParams 请求的请求参数，多数情况下param类型为集合类型数据，但json类型则需要使用字符串形式的json格式数据
     *                      在网络请求任务中将解析该属性，该参数的合理使用需要开发人员自行管理
     * @param onResponse    请求完成之后的回调
     * @param requestAttr   封装了请求所需要的参数和相关标识数据，在请求结束完成后的回调中只需要调用getNetParamsAttr()方法便可获取到
     */
    void sendHttp(String url, Object requestParams, HayOnResponse onResponse, NetParamsAttr requestAttr);
}
