/*
 * Read-only balance-payment result holding the paid amount as a string, filled only by
 * deserialization.
 */
package com.lib.business.data.entity;

/**
 * 余额支付返回: 支付的金额
 */
public class CashChargeBean {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
