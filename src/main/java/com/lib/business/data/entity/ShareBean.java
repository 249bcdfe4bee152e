/*
 * Read-only share parameters filled by deserialization; shareType stays a raw int, and nothing
 * here checks that it is 0, 1 or 2.
 */
package com.lib.business.data.entity;

/**
 * 分享链接的参数: shareType 0 弹出选择, 1 微信好友, 2 朋友圈
 */
public class ShareBean {
    private int shareType;
    private String icon;
    private String title;
    private String desc;
    private String link;

    public int getShareType() {
        return shareType;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }
}
