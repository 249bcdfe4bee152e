/*
 * Holds one page of home feed results: a tourist flag, the sex being fetched, the feed items, and
 * the marriage status options.
 */
package com.dallavia.love.data.entity;

import java.util.List;

/**
 * 首页推荐页的实体类
 * 返回参数为空表示没有更多数据
 */
public class LoveContentEntry {
    /**
     * 1：表示游客权限
     */
    public int tourist;
    public int base_sex; //0表示获取的是女性，1标识获取男性
    public List<LoveContentInfo> data;
    /**
     * base_marriage:该结构体用于首页，选择用户的婚姻状况
     */
    public List<String> base_marriage;
}
