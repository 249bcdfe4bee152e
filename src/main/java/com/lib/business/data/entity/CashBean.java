/*
 * Read-only funds record filled by deserialization, since no constructor or setter assigns its
 * fields.
 */
package com.lib.business.data.entity;

/**
 * 一条资金记录; cash 为带符号的金额字符串, 如 "25.00"、"-5.00"
 */
public class CashBean {
    private String remark;
    private String cash;
    /**
     * The field keeps the response's snake-case name, and getCreatedAt exposes it in camel case.
     */
    private String created_at;

    public String getRemark() {
        return remark;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getCash() {
        return cash;
    }
}
