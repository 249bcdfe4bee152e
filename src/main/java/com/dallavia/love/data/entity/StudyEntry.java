/*
 * Describes one education record, with time strings, Category values, Category lists and
 * certificate strings, bound to JSON keys by Jackson and carried in a Parcel. writeToParcel and
 * the protected Parcel constructor share a fixed sequence that differs from declaration order:
 * scalars come first, then id, then the two Category lists, with the string list last. CREATOR and
 * the no-arg constructor are the two ways to build one.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.old.model.Category;

import java.util.List;

public class StudyEntry implements Parcelable {
    @JsonProperty("id")
    public String id;
    @JsonProperty("base_edu_starttime")
    public String base_edu_starttime;
    @JsonProperty("base_edu_endtime")
    public String base_edu_endtime;
    @JsonProperty("base_education")
    public Category base_education;
    @JsonProperty("base_edu_school")
    public Category base_edu_school;
    @JsonProperty("base_major")
    public List<Category> base_major;
    @JsonProperty("base_remarks")
    public String base_remarks;
    @JsonProperty("base_safety")
    public String base_safety;
    @JsonProperty("base_edu_city")
    public List<Category> base_edu_city;
    @JsonProperty("base_edu_cert")
    public List<String> base_edu_cert;
    @JsonProperty("selected_flag")
    public int selected_flag;

    //前端排序专用
    @JsonProperty("sort")
    public int sort;

    /**
     * Reads in exactly the sequence of writeToParcel; id comes ninth, after sort, not first as
     * declared.
     */
    protected StudyEntry(Parcel in) {
        base_edu_starttime = in.readString();
        base_edu_endtime = in.readString();
        base_education = in.readParcelable(Category.class.getClassLoader());
        base_edu_school = in.readParcelable(Category.class.getClassLoader());
        base_remarks = in.readString();
        base_safety = in.readString();
        selected_flag = in.readInt();
        sort = in.readInt();
        id = in.readString();
        // createTypedArrayList rebuilds each Category with Category.CREATOR and returns null when
        // a null list was written.
        base_edu_city = in.createTypedArrayList(Category.CREATOR);
        base_major = in.createTypedArrayList(Category.CREATOR);
        // Pairs with writeStringList(base_edu_cert), the last write.
        base_edu_cert = in.createStringArrayList();
    }

    public static final Creator<StudyEntry> CREATOR = new Creator<StudyEntry>() {
        @Override
        public StudyEntry createFromParcel(Parcel in) {
            return new StudyEntry(in);
        }

        @Override
        public StudyEntry[] newArray(int size) {
            return new StudyEntry[size];
        }
    };

    /**
     * Leaves the lists and Category fields null and both ints at 0, so readers of base_major or
     * base_edu_city must handle null.
     */
    public StudyEntry() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(base_edu_starttime);
        dest.writeString(base_edu_endtime);
        dest.writeParcelable(base_education, flags);
        dest.writeParcelable(base_edu_school, flags);
        dest.writeString(base_remarks);
        dest.writeString(base_safety);
        dest.writeInt(selected_flag);
        dest.writeInt(sort);
        dest.writeString(id);
        // base_edu_city is written before base_major, so the constructor rebuilds them in that
        // order.
        dest.writeTypedList(base_edu_city);
        dest.writeTypedList(base_major);
        dest.writeStringList(base_edu_cert);
    }
}
