package com.dallavia.love.data.entity;

/**
 * 爱情计划类信息
 */
public class BaseLovePlanInfo {


    /**
     * base_marriage_plan : 1
     * base_want_kid : 1
     * base_with_parents : 1
     * base_house_work : 1
     * base_cook_level : 1
     */

    public String base_marriage_plan;//对婚姻与计划的描述cookie的值
    /**
     * Each field holds a single option id as a string, like "1" in the sample.
     */
    public String base_want_kid;//要孩子的计划cookieid
    public String base_with_parents; //是否和父母一起居住
    public String base_house_work; //做家务的描述
    public String base_cook_level; //做饭手艺

}
