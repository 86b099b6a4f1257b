package com.obtafen.library.net.jsonattr;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON to beans and back (Gson).
 */
public class CommonInPacket<T> {
    private static final Gson GSON = new Gson();

    /** The object as JSON. */
    public static String analysisData(Object object) {
        return GSON.toJson(object);
    }

    /** The JSON object parsed into the class. */
    public static Object analysisData(String json, Class<?> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array gives a List of the class, any other JSON one object of it; an empty text gives
     * null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T analysisListTwo(String json, Class<?> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        JsonElement element = new JsonParser().parse(json);
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(GSON.fromJson(item, clazz));
            }
            return (T) list;
        }
        return (T) GSON.fromJson(element, clazz);
    }

    /** The map's entries as the fields of a new bean of the class. */
    public static Object hashMapToJavaBean(Map<?, ?> map, Class<?> clazz) {
        return GSON.fromJson(GSON.toJsonTree(map), clazz);
    }
}
