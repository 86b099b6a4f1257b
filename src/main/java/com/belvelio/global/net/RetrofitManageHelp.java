/*
 * Gives a static front to MyRetrofitManage. init configures the shared client and stores the
 * tokenOut listener that AbstractTokenObserver calls when a response reports status 2 or 3. getAPI
 * creates services against the base URL given to init, while the other getters rebuild the same
 * Retrofit with a base URL taken from ConstantAPI.
 */
package com.belvelio.global.net;

import com.belvelio.api.ConstantAPI;

import java.util.Map;

public class RetrofitManageHelp {




    public interface OnObserverNext {
        public void tokenOut();
    }
    /**
     * Set by init and null before it; while it is null, observers skip the logout callback.
     */
    public static OnObserverNext mOnObserverNext;

    public static void init(String baseUrl, final OnObserverNext onObserverNext,boolean isDebug) {
        MyRetrofitManage.getInstance().init(baseUrl,isDebug);
        mOnObserverNext = onObserverNext;
    }

    public static <T> T getAPI(Class<T> t) {
        return MyRetrofitManage.getInstance().getRetrofit().create(t);
    }
    /**
     * The older generation's services, each on its own server (com.belvelio.api.ConstantAPI), with
     * the same client and headers as getAPI.
     */
    public static <T> T getJAVAAPI(Class<T> t) {
        return getAPI(ConstantAPI.url, t);
    }

    public static <T> T getMarketAPI(Class<T> t) {
        return getAPI(ConstantAPI.urlMarket, t);
    }

    public static <T> T getPHPAPI(Class<T> t) {
        return getAPI(ConstantAPI.phpUrl, t);
    }

    public static <T> T getPHPDataAPI(Class<T> t) {
        return getAPI(ConstantAPI.phpDataUrl, t);
    }

    /**
     * newBuilder copies the converters, the call adapters and the client, so only the base URL
     * changes; a new Retrofit is built on each call.
     */
    private static <T> T getAPI(String baseUrl, Class<T> t) {
        return MyRetrofitManage.getInstance().getRetrofit().newBuilder().baseUrl(baseUrl).build().create(t);
    }

    /**
     * Affects only Retrofit objects built afterwards; service instances already created keep their
     * old client.
     */
    public static void setHeader(Map<String, String> headerMaps) {
      MyRetrofitManage.getInstance().setHeader(headerMaps);
    }
}
