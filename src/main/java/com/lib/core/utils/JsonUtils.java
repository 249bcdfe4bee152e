/*
 * Converts between JSON and Java values with one Gson instance, and turns a URL query string into
 * a JSON object of string values.
 */
package com.lib.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Description : JSON工具
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    /**
     * JSON数组转List
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        // getParameterized builds List of clazz at runtime, so elements are parsed as clazz rather
        // than as generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * 字符串列表转JSON数组
     */
    public static String toJson2(List<String> list) {
        return gson.toJson(list);
    }

    /**
     * URL查询串转JSON对象:a=1&b=x 转为 {"a":"1","b":"x"},键和值都经过URL解码
     */
    public static String queryToJson(String rawQuery) {
        JsonObject object = new JsonObject();
        if (rawQuery != null) {
            // Empty pieces from && or a trailing & are skipped, and a pair without = maps its
            // whole text to an empty value, e.g. flag gives "flag":"".
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int index = pair.indexOf('=');
                String key = index < 0 ? pair : pair.substring(0, index);
                String value = index < 0 ? "" : pair.substring(index + 1);
                // A repeated key replaces the earlier value.
                object.addProperty(decode(key), decode(value));
            }
        }
        return object.toString();
    }

    private static String decode(String text) {
        try {
            // Decoding also turns + into a space; a malformed escape such as %zz throws
            // IllegalArgumentException and the raw text is kept.
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException e) {
            return text;
        } catch (UnsupportedEncodingException e) {
            // Java always provides UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
