package com.dallavia.love.data.entity;

/**
 * 基本信息类
 */
public class BasicBean {
    /**
     * 昵称
     */
    public String base_nickname;  //注意有标签字段 e.g. 昵称测试123
    /**
     * 姓名
     */
    public String base_name;      //注意有标签字段 e.g. 姓名测试123
    /**
     * 性别
     */
    public String base_gender;     //注意有标签字段 e.g. 男
    /**
     * 用户的出生年龄
     */
    public String base_age;
    //年龄由cookie组成
    /**
     * 用户身高
     */
    public String base_health_height;  //身高由cookie组成
    /**
     * 学历
     */
    public String base_h_education;   //学历由cookie组成
    /**
     * 婚姻状况
     */
    public String base_marriage;      //婚姻状况
    /**
     * 期望的收入值,
     * 这里是cookie拼接,根据不同cookie区分
     */
    public String base_salary_range;   //182,187  可变cookie,逗号分隔
    /**
     * 房产状况
     */
    public String base_house_status;   //房产状况
    /**
     * 车产状况
     */
    public String base_car_status;
    /**
     * Paired with verify_qq below, as base_wechat is paired with verify_wechat; both flags use 1
     * for checked and -1 for unchecked.
     */
    public String base_qq;


    /**
     * 微信账户
     */
    public String base_wechat;
    /**
     * 居住地
     */
    public String base_live_place;   //e.g. 360100+570
    /**
     * These are plain strings here, whereas in BasicInfo the same keys map to Category objects
     * with an id and a text.
     */
    public String base_profession_type;   //e.g. 世界星辰大海举例的a
    public String base_love_purpose;  //交友目的
    public String base_love_school;   //学校id拼接

    /**
     * 【基本信息页】
     * 审核状态 1表示审核过，-1表示没有审核
     */
    public int verify_wechat;

    /**
     * 魅力值
     */
    public String beauty_value;


    /**
     * 审核的QQ
     * 1表示审核过，-1表示没有审核
     */
    public int verify_qq;

}
