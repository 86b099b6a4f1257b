/*
 * Parses JSON into a given class with Gson, and sends a GET request that reports only the HTTP
 * status code.
 */
package com.belvelio.util;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URL;

public class ParseUtil {

    /**
     * Returns null when parsing throws, e.g. on malformed JSON.
     */
    public static <T> T convertJson(String json, Class<T> clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * Returns 0 when the URL is malformed or the request fails; the connection is disconnected in
     * every case.
     */
    public static int get(String myURL) {
        int code = 0;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(myURL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Charset", "UTF-8");
            code = conn.getResponseCode();
        } catch (Exception e) {
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return code;
    }
}
