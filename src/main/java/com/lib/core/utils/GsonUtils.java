/*
 * Holds one Gson for shared use, and Gson instances can be used from several threads.
 */
package com.lib.core.utils;

import com.google.gson.Gson;

/**
 * Description : 共用的Gson实例
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
