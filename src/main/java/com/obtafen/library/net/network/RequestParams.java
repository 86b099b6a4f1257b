package com.obtafen.library.net.network;

/**
 * One request parameter, key=value: HttpManager joins a list of them into a query or form body.
 */
public class RequestParams {
    private final String key;
    private final Object value;

    public RequestParams(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
