/*
 * Picture returned after an upload, with id, url, thumbnail and text. The fields are exposed only
 * through getters, with no setters or constructor.
 */
package com.dallavia.love.data.entity;

/**
 * 上传封面后返回的图片
 */
public class PictureBean {

    private String id;
    private String url;
    private String thumbnail;
    private String text;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getText() {
        return text;
    }
}
