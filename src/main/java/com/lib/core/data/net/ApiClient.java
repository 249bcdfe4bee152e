/*
 * Builds Retrofit service proxies on one shared OkHttpClient and caches them by interface class.
 * Each call first passes the logging and cache interceptors: the cache interceptor forces
 * cache-only reads when offline and makes cached copies stale when online. Calls that reach the
 * network then pass the auth interceptor, which adds auth and version headers. It also rewrites
 * uncacheable responses so that the 50 MB disk cache stores them.
 */
package com.lib.core.data.net;

import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.lib.core.app.AppConfig;
import com.lib.core.app.CoreApplication;
import com.lib.core.data.net.convert.ConverterFactory;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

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
     * Keyed by service interface. createService always replaces the entry, so the last base URL
     * used for a class wins.
     */
    private static Map<Class, Object> services = new HashMap<>();

    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            LogUtils.info(TAG, message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    private static Interceptor authInterceptor = new Interceptor() {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // These are read on every request, so a changed token or version applies to the next
            // call without rebuilding the client; for example, version v2 gives Accept
            // application/x.rest.v2+json.
            String token = (String) PreferenceStore.get("token", "");
            String interfaceVersion = (String) PreferenceStore.get("love_private", "interface_version", "v1");
            String dimension = (String) PreferenceStore.get("love_private", "dimension", "1000");

            //request
            request = request.newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .header("Accept", "application/x.rest." + interfaceVersion + "+json")
                    .header("dimension", dimension)
                    .build();

            //response
            Response response = chain.proceed(request);
            // A missing header, or one containing no-store, no-cache, must-revalidate or
            // max-age=0, becomes max-age=5000 seconds so the cache keeps the response. As a
            // network interceptor, this sees only real network responses.
            String cacheControl = response.header("Cache-Control");
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache")
                    || cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {
                response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=5000") // 缓存时间
                        .build();
            }

            return response;
        }
    };
    /**
     * 网络缓存拦截器
     */
    private static Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // With only-if-cached, OkHttp answers from the cache or, on a miss, returns a 504
            // without touching the network.
            if (!NetworkUtil.getInstance().isConnected()) {
                // 无网络时只读取缓存
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached")
                        .build();
                //提示无网络,请检查网络
                ToastUtils.show("请检查你的网络连接");
            } else {
                // max-age=0 makes any cached copy stale, so online requests go to the network and
                // revalidate where they can.
                int maxStale = 0;
                request = request.newBuilder().header("Cache-Control", "public, max-age=" + maxStale)
                        .build();
            }

            Response response = chain.proceed(request);

            return response;
        }
    };

    /**
     * Application interceptors run in the order added, logging before cache; the auth interceptor
     * runs only when a request reaches the network, not for cache hits.
     */
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(cacheInterceptor) //网络缓存
            .addNetworkInterceptor(authInterceptor)
            .cache(CacheFactory.createCache())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    /**
     * Get Retrofit Api
     */
    public static <T> T getService(Class<T> clazz) {
        //获取缓存的service
        if (services.containsKey(clazz)) {
            return (T) services.get(clazz);
        }

        // A class that isn't cached yet is built against the configured base URL and then stored
        // by createService.
        return createService(clazz, AppConfig.server.getBaseUrl());
    }

    /**
     * 获取Service
     */
    public static <T> T createService(Class<T> clazz, String baseUrl) {
        // Converters are asked in order: ConverterFactory takes String responses and declines
        // everything else, which then falls to Gson.
        T service = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(httpClient)
                .addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()
                .create(clazz);
        services.put(clazz, service);
        return service;
    }
}
