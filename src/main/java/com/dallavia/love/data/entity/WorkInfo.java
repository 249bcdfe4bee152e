/*
 * Holds three Category values describing someone's work: duty, industry and company type. Jackson
 * fills them from the snake-case JSON keys named in the annotations. The class is also Parcelable,
 * so it can travel in an Intent or Bundle. The Parcel constructor and writeToParcel must handle
 * the fields in the same order.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.old.model.Category;

public class WorkInfo implements Parcelable {
    @JsonProperty("base_duty")
    private Category base_duty;
    @JsonProperty("base_industry")
    private Category base_industry;
    @JsonProperty("base_company_type")
    private Category base_company_type;

    public WorkInfo() {
    }

    protected WorkInfo(Parcel in) {
        // The read order (duty, industry, company type) must match the write order in
        // writeToParcel, because a Parcel is read back by position. Swapping one side assigns each
        // value to the wrong field.
        base_duty = in.readParcelable(Category.class.getClassLoader());
        base_industry = in.readParcelable(Category.class.getClassLoader());
        base_company_type = in.readParcelable(Category.class.getClassLoader());
    }

    public Category getBase_duty() {
        return base_duty;
    }

    public void setBase_duty(Category base_duty) {
        this.base_duty = base_duty;
    }

    public Category getBase_industry() {
        return base_industry;
    }

    public void setBase_industry(Category base_industry) {
        this.base_industry = base_industry;
    }

    public Category getBase_company_type() {
        return base_company_type;
    }

    public void setBase_company_type(Category base_company_type) {
        this.base_company_type = base_company_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker, and readParcelable returns null for it, so
        // unset fields survive the round trip.
        dest.writeParcelable(base_duty, flags);
        dest.writeParcelable(base_industry, flags);
        dest.writeParcelable(base_company_type, flags);
    }

    /**
     * Android uses this static CREATOR to rebuild a WorkInfo from a Parcel. It delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<WorkInfo> CREATOR = new Creator<WorkInfo>() {
        @Override
        public WorkInfo createFromParcel(Parcel in) {
            return new WorkInfo(in);
        }

        @Override
        public WorkInfo[] newArray(int size) {
            return new WorkInfo[size];
        }
    };
}
