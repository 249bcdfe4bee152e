/*
 * Holds a user's basic profile as parsed from JSON. Nickname, name, birthday, age, QQ and WeChat
 * are plain strings, most other attributes are Category objects, and living place and school city
 * are Category lists. Jackson fills the private fields through the JsonProperty keys after calling
 * the no-argument constructor, and the object can then travel between Android components as a
 * Parcel. The Parcel constructor and writeToParcel mirror each other field by field in an order
 * that interleaves strings, parcelables and lists, so every change must go into both at the same
 * position.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.old.model.Category;

import java.util.List;

public class BasicInfo implements Parcelable {

    /**
     * Jackson needs this no-argument constructor, because the only other constructor takes a
     * Parcel.
     */
    public BasicInfo() {
    }

    /**
     * Reads the eighteen fields in writeToParcel's order. Strings come from readString, single
     * Category values from readParcelable with Category's class loader, and the two lists from
     * createTypedArrayList.
     */
    protected BasicInfo(Parcel in) {
        base_nickname = in.readString();
        base_name = in.readString();
        // The read switches from strings to a Category right after the two name strings. Reading
        // the wrong type at this point misreads everything that follows.
        base_gender = in.readParcelable(Category.class.getClassLoader());
        base_birthday = in.readString();
        base_age = in.readString();
        base_health_height = in.readParcelable(Category.class.getClassLoader());
        base_h_education = in.readParcelable(Category.class.getClassLoader());
        base_marriage = in.readParcelable(Category.class.getClassLoader());
        base_salary_range = in.readParcelable(Category.class.getClassLoader());
        base_house_status = in.readParcelable(Category.class.getClassLoader());
        base_car_status = in.readParcelable(Category.class.getClassLoader());
        base_qq = in.readString();
        base_wechat = in.readString();
        // Both lists are read with Category.CREATOR. A list written as null comes back as null,
        // and an empty one comes back as an empty list.
        base_live_place = in.createTypedArrayList(Category.CREATOR);
        base_school_city = in.createTypedArrayList(Category.CREATOR);
        base_profession_type = in.readParcelable(Category.class.getClassLoader());
        base_love_purpose = in.readParcelable(Category.class.getClassLoader());
        base_love_school = in.readParcelable(Category.class.getClassLoader());
    }

    /**
     * Android calls this CREATOR to rebuild BasicInfo instances and arrays from a Parcel.
     */
    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel in) {
            return new BasicInfo(in);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };

    /**
     * base_nickname : 咕咕
     * base_name : 咕咕咕
     * base_gender : {"id":"1","text":"男"}
     * base_birthday : 1301320260
     * base_age : 20
     * base_health_height : {"id":"3","text":"155~159㎝"}
     * base_h_education : {"id":"1","text":"初中毕业"}
     * base_marriage : {"id":"1","text":"未婚"}
     * base_salary_range : {"id":"2","text":"3000~5000"}
     * base_house_status : {"id":"2","text":"父母或家里的住房"}
     * base_car_status : {"id":"1","text":"无车"}
     * base_live_place : [{"id":"360103","text":"西湖区"}]
     * base_school_city : [{"id":"420317","text":"钟祥市"}]
     * base_profession_type : {"id":"1","text":"水管工"}
     * base_love_purpose : {"id":"1","text":"异性交友"}
     * base_love_school : {"id":"1","text":"小学"}
     */
    @JsonProperty("base_nickname")
    private String base_nickname;
    @JsonProperty("base_name")
    private String base_name;
    @JsonProperty("base_gender")
    private Category base_gender;
    /**
     * Stored as text. The sample value contains digits only, so callers must parse it themselves
     * before doing any arithmetic.
     */
    @JsonProperty("base_birthday")
    private String base_birthday;
    /**
     * Age arrives as a string, for example "20" in the sample, separately from base_birthday.
     * Nothing in this class keeps the two consistent.
     */
    @JsonProperty("base_age")
    private String base_age;
    @JsonProperty("base_health_height")
    private Category base_health_height;
    @JsonProperty("base_h_education")
    private Category base_h_education;
    @JsonProperty("base_marriage")
    private Category base_marriage;
    /**
     * Unlike the comma-joined id string in BasicBean, the salary range here is a single Category
     * whose text carries the range, for example id 2 with text 3000~5000.
     */
    @JsonProperty("base_salary_range")
    private Category base_salary_range;
    @JsonProperty("base_house_status")
    private Category base_house_status;
    @JsonProperty("base_car_status")
    private Category base_car_status;
    @JsonProperty("base_qq")
    private String base_qq;
    @JsonProperty("base_wechat")
    private String base_wechat;
    /**
     * The sample holds one entry, but the list may hold any number of entries, including none.
     */
    @JsonProperty("base_live_place")
    private List<Category> base_live_place;
    @JsonProperty("base_school_city")
    private List<Category> base_school_city;
    @JsonProperty("base_profession_type")
    private Category base_profession_type;
    @JsonProperty("base_love_purpose")
    private Category base_love_purpose;
    @JsonProperty("base_love_school")
    private Category base_love_school;

    /**
     * These are plain accessors used by Jackson and callers. Getters hand back the stored
     * references, so changing a returned Category alters this object.
     */
    public String getBase_nickname() {
        return base_nickname;
    }

    public void setBase_nickname(String base_nickname) {
        this.base_nickname = base_nickname;
    }

    public String getBase_name() {
        return base_name;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public Category getBase_gender() {
        return base_gender;
    }

    public void setBase_gender(Category base_gender) {
        this.base_gender = base_gender;
    }

    public String getBase_birthday() {
        return base_birthday;
    }

    public void setBase_birthday(String base_birthday) {
        this.base_birthday = base_birthday;
    }

    public String getBase_age() {
        return base_age;
    }

    public void setBase_age(String base_age) {
        this.base_age = base_age;
    }

    public Category getBase_health_height() {
        return base_health_height;
    }

    public void setBase_health_height(Category base_health_height) {
        this.base_health_height = base_health_height;
    }

    public Category getBase_h_education() {
        return base_h_education;
    }

    public void setBase_h_education(Category base_h_education) {
        this.base_h_education = base_h_education;
    }

    public Category getBase_marriage() {
        return base_marriage;
    }

    public void setBase_marriage(Category base_marriage) {
        this.base_marriage = base_marriage;
    }

    public Category getBase_salary_range() {
        return base_salary_range;
    }

    public void setBase_salary_range(Category base_salary_range) {
        this.base_salary_range = base_salary_range;
    }

    public Category getBase_house_status() {
        return base_house_status;
    }

    public void setBase_house_status(Category base_house_status) {
        this.base_house_status = base_house_status;
    }

    public Category getBase_car_status() {
        return base_car_status;
    }

    public void setBase_car_status(Category base_car_status) {
        this.base_car_status = base_car_status;
    }

    public String getBase_qq() {
        return base_qq;
    }

    public void setBase_qq(String base_qq) {
        this.base_qq = base_qq;
    }

    public String getBase_wechat() {
        return base_wechat;
    }

    public void setBase_wechat(String base_wechat) {
        this.base_wechat = base_wechat;
    }

    /**
     * Returns the list itself. It is null when the JSON lacked the key or a null list was
     * parcelled.
     */
    public List<Category> getBase_live_place() {
        return base_live_place;
    }

    public void setBase_live_place(List<Category> base_live_place) {
        this.base_live_place = base_live_place;
    }

    public List<Category> getBase_school_city() {
        return base_school_city;
    }

    public void setBase_school_city(List<Category> base_school_city) {
        this.base_school_city = base_school_city;
    }

    public Category getBase_profession_type() {
        return base_profession_type;
    }

    public void setBase_profession_type(Category base_profession_type) {
        this.base_profession_type = base_profession_type;
    }

    public Category getBase_love_purpose() {
        return base_love_purpose;
    }

    public void setBase_love_purpose(Category base_love_purpose) {
        this.base_love_purpose = base_love_purpose;
    }

    public Category getBase_love_school() {
        return base_love_school;
    }

    public void setBase_love_school(Category base_love_school) {
        this.base_love_school = base_love_school;
    }

    /**
     * Zero means the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads: two strings, a Category, two strings,
     * six Categories, two strings, two lists, and three Categories.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(base_nickname);
        dest.writeString(base_name);
        // writeParcelable records the Category class name before its content. That lets
        // readParcelable rebuild it and lets a null field round-trip as null.
        dest.writeParcelable(base_gender, flags);
        dest.writeString(base_birthday);
        dest.writeString(base_age);
        dest.writeParcelable(base_health_height, flags);
        dest.writeParcelable(base_h_education, flags);
        dest.writeParcelable(base_marriage, flags);
        dest.writeParcelable(base_salary_range, flags);
        dest.writeParcelable(base_house_status, flags);
        dest.writeParcelable(base_car_status, flags);
        dest.writeString(base_qq);
        dest.writeString(base_wechat);
        // writeTypedList stores only the size and the item contents, so the reader must use
        // Category.CREATOR. A null list is written as a marker that reads back as null.
        dest.writeTypedList(base_live_place);
        dest.writeTypedList(base_school_city);
        dest.writeParcelable(base_profession_type, flags);
        dest.writeParcelable(base_love_purpose, flags);
        dest.writeParcelable(base_love_school, flags);
    }
}
