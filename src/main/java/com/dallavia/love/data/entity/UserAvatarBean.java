package com.dallavia.love.data.entity;

/**
 * A single image pair held as strings. LovePicBean uses the same keys as lists.
 */
public class UserAvatarBean {
    public String big_src;
    public String sma_src;
}
