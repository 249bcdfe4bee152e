/*
 * Reads and writes SharedPreferences through the application context, in the default file or a
 * named one. The default value's Java type picks the getter, and the stored value's type picks the
 * setter. Any other type, such as Double, is stored and read back as a string.
 */
package com.lib.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.core.app.CoreApplication;

/**
 * Description : SharedPreferences存取,取值按默认值的类型读取
 */
public class PreferenceStore {
    /**
     * 默认文件,退出登录时clear清空
     */
    private static final String DEFAULT_FILE = "love_data";

    /**
     * 从默认文件取值,返回值的类型与默认值相同
     */
    public static Object get(String key, Object defaultValue) {
        return get(DEFAULT_FILE, key, defaultValue);
    }

    /**
     * 从指定文件取值,返回值的类型与默认值相同
     */
    public static Object get(String fileName, String key, Object defaultValue) {
        SharedPreferences sp = getPreferences(fileName);
        // The default's type must match how the key was stored, or SharedPreferences throws
        // ClassCastException, e.g. reading an int key with a String default.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default also reads the key as a string.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * 保存到默认文件
     */
    public static void put(String key, Object value) {
        put(DEFAULT_FILE, key, value);
    }

    /**
     * 保存到指定文件
     */
    public static void put(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(fileName).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Putting a null string removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    /**
     * 清空默认文件的所有数据
     */
    public static void clear() {
        // Only the default file is cleared; named files keep their data.
        getPreferences(DEFAULT_FILE).edit().clear().apply();
    }

    private static SharedPreferences getPreferences(String fileName) {
        // MODE_PRIVATE limits the file to this app, and CoreApplication must already have been
        // created.
        return CoreApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
