package com.lib.business.data.entity;

/**
 * 支付宝充值下单返回: 签好的订单串, 交给 PayTask.pay
 */
public class AliChargeBean {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
