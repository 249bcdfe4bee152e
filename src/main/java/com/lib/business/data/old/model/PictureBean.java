/*
 * Read-only upload result holding the image id and its full path.
 */
package com.lib.business.data.old.model;

/**
 * 上传图片的返回: 图片 id 与地址
 */
public class PictureBean {
    private String id;
    private String full_path;

    public String getId() {
        return id;
    }

    public String getFull_path() {
        return full_path;
    }
}
