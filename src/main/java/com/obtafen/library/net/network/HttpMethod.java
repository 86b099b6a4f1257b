package com.obtafen.library.net.network;

/**
 * 描述：网络请求类型，目前支持POST和GET请求
 * 最常使用的请求类型为GET和POST请求
 * GET   请求指定的页面信息，并返回实体主体
 * POST  向指定资源提交数据进行处理请求(例如提交表单或者上传文件)。数据被包含在请求本文中
 * PUT   从客户端向服务器传送的数据取代指定的文档的内容
 * DELETE 请求服务器删除指定的页面
 * OPTIONS 允许客户端查看服务器的性能
 * HEAD 类似于get请求，只不过返回的响应中没有具体的内容，用于获取报头
 */
public enum HttpMethod {
    POST("POST"),
    GET("GET");

    private String httpMethod;

    HttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getHttpMethod() {
        return this.httpMethod;
    }

    /**
     * This changes the string held by the shared enum constant, so every later request using that
     * constant sends the new method.
     */
    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }
}
