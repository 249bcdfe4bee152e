/*
 * One page of album pictures in data, with a total field beside it. Both fields are public.
 */
package com.dallavia.love.data.entity;

import com.lib.business.data.entity.PicInfo;

import java.util.List;

/**
 * 云相册的一页图片
 */
public class AlbumCloudBean {

    public List<PicInfo> data;
    public int total;
}
