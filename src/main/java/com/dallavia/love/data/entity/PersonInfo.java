/*
 * Groups status flags, counters and ids with nested sections for archives, basic data, edu,
 * lovePlan, work, heart_os, mate, message and other, all as public fields with no logic.
 */
package com.dallavia.love.data.entity;

public class PersonInfo {

    public String is_status;
    public int identity;
    public String mana_user_id;
    //爱心币数量
    public int love_count;
    //是否收藏 0-未收藏 1-收藏
    public int is_like;
    //爱心币过期时间
    public int expiry_date;
    //订单状态 n-未成交，y-成单
    public String orderStatus;
    public BaseArchivesInfo archives;
    public String sex;
    public BasicBean basic;
    public BaseEduInfo edu;
    public BaseLovePlanInfo lovePlan;
    public BaseWorkInfo work;
    public HeartOs heart_os;
    /**
     * This is the top-level MateBean, not MineDataBean.MateBean.
     */
    public MateBean mate;
    public int ifTourist; //是否游客登录 1=游客登录
    public MessageEntry message;
    public OtherBean other;

    public int is_sign_praise;

    /**
     * 与你的匹配率
     */
    public String matching_rate;
}
