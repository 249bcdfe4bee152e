package com.dallavia.love.data.entity;

/**
 * Holds public String fields and one int, trade_authorization, with no logic; unset Strings stay
 * null and the int stays 0.
 */
public class MateBean {

    public String sex;
    public String mate_age;
    public String mate_heigh;
    public String income;
    public String education;
    public String marital_status;
    public String city;
    public String trade_pricing;
    public int trade_authorization;
}
