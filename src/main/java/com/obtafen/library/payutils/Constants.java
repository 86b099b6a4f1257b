/*
 * Holds payment configuration strings: an application id, a merchant id, an API key and a separate
 * key for custom signing.
 */
package com.obtafen.library.payutils;

/**
 * 微信支付相关常量及参数
 */
public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //微信商户id
    public static final String MCH_ID = "YOUR_MCH_ID";

    /**
     * 微信商户平台设置里API秘钥
     */
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * 自定义签名加密秘钥
     */
    public static final String API_KEY_SELF = "YOUR_SIGN_KEY";
}
