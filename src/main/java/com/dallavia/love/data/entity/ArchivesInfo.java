/*
 * Carries a user's profile archive: ten single-choice attributes, each a Category, plus two
 * Category lists, base_place and base_residence. Jackson creates the object with the no-argument
 * constructor and fills it from the JSON keys named in the JsonProperty annotations. The object
 * can then be passed between Android components as a Parcel. The Parcel constructor and
 * writeToParcel walk the fields in the same order, ten parcelables and then the two typed lists,
 * so any change must be made to both at the same position.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.old.model.Category;

import java.util.List;

public class ArchivesInfo implements Parcelable {

    /**
     * base_nation : {"id":"1","text":"汉族"}
     * base_zodiac : {"id":"1","text":"鼠"}
     * base_constellation : {"id":"1","text":"白羊座"}
     * base_blood_type : {"id":"1","text":"A型"}
     * base_health_weight : {"id":"1","text":"偏胖"}
     * base_belief : {"id":"1","text":"佛教"}
     * base_if_drink : {"id":"1","text":"从不喝酒"}
     * base_if_smoke : {"id":"1","text":"不吸烟"}
     * base_life_cycle : {"id":"1","text":"单身和异地"}
     * base_work_status : {"id":"1","text":"创业"}
     * base_place : []
     * base_residence : []
     */
    @JsonProperty("base_nation")
    private Category base_nation;
    /**
     * Each key named in these annotations must match the server's JSON field exactly, because
     * Jackson writes the value into the private field by that name.
     */
    @JsonProperty("base_zodiac")
    private Category base_zodiac;
    @JsonProperty("base_constellation")
    private Category base_constellation;
    @JsonProperty("base_blood_type")
    private Category base_blood_type;
    @JsonProperty("base_health_weight")
    private Category base_health_weight;
    @JsonProperty("base_belief")
    private Category base_belief;
    @JsonProperty("base_if_drink")
    private Category base_if_drink;
    @JsonProperty("base_if_smoke")
    private Category base_if_smoke;
    @JsonProperty("base_life_cycle")
    private Category base_life_cycle;
    @JsonProperty("base_work_status")
    private Category base_work_status;
    /**
     * The two list fields arrive as JSON arrays. The sample above shows them empty, which Jackson
     * turns into empty lists; a missing key leaves the field null.
     */
    @JsonProperty("base_place")
    private List<Category> base_place;
    @JsonProperty("base_residence")
    private List<Category> base_residence;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each readParcelable uses
     * Category's class loader so the stored class name can be resolved, and it returns null where
     * a null field was written.
     */
    protected ArchivesInfo(Parcel in) {
        base_nation = in.readParcelable(Category.class.getClassLoader());
        base_zodiac = in.readParcelable(Category.class.getClassLoader());
        base_constellation = in.readParcelable(Category.class.getClassLoader());
        base_blood_type = in.readParcelable(Category.class.getClassLoader());
        base_health_weight = in.readParcelable(Category.class.getClassLoader());
        base_belief = in.readParcelable(Category.class.getClassLoader());
        base_if_drink = in.readParcelable(Category.class.getClassLoader());
        base_if_smoke = in.readParcelable(Category.class.getClassLoader());
        base_life_cycle = in.readParcelable(Category.class.getClassLoader());
        base_work_status = in.readParcelable(Category.class.getClassLoader());
        // The lists are read with Category.CREATOR instead of a class loader, because
        // writeTypedList stores the items without their class name. A list written as null comes
        // back null.
        base_place = in.createTypedArrayList(Category.CREATOR);
        base_residence = in.createTypedArrayList(Category.CREATOR);
    }

    /**
     * Jackson needs this no-argument constructor, because the only other constructor takes a
     * Parcel.
     */
    public ArchivesInfo() {
    }

    /**
     * Android calls this CREATOR to rebuild single instances and arrays when an ArchivesInfo is
     * read back from a Parcel.
     */
    public static final Creator<ArchivesInfo> CREATOR = new Creator<ArchivesInfo>() {
        @Override
        public ArchivesInfo createFromParcel(Parcel in) {
            return new ArchivesInfo(in);
        }

        @Override
        public ArchivesInfo[] newArray(int size) {
            return new ArchivesInfo[size];
        }
    };

    /**
     * These are plain accessors for Jackson and callers. They return and store the references
     * themselves, so a Category changed through a getter changes this object too.
     */
    public Category getBase_nation() {
        return base_nation;
    }

    public void setBase_nation(Category base_nation) {
        this.base_nation = base_nation;
    }

    public Category getBase_zodiac() {
        return base_zodiac;
    }

    public void setBase_zodiac(Category base_zodiac) {
        this.base_zodiac = base_zodiac;
    }

    public Category getBase_constellation() {
        return base_constellation;
    }

    public void setBase_constellation(Category base_constellation) {
        this.base_constellation = base_constellation;
    }

    public Category getBase_blood_type() {
        return base_blood_type;
    }

    public void setBase_blood_type(Category base_blood_type) {
        this.base_blood_type = base_blood_type;
    }

    public Category getBase_health_weight() {
        return base_health_weight;
    }

    public void setBase_health_weight(Category base_health_weight) {
        this.base_health_weight = base_health_weight;
    }

    public Category getBase_belief() {
        return base_belief;
    }

    public void setBase_belief(Category base_belief) {
        this.base_belief = base_belief;
    }

    public Category getBase_if_drink() {
        return base_if_drink;
    }

    public void setBase_if_drink(Category base_if_drink) {
        this.base_if_drink = base_if_drink;
    }

    public Category getBase_if_smoke() {
        return base_if_smoke;
    }

    public void setBase_if_smoke(Category base_if_smoke) {
        this.base_if_smoke = base_if_smoke;
    }

    public Category getBase_life_cycle() {
        return base_life_cycle;
    }

    public void setBase_life_cycle(Category base_life_cycle) {
        this.base_life_cycle = base_life_cycle;
    }

    public Category getBase_work_status() {
        return base_work_status;
    }

    public void setBase_work_status(Category base_work_status) {
        this.base_work_status = base_work_status;
    }

    /**
     * Returns the list itself, not a copy. It is null if the JSON omitted the key or a null list
     * was parcelled.
     */
    public List<Category> getBase_place() {
        return base_place;
    }

    public void setBase_place(List<Category> base_place) {
        this.base_place = base_place;
    }

    public List<Category> getBase_residence() {
        return base_residence;
    }

    public void setBase_residence(List<Category> base_residence) {
        this.base_residence = base_residence;
    }

    /**
     * Zero means the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads. A new field must be appended at
     * matching positions on both sides, or every field after it is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also stores the Category class name before its content, which lets
        // readParcelable rebuild it and lets a null field survive the round trip as null.
        dest.writeParcelable(base_nation, flags);
        dest.writeParcelable(base_zodiac, flags);
        dest.writeParcelable(base_constellation, flags);
        dest.writeParcelable(base_blood_type, flags);
        dest.writeParcelable(base_health_weight, flags);
        dest.writeParcelable(base_belief, flags);
        dest.writeParcelable(base_if_drink, flags);
        dest.writeParcelable(base_if_smoke, flags);
        dest.writeParcelable(base_life_cycle, flags);
        dest.writeParcelable(base_work_status, flags);
        // Typed lists are written as a size followed by item contents without class names, so the
        // reader must supply Category.CREATOR, as the Parcel constructor does.
        dest.writeTypedList(base_place);
        dest.writeTypedList(base_residence);
    }

}
