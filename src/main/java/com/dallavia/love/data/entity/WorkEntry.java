/*
 * Describes one work record, with strings, Category values and a list of certificate strings;
 * Jackson binds the fields by the JSON keys in the annotations, and Android can pass the record in
 * a Parcel. The protected Parcel constructor, called through CREATOR, and writeToParcel follow one
 * sequence of all eleven fields that differs from declaration order. id and selected_flag come
 * after base_company_type, and base_work_cert comes last.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.old.model.Category;

import java.util.List;

public class WorkEntry implements Parcelable {
    @JsonProperty("id")
    public String id;
    @JsonProperty("base_work_starttime")
    public String base_work_starttime;
    @JsonProperty("base_work_endtime")
    public String base_work_endtime;
    @JsonProperty("base_corporate_name")
    public String base_corporate_name;
    @JsonProperty("base_industry")
    public Category base_industry;
    @JsonProperty("base_duty")
    public Category base_duty;
    @JsonProperty("base_description")
    public String base_description;
    @JsonProperty("base_safety")
    public String base_safety;
    @JsonProperty("base_company_type")
    public Category base_company_type;
    @JsonProperty("base_work_cert")
    public List<String> base_work_cert;
    @JsonProperty("selected_flag")
    public int selected_flag;

    /**
     * Reordering a read here without the same change in writeToParcel would, for example, put
     * base_description's text into base_safety.
     */
    protected WorkEntry(Parcel in) {
        base_work_starttime = in.readString();
        base_work_endtime = in.readString();
        base_corporate_name = in.readString();
        // Each Category is loaded with Category's class loader; a null written by writeParcelable
        // comes back as null.
        base_industry = in.readParcelable(Category.class.getClassLoader());
        base_duty = in.readParcelable(Category.class.getClassLoader());
        base_description = in.readString();
        base_safety = in.readString();
        base_company_type = in.readParcelable(Category.class.getClassLoader());
        id = in.readString();
        selected_flag = in.readInt();
        // createStringArrayList returns null when writeStringList was given null.
        base_work_cert = in.createStringArrayList();
    }

    public static final Creator<WorkEntry> CREATOR = new Creator<WorkEntry>() {
        @Override
        public WorkEntry createFromParcel(Parcel in) {
            return new WorkEntry(in);
        }

        @Override
        public WorkEntry[] newArray(int size) {
            return new WorkEntry[size];
        }
    };

    /**
     * Leaves base_work_cert, the Category fields and the strings null, and selected_flag at 0.
     */
    public WorkEntry() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(base_work_starttime);
        dest.writeString(base_work_endtime);
        dest.writeString(base_corporate_name);
        dest.writeParcelable(base_industry, flags);
        dest.writeParcelable(base_duty, flags);
        dest.writeString(base_description);
        dest.writeString(base_safety);
        dest.writeParcelable(base_company_type, flags);
        // id is written ninth, matching the read position in the Parcel constructor.
        dest.writeString(id);
        dest.writeInt(selected_flag);
        dest.writeStringList(base_work_cert);
    }
}
