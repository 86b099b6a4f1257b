/*
 * Keeps one process-wide Retrofit builder for the app's HTTP APIs. init must run first. It builds
 * an OkHttp client with a 50 MiB disk cache, a cookie jar, interceptors and 60-second timeouts,
 * plus a Retrofit builder with a lenient Gson converter and an RxJava2 call adapter. setHeader
 * swaps in a new client that carries the given headers, and getRetrofit builds a fresh Retrofit
 * from the current builder on every call.
 */
package com.belvelio.global.net;

import com.belvelio.global.helper.DataHelper;
import com.yanxing.networklibrary.util.GsonUtil;
import com.yanxing.networklibrary.util.LogUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MyRetrofitManage {

    /**
     * The JVM initialises this holder once, thread-safely, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final MyRetrofitManage retrofitManage = new MyRetrofitManage();
    }

    public static MyRetrofitManage getInstance() {
        return SingletonHolder.retrofitManage;
    }

    private MyRetrofitManage() {

    }
    public synchronized void init(String baseUrl,boolean isDebug) {
        // 1024 * 1024 * 50 bytes is 50 MiB under the app cache directory; DataHelper.context must
        // already be set.
        cache = new Cache(new File(DataHelper.context.getCacheDir(), "HttpCache"), 1024 * 1024 * 50);
        LogUtil.isDebug = isDebug;
        initCookieCache();
        mOkHttpClientBuilder = getOkHttpClientBuilderTimeout()
                .cache(cache)
                .cookieJar(new MyCookieJar())
                .addInterceptor(new MyInterceptor());
        mRetrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(LenientGsonConverterFactory.create(GsonUtil.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClientBuilder.build());
    }

    private OkHttpClient.Builder mOkHttpClientBuilder;
    private Retrofit.Builder mRetrofitBuilder;
    public static RetrofitManageHelp.OnObserverNext mOnObserverNext;
    private Cache cache = null;

    /**
     * Starts from a fresh timeout builder, so the new client keeps BackendInterceptor and the
     * timeouts but not the cache added in init. It throws NullPointerException if init has not
     * run, because mRetrofitBuilder is still null.
     */
    public void setHeader(Map<String, String> headerMaps) {
        mOkHttpClientBuilder = getOkHttpClientBuilderTimeout()
                .cookieJar(new MyCookieJar())
                .addInterceptor(new MyInterceptor(headerMaps));
        mRetrofitBuilder.client(mOkHttpClientBuilder.build());
    }


    public Retrofit getRetrofit() {
        if (mRetrofitBuilder != null) {
            return mRetrofitBuilder.build();
        }
        throw new NullPointerException("you need to call init method");
    }

    private OkHttpClient.Builder getOkHttpClientBuilderTimeout() {
        // Added first, so BackendInterceptor runs before the interceptors that callers chain on
        // afterwards.
        return new OkHttpClient.Builder()
                .addInterceptor(new BackendInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }



    public void initCookieCache() {

    }

}
