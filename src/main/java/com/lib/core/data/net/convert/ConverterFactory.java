/*
 * Retrofit converter factory that claims only String response types and declines all others,
 * leaving them to later factories.
 */
package com.lib.core.data.net.convert;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Description : 转换工厂,String类型的响应使用StringConverter解析
 */
public class ConverterFactory extends Converter.Factory {

    public static ConverterFactory create() {
        return new ConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The token's type for String is String.class itself, so an identity comparison is enough.
        if (type == new TypeToken<String>() {
        }.getType()) {
            return new StringConverter();
        }
        // The base implementation returns null, which means "not handled", so Retrofit tries the
        // next factory; request bodies are passed on the same way below.
        return super.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
