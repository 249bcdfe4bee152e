package com.lib.core.data.net;

import c.aa;
import c.b.a_2;
import c.s;
import c.v;
import c.y;

import com.lib.core.app.AppConfig;
import com.lib.core.app.CoreApplication;
import com.lib.core.data.net.convert.ConverterFactory;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;

import e.a.a.e_2;
import e.l;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description : retrofit客户端
 */
public class ApiClient {
    public static final String TAG = ApiClient.class.getSimpleName();
    /**
     * Holds one instance per interface class. getService returns the stored instance, and
     * createService always builds a new one and overwrites it.
     */
    private static Map<Class, Object> services = new HashMap<>();

    private static final a_2 loggingInterceptor = new a_2(new a_2.b_2() {
        @Override
        public void a(String message) {
            LogUtils.info(TAG, message);
        }
    }).a(a_2.a_3.BODY);

    private static s authInterceptor = new s() {

        @Override
        public aa a(s.a_2 chain) throws IOException {
            y request = chain.a();
            String token = (String) PreferenceStore.get("token", "");
            // Default headers: interface version "v1" gives Accept "application/x.rest.v1+json",
            // and dimension defaults to "1000".
            String interfaceVersion = (String) PreferenceStore.get("love_private", "interface_version", "v1");
            String dimension = (String) PreferenceStore.get("love_private", "dimension", "1000");

            //request
            request = request.e()
                    .a("Authorization", "Bearer " + token)
                    .a("Accept", "application/x.rest." + interfaceVersion + "+json")
                    .a("dimension", dimension)
                    .a();

            //response
            aa response = chain.a(request);
            String cacheControl = response.a("Cache-Control");
            // A response with no Cache-Control, or one that forbids reuse, is rewritten to
            // max-age=5000 seconds so it can be stored and later served by the offline
            // only-if-cached request.
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache")
                    || cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {
                response = response.i()
                        .a("Cache-Control", "public, max-age=5000") // 缓存时间
                        .a();
            }

            return response;
        }
    };
    /**
     * 网络缓存拦截器
     */
    private static s cacheInterceptor = new s() {
        @Override
        public aa a(s.a_2 chain) throws IOException {
            y request = chain.a();
            // Offline requests may only be answered from stored responses, and the toast is shown
            // on every such request.
            if (!NetworkUtil.getInstance().isConnected()) {
                // 无网络时只读取缓存
                request = request.e()
                        .a("Cache-Control", "public, only-if-cached")
                        .a();
                //提示无网络,请检查网络
                ToastUtils.show("请检查你的网络连接");
            } else {
                // When online, max-age=0 asks for a fresh response rather than a stored one.
                int maxStale = 0;
                request = request.e().a("Cache-Control", "public, max-age=" + maxStale)
                        .a();
            }

            aa response = chain.a(request);

            return response;
        }
    };

    private static v httpClient = new v.a_2()
            .a(loggingInterceptor)
            .a(cacheInterceptor) //网络缓存
            .b(authInterceptor)
            .a(CacheFactory.createCache())
            .a(10, TimeUnit.SECONDS)
            .b(20, TimeUnit.SECONDS)
            .c(20, TimeUnit.SECONDS)
            .a(true)
            .a();

    /**
     * Get Retrofit Api
     */
    public static <T> T getService(Class<T> clazz) {
        //获取缓存的service
        if (services.containsKey(clazz)) {
            // This cast holds because createService stores each service under its own class.
            return (T) services.get(clazz);
        }

        // The first request for a class builds it against the configured base URL and stores it.
        return createService(clazz, AppConfig.server.getBaseUrl());
    }

    /**
     * 获取Service
     */
    public static <T> T createService(Class<T> clazz, String baseUrl) {
        // A "/" is always appended, so baseUrl is expected without a trailing slash.
        T service = new l.a_2()
                .a(baseUrl + "/")
                .a(httpClient)
                .a(ConverterFactory.create())
                .a(e_2.a())
                .a(e.b.a.a_2.a())
                .a()
                .a(clazz);
        // This replaces any earlier instance for the same class, including one built for a
        // different base URL.
        services.put(clazz, service);
        return service;
    }
}
