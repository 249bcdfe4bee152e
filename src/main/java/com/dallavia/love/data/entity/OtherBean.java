/*
 * Groups effort values, a UserAvatarBean, a LovePicBean and base_label strings.
 */
package com.dallavia.love.data.entity;

import java.util.List;

public class OtherBean {

    public String effort;
    public String effort_value;
    public UserAvatarBean user_avatar;
    public LovePicBean love_pic;
    public List<String> base_label;
}
