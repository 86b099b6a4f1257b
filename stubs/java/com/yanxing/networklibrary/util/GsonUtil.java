// Stand-in for the unserved com.yanxing:networklibrary, written for this app: only the members it calls.
package com.yanxing.networklibrary.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    public static Gson createGson() {
        return new GsonBuilder().create();
    }
}
