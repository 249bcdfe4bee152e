/*
 * Groups five sections of person data, bound by Jackson to the JSON keys basic, edu, archives,
 * work and lovePlan, and makes the group Parcelable. Four sections travel as nested Parcelables;
 * edu alone goes through Java serialization, so EducationInfo has to be Serializable and is cast
 * back when read.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PersonDataEntry implements Parcelable {

    @JsonProperty("basic")
    public BasicInfo basic;
    @JsonProperty("edu")
    public EducationInfo edu;
    @JsonProperty("archives")
    public ArchivesInfo archives;
    @JsonProperty("work")
    public WorkInfo work;
    @JsonProperty("lovePlan")
    public PlanInfo lovePlan;

    /**
     * Reads basic, archives, work, lovePlan and edu in the order writeToParcel writes them. Any new
     * field has to go into both at the same position.
     */
    protected PersonDataEntry(Parcel in) {
        basic = in.readParcelable(BasicInfo.class.getClassLoader());
        archives = in.readParcelable(ArchivesInfo.class.getClassLoader());
        work = in.readParcelable(WorkInfo.class.getClassLoader());
        lovePlan = in.readParcelable(PlanInfo.class.getClassLoader());
        // readSerializable returns a Serializable, so this cast holds only because writeToParcel
        // put an EducationInfo, or null, in this slot.
        edu = (EducationInfo) in.readSerializable();
    }

    public static final Creator<PersonDataEntry> CREATOR = new Creator<PersonDataEntry>() {
        @Override
        public PersonDataEntry createFromParcel(Parcel in) {
            return new PersonDataEntry(in);
        }

        @Override
        public PersonDataEntry[] newArray(int size) {
            return new PersonDataEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same sequence the Parcel constructor reads, with flags passed on to each
        // nested section.
        dest.writeParcelable(basic, flags);
        dest.writeParcelable(archives, flags);
        dest.writeParcelable(work, flags);
        dest.writeParcelable(lovePlan, flags);
        dest.writeSerializable(edu);
    }
}
