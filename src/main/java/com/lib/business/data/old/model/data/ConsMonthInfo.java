/*
 * Carries two text totals, income and pay, which Jackson binds from JSON and which are parcelled
 * in that order for passing between Android components.
 */
package com.lib.business.data.old.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConsMonthInfo implements Parcelable {
    /**
     * This static helper writes pay on the instance passed in. The class has no instance setter
     * for pay, and a null mode throws NullPointerException.
     */
    public static void setPay(ConsMonthInfo mode,String pay){
        mode.pay=pay;
    }
    public static final Creator<ConsMonthInfo> CREATOR = new Creator<ConsMonthInfo>() {
        @Override
        public ConsMonthInfo createFromParcel(Parcel in) {
            return new ConsMonthInfo(in);
        }

        @Override
        public ConsMonthInfo[] newArray(int size) {
            return new ConsMonthInfo[size];
        }
    };

    /**
     * Reads income and then pay, the order writeToParcel uses; swapping either side alone would
     * exchange the two values.
     */
    protected ConsMonthInfo(Parcel in) {
        income = in.readString();
        pay = in.readString();
    }

    public ConsMonthInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(income);
        dest.writeString(pay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @JsonProperty("income")
    private String income;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getPay() {
        return pay;
    }

    @JsonProperty("pay")
    private String pay;
}
