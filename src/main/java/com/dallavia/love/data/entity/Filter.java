/*
 * Holds filter choices: age and height ranges, income, education, and any number of marriage
 * values.
 */
package com.dallavia.love.data.entity;

public class Filter {
    public String startAge;
    public String endAge;
    public String startHeight;
    public String endHeight;
    public String income;
    public String education;
    public String[] marriage;
}
