/*
 * Creates the OkHttp disk cache used by ApiClient's shared client.
 */
package com.lib.core.data.net;

import okhttp3.Cache;

import com.lib.core.app.CoreApplication;

import java.io.File;

/**
 * Description :数据缓存工厂类，创建网络缓存对象,使用统一的默认存放路径,和数据缓存大小
 */
public class CacheFactory {
    /**
     * 创建缓存对象,50MB
     * 第一个参数：缓存数据的储存路径，
     * 第二个参数：缓存数据大小
     * @return 缓存对象
     */
    public static Cache createCache() {
        // The cache lives in netCache under the app's cache directory and is capped at
        // 1024*1024*50 = 52,428,800 bytes.
        return new Cache(new File(CoreApplication.getContext().getCacheDir(), "netCache"), 1024 * 1024 * 50);
    }
}
