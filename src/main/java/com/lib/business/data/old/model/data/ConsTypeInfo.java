/*
 * Describes one consume_type total with its per-category breakdown, which Jackson binds from the
 * shape shown in the class comment; the class is also Parcelable. Jackson fills all three fields.
 * The Parcel constructor and writeToParcel move consumeType and consumeAmount as two strings, in
 * that order.
 */
package com.lib.business.data.old.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ConsTypeInfo implements Parcelable {
    /**
     * consume_type : 2
     * consume_amount : 210
     * consume_cate_type : [{"consume_cate_category_id":"1","consume_cate_category_name":"住房","sum_consume_amount":"10.00"},{"consume_cate_category_id":"2","consume_cate_category_name":"交通","sum_consume_amount":"100.00"},{"consume_cate_category_id":"3","consume_cate_category_name":"饮食","sum_consume_amount":"100.00"}]
     */

    @JsonProperty("consume_type")
    private String consumeType;
    @JsonProperty("consume_amount")
    private String consumeAmount;

    public ConsTypeInfo() {
    }

    /**
     * The category breakdown list; it stays null when the JSON has no consume_cate_type key.
     */
    @JsonProperty("consume_cate_type")
    private ArrayList<ConsumeCateTypeInfo> consumeCateType;

    /**
     * Reads the two strings in the same order that writeToParcel writes them; swapping one side
     * alone would exchange type and amount.
     */
    protected ConsTypeInfo(Parcel in) {
        consumeType = in.readString();
        consumeAmount = in.readString();
    }

    public static final Creator<ConsTypeInfo> CREATOR = new Creator<ConsTypeInfo>() {
        @Override
        public ConsTypeInfo createFromParcel(Parcel in) {
            return new ConsTypeInfo(in);
        }

        @Override
        public ConsTypeInfo[] newArray(int size) {
            return new ConsTypeInfo[size];
        }
    };

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    /**
     * Returns the stored list without copying, so a caller's changes affect this object.
     */
    public ArrayList<ConsumeCateTypeInfo> getConsumeCateType() {
        return consumeCateType;
    }

    public void setConsumeCateType(ArrayList<ConsumeCateTypeInfo> consumeCateType) {
        this.consumeCateType = consumeCateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consumeType);
        dest.writeString(consumeAmount);
    }
}
