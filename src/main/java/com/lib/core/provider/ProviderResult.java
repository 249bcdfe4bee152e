/*
 * Holds version update information: parse fills the private fields from JSON keys of the same name
 * with Gson, and the getters expose them. A key missing from the JSON leaves its field at 0, null
 * or false.
 */
package com.lib.core.provider;

import com.google.gson.Gson;

/**
 * Description : 版本更新信息
 * {"versionCode":30,"versionName":"3.0.0","downloadUrl":"...","description":"...","force":false}
 */
public class ProviderResult {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String description;
    private boolean force;

    /**
     * 解析更新文件的JSON
     */
    public static ProviderResult parse(String json) {
        // A new Gson is made per call, and JSON that does not fit the fields makes Gson throw.
        return new Gson().fromJson(json, ProviderResult.class);
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isForce() {
        return force;
    }
}
