package com.lib.business.data.old.model;

import com.lib.business.data.entity.AliChargeBean;

/**
 * 旧接口的支付宝充值下单返回, 与 AliChargeBean 同一份数据
 */
public class AliCharge extends AliChargeBean {
}
