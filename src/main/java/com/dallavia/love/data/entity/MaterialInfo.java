/*
 * Carries one profile's strings, int flags and Category-coded attributes, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens all seventeen fields into a Parcel,
 * and the protected Parcel constructor, reached through CREATOR, reads them back. The two must
 * walk the fields in the same sequence, and that sequence differs from declaration order:
 * base_profession_type is written after base_live_place, not after base_gender. Single Category
 * values and Category lists are handled by Category's own Parcelable code.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lib.business.data.old.model.Category;

import java.util.List;

public class MaterialInfo implements Parcelable {

    public String base_qq;
    public String base_wechat;
    public String user_avatar;
    public int trade_authorization;
    public String trade_pricing;
    public int isReal_flag;
    public String base_birthday;
    public String base_nickname;
    public Category base_gender;
    public Category base_profession_type;
    public Category base_marriage;
    public Category base_health_height;
    public Category base_love_purpose;
    public Category base_h_education;
    public List<Category> base_love_school;
    public Category base_salary_range;
    public List<Category> base_live_place;

    /**
     * Leaves every reference field null and every int at 0; the Parcel constructor is the only
     * other way to build one.
     */
    public MaterialInfo(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.base_qq);
        dest.writeString(this.base_wechat);
        dest.writeString(this.user_avatar);
        dest.writeInt(this.trade_authorization);
        dest.writeString(this.trade_pricing);
        dest.writeInt(this.isReal_flag);
        dest.writeString(this.base_birthday);
        dest.writeString(this.base_nickname);
        // writeParcelable records the Category's class before its data, so a null field is written
        // as a null marker and comes back null.
        dest.writeParcelable(this.base_gender, flags);
        dest.writeParcelable(this.base_marriage, flags);
        dest.writeParcelable(this.base_health_height, flags);
        dest.writeParcelable(this.base_h_education, flags);
        dest.writeParcelable(this.base_salary_range, flags);
        // writeTypedList writes a count and then each Category; a null list is written as a marker
        // that createTypedArrayList reads back as null.
        dest.writeTypedList(this.base_live_place);
        dest.writeParcelable(this.base_profession_type, flags);
        dest.writeParcelable(this.base_love_purpose, flags);
        dest.writeTypedList(this.base_love_school);
    }

    /**
     * Every read here must sit at the same position as its write in writeToParcel; one step out of
     * place would give each later field the value meant for a neighbour.
     */
    protected MaterialInfo(Parcel in) {
        this.base_qq = in.readString();
        this.base_wechat = in.readString();
        this.user_avatar = in.readString();
        this.trade_authorization = in.readInt();
        this.trade_pricing = in.readString();
        this.isReal_flag = in.readInt();
        this.base_birthday = in.readString();
        this.base_nickname = in.readString();
        // readParcelable needs Category's class loader to find the CREATOR named in the stream.
        this.base_gender = in.readParcelable(Category.class.getClassLoader());
        this.base_marriage = in.readParcelable(Category.class.getClassLoader());
        this.base_health_height = in.readParcelable(Category.class.getClassLoader());
        this.base_h_education = in.readParcelable(Category.class.getClassLoader());
        this.base_salary_range = in.readParcelable(Category.class.getClassLoader());
        // Rebuilds the list with Category.CREATOR, matching writeTypedList(base_live_place) at the
        // same position.
        this.base_live_place = in.createTypedArrayList(Category.CREATOR);
        this.base_profession_type = in.readParcelable(Category.class.getClassLoader());
        this.base_love_purpose = in.readParcelable(Category.class.getClassLoader());
        this.base_love_school = in.createTypedArrayList(Category.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild MaterialInfo objects and arrays from a
     * Parcel.
     */
    public static final Creator<MaterialInfo> CREATOR = new Creator<MaterialInfo>() {
        @Override
        public MaterialInfo createFromParcel(Parcel source) {
            return new MaterialInfo(source);
        }

        @Override
        public MaterialInfo[] newArray(int size) {
            return new MaterialInfo[size];
        }
    };
}
