/*
 * Pairs a title with an int resId, both set directly through the public fields.
 */
package com.dallavia.love.data.entity;

public class LoveMenuInfo {

    public int resId;
    public String title;
}
