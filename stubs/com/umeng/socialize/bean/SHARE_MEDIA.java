// Stand-in for the Umeng Social Share SDK 6.0.x (com.umeng.socialize): the share platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
