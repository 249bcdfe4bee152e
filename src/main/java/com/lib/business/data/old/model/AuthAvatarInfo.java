/*
 * Read-only upload result holding the uploaded image's URL.
 */
package com.lib.business.data.old.model;

/**
 * 上传认证图片的返回: 图片地址
 */
public class AuthAvatarInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
