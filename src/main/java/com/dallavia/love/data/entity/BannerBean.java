package com.dallavia.love.data.entity;

/**
 * 首页推荐页--广告banner的情感页
 */
public class BannerBean {
    /* 图片的链接 */
    public String image_url;
    /**
     * 图片的比例
     */
    public String image_scale;
    /**
     * 格式: 前缀/用户id-昵称-性别-签名@年龄
     */
    public String uri;
}
