package com.lib.business.data.old.model;

import com.lib.business.data.entity.WxChargeBean;

/**
 * 旧接口的微信充值下单返回, 与 WxChargeBean 同一份数据
 */
public class WxCharge extends WxChargeBean {
}
