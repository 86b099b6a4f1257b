package com.belvelio.global.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points every server address at another backend: when the system property
 * "belvelio.backend" holds a URL (e.g. http://127.0.0.1:8080/), each request keeps its path and
 * query and goes to that scheme, host and port. Without it the addresses in the code are used.
 */
public class BackendInterceptor implements Interceptor {
    public static final String PROPERTY = "belvelio.backend";

    /** The given address on the configured backend, or the address itself when none is set. */
    public static String redirect(String url) {
        String backend = System.getProperty(PROPERTY);
        HttpUrl target = backend == null ? null : HttpUrl.parse(backend);
        HttpUrl original = HttpUrl.parse(url);
        if (target == null || original == null) return url;
        return original.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(redirect(request.url().toString())).build());
    }
}
