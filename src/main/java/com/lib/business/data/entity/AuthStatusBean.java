/*
 * Holds one identity check record: name, ID card number, three picture URLs, a status code and a
 * remark, each with a getter and setter. The snake_case field names match the sample keys above.
 */
package com.lib.business.data.entity;

import com.google.gson.Gson;
import com.lib.business.data.old.model.AuthStatus;

public class AuthStatusBean{
    /**
     * base_name : 张三
     * base_id_card : 000000000000000000
     * user_card_pic : https://files.example/user_card.jpg
     * card_front_pic : https://files.example/card_front.jpg
     * card_back_pic : https://files.example/card_back.png
     * status : 0
     * remark :
     */

    private String base_name;
    /**
     * Kept as a String like the sample value, so any leading zeros in the number stay intact.
     */
    private String base_id_card;
    private String user_card_pic;
    private String card_front_pic;
    private String card_back_pic;
    /**
     * Defaults to 0 when the key is absent, the same as the sample's value, so a missing status
     * and 0 can't be told apart.
     */
    private int status;
    private String remark;

    /**
     * Parses str with Gson into an AuthStatus from the old model package rather than into this
     * class; malformed JSON throws Gson's JsonSyntaxException.
     */
    public static AuthStatus objectFromData(String str) {
        return new Gson().fromJson(str, AuthStatus.class);
    }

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
