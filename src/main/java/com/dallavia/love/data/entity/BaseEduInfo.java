package com.dallavia.love.data.entity;

/**
 * 教育信息类
 */
public class BaseEduInfo {

    /**
     * base_edu_starttime : 1501257600
     * base_edu_endtime : 1533312000
     * base_edu_school : glxy
     * base_major :   知识(1)
     */

    public String base_edu_starttime; //开始时间   e.g. 1
    /**
     * Both times are numeric strings, such as 1533312000 in the sample; they are not parsed into
     * numbers here.
     */
    public String base_edu_endtime; // 结束时间 e.g. 1
    public String base_edu_school;  //学校名称 e.g. 大学名称
    public String base_edu_time;//学制id
    public String base_major;     //专家学校 id拼接，e.g. 1,4,6,5  以逗号隔开

}
