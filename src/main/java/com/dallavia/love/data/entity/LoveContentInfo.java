package com.dallavia.love.data.entity;

public class LoveContentInfo {
    public int format_type;
    /**
     * format_type 请求的类型，1 代表头像+昵称+内容的形式，2 代表轮播图的形式
     * 解析时，若 format_type == 1则添加Love属性
     * 若 format_type == 2则添加BannerBean属性
     * banner就是广告的 三个字段 image_url uri image_scale
     */
    public BannerBean banner;
    /**
     * Read banner or person according to format_type, and expect the other one to be unset.
     */
    public Love person;
}
