/*
 * Holds the API base URL; the private constructor makes current the only instance, so the server
 * is changed in that one line.
 */
package com.lib.core.app;

/**
 * Description : 服务器环境(接口地址)
 */
public class AppEnvironment {
    /**
     * 当前环境
     */
    public static final AppEnvironment current = new AppEnvironment("http://api.example");

    private final String baseUrl;

    private AppEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 接口地址,不以"/"结尾
     */
    public String getBaseUrl() {
        // The base URL is given without a trailing "/", so paths joined to it need their own
        // leading slash.
        return baseUrl;
    }
}
