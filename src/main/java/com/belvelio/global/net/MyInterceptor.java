package com.belvelio.global.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the header map given at construction (login headers from DataHelper.setHttpToken) to every
 * request. Built without a map, it passes requests on unchanged.
 */
public class MyInterceptor implements Interceptor {

    private final Map<String, String> mHeaderMaps;

    public MyInterceptor() {
        this(new HashMap<String, String>());
    }

    public MyInterceptor(Map<String, String> headerMaps) {
        mHeaderMaps = headerMaps;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : mHeaderMaps.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
