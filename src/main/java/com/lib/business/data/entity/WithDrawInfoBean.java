/*
 * Holds withdrawal settings: balance, minimum amount, WeChat binding status, trade password status
 * and a nested identity check record. It implements Serializable so it can travel in an Intent or
 * Bundle.
 */
package com.lib.business.data.entity;

import java.io.Serializable;

public class WithDrawInfoBean implements Serializable{

    /**
     * cash : 20.00
     * min_amount : 5.00
     * wechat_status : 0
     * trade_password-status: 1/0
     * auth : {"status": 0, "name": "张三", "id_card": "1000000000000000", "remark": ""}
     */

    private String cash;
    /**
     * A String here, unlike the float minimum in ChargeInfoBean; the sample shows 5.00.
     */
    private String minAmount;
    /**
     * An int flag, 0 in the sample and also 0 when absent.
     */
    private int wechatStatus;
    /**
     * The sample documents values 1 or 0.
     */
    private int tradePasswordStatus;
    /**
     * Identity record used to decide if a withdrawal may proceed; the sample remark says real-name
     * verification has not been applied for.
     */
    private AuthBean auth;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    public int getTradePasswordStatus() {
        return tradePasswordStatus;
    }

    public void setTradePasswordStatus(int tradePasswordStatus) {
        this.tradePasswordStatus = tradePasswordStatus;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    /**
     * Must be Serializable, because serializing the outer bean also writes this field and would
     * throw NotSerializableException otherwise. It holds the same fields as AuthStatusBean.
     */
    public static class AuthBean implements Serializable {
        /**
         * status : 0
         * name : 张三
         * id_card : 1000000000000000
         * remark : 提现未申请实名认证
         */

        private int status;
        /**
         * The sample lists name and id_card keys, while the fields are base_name and base_id_card.
         */
        private String base_name;
        private String base_id_card;
        private String user_card_pic;
        private String card_front_pic;
        private String card_back_pic;
        /**
         * Free text explaining the status, such as the sample's unapplied verification note.
         */
        private String remark;

        public String getBaseName() {
            return base_name;
        }

        public void setBaseName(String base_name) {
            this.base_name = base_name;
        }

        public String getBaseIdCard() {
            return base_id_card;
        }

        public void setBaseIdCard(String base_id_card) {
            this.base_id_card = base_id_card;
        }

        public String getUserCardPic() {
            return user_card_pic;
        }

        public void setUserCardPic(String user_card_pic) {
            this.user_card_pic = user_card_pic;
        }

        public String getCardFrontPic() {
            return card_front_pic;
        }

        public void setCardFrontPic(String card_front_pic) {
            this.card_front_pic = card_front_pic;
        }

        public String getCardBackPic() {
            return card_back_pic;
        }

        public void setCardBackPic(String card_back_pic) {
            this.card_back_pic = card_back_pic;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
