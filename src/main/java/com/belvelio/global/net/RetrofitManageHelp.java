package com.belvelio.global.net;

import java.util.Map;

public class RetrofitManageHelp {




    public interface OnObserverNext {
        public void tokenOut();
    }
    public static OnObserverNext mOnObserverNext;

    /**
     * Call once at startup. It configures the client and stores the listener that
     * AbstractTokenObserver calls on status "2" or "3".
     */
    public static void init(String baseUrl, final OnObserverNext onObserverNext,boolean isDebug) {
        MyRetrofitManage.getInstance().init(baseUrl,isDebug);
        mOnObserverNext = onObserverNext;
    }

    /**
     * Each call builds a new Retrofit, picking up the latest headers.
     */
    public static <T> T getAPI(Class<T> t) {
        return MyRetrofitManage.getInstance().getRetrofit().create(t);
    }
    public static void setHeader(Map<String, String> headerMaps) {
      MyRetrofitManage.getInstance().setHeader(headerMaps);
    }
}
