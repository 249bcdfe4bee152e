/*
 * Pairs the base_heart_os text with its praise count, sign_praise_num.
 */
package com.dallavia.love.data.entity;

public class HeartOs {

    public String base_heart_os;   // 处理 0001-13133-....-234234234 存放base_heart_os字段
    public int sign_praise_num;
}
