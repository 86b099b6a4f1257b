/*
 * Converts between JSON text and Java objects with Gson and org.json, returning "" or null on bad
 * input instead of throwing. converArrayJson splits a JSON array with org.json and hands each
 * element to convertJson. An element that Gson cannot map becomes a null entry, and the rest are
 * kept.
 */
package com.belvelio.global.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtil {
    public static String getLinkUrl(String data) {
        String url = "";
        try {
            JSONObject data_json = new JSONObject(data);
            // optString gives "" when linkUrl is missing, and the catch also returns "" for text
            // that is not a JSON object.
            url = data_json.optString("linkUrl");
            return url;
        } catch (JSONException e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * 解析json字符串为对象
     *
     * @param jsonStr json字符串
     * @param clazz   目标泛型
     */
    public static <T> T convertJson(String jsonStr, Class<T> clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            // Any Gson failure, such as malformed JSON or a type mismatch, yields null.
            t = gson.fromJson(jsonStr, clazz);
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将对象转成json字符串
     */
    public static String objectToJson(Object obj) {
        Gson gson = new Gson();
        String result = gson.toJson(obj);
        return result;
    }

    public static <T> List<T> converArrayJson(String jsonStr, Class<T> clazz) {
        List<T> list = null;
        try {
            list = new ArrayList<T>();
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                T t = convertJson(array.get(i).toString(), clazz);
                list.add(t);
            }

        } catch (JSONException e) {
            // Text that is not a JSON array yields null rather than an empty list.
            return null;
        }
        return list;
    }
}
