package com.lib.core.data.net.convert;

import c.ab;
import c.z;

import com.google.gson.reflect.TypeToken;

import e.d_2;
import e.l;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Description : 转换工厂,String类型的响应使用StringConverter解析
 */
public class ConverterFactory extends d_2.a_2 {

    public static ConverterFactory create() {
        return new ConverterFactory();
    }

    @Override
    public d_2<ab, ?> a(Type type, Annotation[] annotations, l retrofit) {
        // Only a declared String type is read by StringConverter. Every other type, generic ones
        // included, is left to the parent factory.
        if (type == new TypeToken<String>() {
        }.getType()) {
            return new StringConverter();
        }
        return super.a(type, annotations, retrofit);
    }

    @Override
    public d_2<?, z> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, l retrofit) {
        // Request bodies are not handled here, and the parent decides.
        return super.a(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
