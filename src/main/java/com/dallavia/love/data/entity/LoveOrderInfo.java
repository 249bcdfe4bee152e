/*
 * Holds order fields as plain public values. Cash and amount are strings, while tradePwd and
 * isMerchant are ints.
 */
package com.dallavia.love.data.entity;

public class LoveOrderInfo {
    public String orderNo;
    public String mobile;
    public String name;
    public String type;
    public String cash;
    public String amount;
    public String target;
    public String desc;
    public int tradePwd;
    public int isMerchant;
    public String remark;
    //获取用户信息的区分字段
    public String dimension;

}
