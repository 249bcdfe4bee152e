/*
 * Read-only top-up order result: the amount, plus the nested parameter set needed to start a
 * WeChat app payment. Every value is kept as the string received, and nothing here builds or
 * checks them.
 */
package com.lib.business.data.entity;

/**
 * 微信充值下单返回: 金额与调起微信支付的参数
 */
public class WxChargeBean {
    private String amount;
    private AppPayParams appPayParams;

    public String getAmount() {
        return amount;
    }

    public AppPayParams getAppPayParams() {
        return appPayParams;
    }

    /**
     * The six WeChat pay fields, including timestamp and sign, are passed on as received; sign is
     * not computed here.
     */
    public static class AppPayParams {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
