package com.lib.business.data.entity;

/**
 * 绑定微信的返回, 内容不被读取
 */
public class WechatBindBean {
}
