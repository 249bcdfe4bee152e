package com.lib.business.data.old.model;

import com.lib.business.data.entity.WechatBindBean;

/**
 * 旧接口的绑定微信返回, 与 WechatBindBean 同一份数据
 */
public class WechatBindInfo extends WechatBindBean {
}
