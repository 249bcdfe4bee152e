/*
 * Copies a Map's entries or an object's instance fields into a Bundle; the put method is chosen by
 * the value's runtime type.
 */
package com.lib.core.utils;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Description : 把对象的字段(或Map的键值)转为Bundle
 */
public class BundleUtils {

    /**
     * 对象转Bundle,字段名为key
     */
    public static Bundle toBundle(Object bean) throws IllegalAccessException {
        Bundle bundle = new Bundle();
        if (bean instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) bean).entrySet()) {
                // Keys go through String.valueOf, so a null key becomes "null".
                put(bundle, String.valueOf(entry.getKey()), entry.getValue());
            }
            return bundle;
        }
        // Walks from the object's class up to, but not including, Object; a superclass field with
        // a subclass field's name is written later and replaces it.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields are not part of the instance's own data and are
                // skipped.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                put(bundle, field.getName(), field.get(bean));
            }
        }
        return bundle;
    }

    private static void put(Bundle bundle, String key, Object value) {
        // A null value leaves no key.
        if (value == null) {
            return;
        }
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else {
            // Every other type, such as Short or a nested object, is stored as its toString text.
            bundle.putString(key, value.toString());
        }
    }
}
