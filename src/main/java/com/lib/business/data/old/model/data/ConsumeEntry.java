/*
 * Groups the month, week, today and last summaries of one JSON response, and Jackson binds each
 * one under its own key into its nested type.
 */
package com.lib.business.data.old.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConsumeEntry implements Parcelable {

    @JsonProperty("month")
    private ConsMonthInfo month;
    @JsonProperty("week")
    private ConsWeekInfo week;
    @JsonProperty("today")
    private ConsDayInfo today;
    /**
     * The last key maps to a ConsTypeInfo, so it carries a type, an amount and a category
     * breakdown rather than income and pay.
     */
    @JsonProperty("last")
    private ConsTypeInfo last;
    /**
     * Jackson uses this constructor before setting the four nested objects; each one stays null
     * when its key is missing from the JSON.
     */
    public ConsumeEntry() {
    }

    protected ConsumeEntry(Parcel in) {
    }

    public static final Creator<ConsumeEntry> CREATOR = new Creator<ConsumeEntry>() {
        @Override
        public ConsumeEntry createFromParcel(Parcel in) {
            return new ConsumeEntry(in);
        }

        @Override
        public ConsumeEntry[] newArray(int size) {
            return new ConsumeEntry[size];
        }
    };

    public ConsMonthInfo getMonth() {
        return month;
    }

    public void setMonth(ConsMonthInfo month) {
        this.month = month;
    }

    public ConsWeekInfo getWeek() {
        return week;
    }

    public void setWeek(ConsWeekInfo week) {
        this.week = week;
    }

    public ConsDayInfo getToday() {
        return today;
    }

    public void setToday(ConsDayInfo today) {
        this.today = today;
    }

    public ConsTypeInfo getLast() {
        return last;
    }

    public void setLast(ConsTypeInfo last) {
        this.last = last;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
