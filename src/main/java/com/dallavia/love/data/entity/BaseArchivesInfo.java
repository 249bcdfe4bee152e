package com.dallavia.love.data.entity;

/**
 * Flat form of ArchivesInfo holding only ids as strings; base_place and base_residence carry one
 * region code such as 360100 instead of a list.
 */
public class BaseArchivesInfo {


    /**
     * base_nation : 1
     * base_zodiac : 1
     * base_constellation : 1
     * base_blood_type : 1
     * base_health_weight : 1
     * base_belief : 1
     * base_if_drink : 1
     * base_if_smoke : 1
     * base_life_cycle : 1
     * base_work_status : 1
     * base_place : 360100
     * base_residence : 360100
     */

    public String base_nation;//名族的id
    public String base_zodiac;//生肖
    public String base_constellation;//星座
    public String base_blood_type;//血型
    public String base_health_weight;//体重的id
    public String base_belief;//信仰
    public String base_if_drink;//是否饮酒
    public String base_if_smoke;//是否吸烟
    public String base_life_cycle;//人生分期
    public String base_work_status;//工作状况 e.g. 1
    public String base_place;//祖籍
    public String base_residence;//户籍

}
