/*
 * Carries recharge settings: balance, mana exchange rate, minimum recharge amount, trade password
 * state and which payment types are on. It implements Serializable so it can travel in an Intent
 * or Bundle.
 */
package com.lib.business.data.entity;

import java.io.Serializable;

public class ChargeInfoBean implements Serializable{

    /**
     * cash : 20.00
     * manaExchangeRate : 1.0
     * rechargeMinAmount : 5.0
     * tradePasswordStatus : 0
     * pay_type : {"alipay":1,"wxpay":1,"yepay":1}
     */

    private String cash;
    /**
     * 1.0 in the sample.
     */
    private float manaExchangeRate;
    /**
     * 5.0 in the sample; a float, while cash is a String.
     */
    private float rechargeMinAmount;
    /**
     * Defaults to 0 when absent, matching the sample value.
     */
    private int tradePasswordStatus;
    /**
     * Nested object; the sample's pay_type key has all three flags set to 1.
     */
    private PayTypeBean payType;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public float getManaExchangeRate() {
        return manaExchangeRate;
    }

    public void setManaExchangeRate(float manaExchangeRate) {
        this.manaExchangeRate = manaExchangeRate;
    }

    public float getRechargeMinAmount() {
        return rechargeMinAmount;
    }

    public void setRechargeMinAmount(float rechargeMinAmount) {
        this.rechargeMinAmount = rechargeMinAmount;
    }

    public int getTradePasswordStatus() {
        return tradePasswordStatus;
    }

    public void setTradePasswordStatus(int tradePasswordStatus) {
        this.tradePasswordStatus = tradePasswordStatus;
    }

    public PayTypeBean getPayType() {
        return payType;
    }

    public void setPayType(PayTypeBean payType) {
        this.payType = payType;
    }

    /**
     * Must also be Serializable, because serializing ChargeInfoBean writes this field too and
     * would throw NotSerializableException otherwise.
     */
    public static class PayTypeBean implements Serializable {
        /**
         * alipay : 1
         * wxpay : 1
         * yepay : 1
         */

        private int yepay;
        private int wxpay;
        private int alipay;

        public int getYepay() {
            return yepay;
        }

        public void setYepay(int yepay) {
            this.yepay = yepay;
        }

        public int getWxpay() {
            return wxpay;
        }

        public void setWxpay(int wxpay) {
            this.wxpay = wxpay;
        }

        public int getAlipay() {
            return alipay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }
    }
}
