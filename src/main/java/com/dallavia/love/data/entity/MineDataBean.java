/*
 * Holds one profile summary behind private fields with getters and setters, and defines two nested
 * types: HeartOsBean, a Parcelable pair of strings, and MateBean, a Serializable set of age and
 * height bounds and other criteria. The outer class implements neither Parcelable nor
 * Serializable, so it cannot itself be written to a Parcel or serialized whole. Its mate field
 * uses the nested MateBean, which shadows the package's top-level MateBean inside this class.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MineDataBean {

    /**
     * trade_authorization is an int while trade_pricing beside it is a String; the setters store
     * values exactly as given, with no parsing or checks.
     */
    private int trade_authorization;
    private String trade_pricing;
    private String effort;
    private int base_label;
    /**
     * Typed as the nested HeartOsBean, the only field type in this class that can be written to a
     * Parcel.
     */
    private HeartOsBean heart_os;
    private int integrity;
    /**
     * love_pic and love_pic_min are separate lists; nothing here keeps them the same length or in
     * matching order.
     */
    private List<String> love_pic;
    private List<String> love_pic_min;
    private String base_nickname;
    /**
     * A single String here, unlike the List<Category> field of the same name in MaterialInfo.
     */
    private String base_live_place;
    private String base_age;
    private String base_health_height;
    private String user_avatar;
    private String love_income;
    private String love_expend;
    private String love_like_num;
    /**
     * Because the nested class below shares the simple name, this is MineDataBean.MateBean, not
     * the top-level MateBean of the package; code outside must pass a MineDataBean.MateBean to
     * setMate.
     */
    private MateBean mate;

    public int getTrade_authorization() {
        return trade_authorization;
    }

    public void setTrade_authorization(int trade_authorization) {
        this.trade_authorization = trade_authorization;
    }

    public String getTrade_pricing() {
        return trade_pricing;
    }

    public void setTrade_pricing(String trade_pricing) {
        this.trade_pricing = trade_pricing;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this bean.
     */
    public MateBean getMate() {
        return mate;
    }

    public void setMate(MateBean mate) {
        this.mate = mate;
    }

    public String getLove_like_num() {
        return love_like_num;
    }

    public void setLove_like_num(String love_like_num) {
        this.love_like_num = love_like_num;
    }

    public String getLove_income() {
        return love_income;
    }

    public void setLove_income(String love_income) {
        this.love_income = love_income;
    }

    public String getLove_expend() {
        return love_expend;
    }

    public void setLove_expend(String love_expend) {
        this.love_expend = love_expend;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getBase_nickname() {
        return base_nickname;
    }

    public void setBase_nickname(String base_nickname) {
        this.base_nickname = base_nickname;
    }

    public String getBase_live_place() {
        return base_live_place;
    }

    public void setBase_live_place(String base_live_place) {
        this.base_live_place = base_live_place;
    }

    public String getBase_health_height() {
        return base_health_height;
    }

    public void setBase_health_height(String base_health_height) {
        this.base_health_height = base_health_height;
    }

    public String getBase_age() {
        return base_age;
    }

    public void setBase_age(String base_age) {
        this.base_age = base_age;
    }

    public String getEffort() {
        return effort;
    }

    public void setEffort(String effort) {
        this.effort = effort;
    }

    public int getBase_label() {
        return base_label;
    }

    public void setBase_label(int base_label) {
        this.base_label = base_label;
    }

    public HeartOsBean getHeart_os() {
        return heart_os;
    }

    public void setHeart_os(HeartOsBean heart_os) {
        this.heart_os = heart_os;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    /**
     * Returns the field's own list, not a copy; a caller that adds to or clears it changes this
     * bean.
     */
    public List<String> getLove_pic_min() {
        return love_pic_min;
    }

    public void setLove_pic_min(List<String> love_pic_min) {
        this.love_pic_min = love_pic_min;
    }

    /**
     * Same as getLove_pic_min: the stored list is handed out directly and may be null if never
     * set.
     */
    public List<String> getLove_pic() {
        return love_pic;
    }

    public void setLove_pic(List<String> love_pic) {
        this.love_pic = love_pic;
    }


    /**
     * Two strings that round-trip through a Parcel, base_heart_os first and base_os_flag second.
     * The only constructor takes a Parcel and is protected, so outside this package and its
     * subclasses an instance comes from CREATOR.
     */
    public static class HeartOsBean implements Parcelable {

        private String base_heart_os;
        private String base_os_flag;

        protected HeartOsBean(Parcel in) {
            base_heart_os = in.readString();
            base_os_flag = in.readString();
        }

        /**
         * Lets readParcelable or createTypedArrayList rebuild HeartOsBean; createFromParcel only
         * calls the Parcel constructor and newArray only allocates an empty array.
         */
        public static final Creator<HeartOsBean> CREATOR = new Creator<HeartOsBean>() {
            @Override
            public HeartOsBean createFromParcel(Parcel in) {
                return new HeartOsBean(in);
            }

            @Override
            public HeartOsBean[] newArray(int size) {
                return new HeartOsBean[size];
            }
        };

        public String getBase_heart_os() {
            return base_heart_os;
        }

        public void setBase_heart_os(String base_heart_os) {
            this.base_heart_os = base_heart_os;
        }

        public String getBase_os_flag() {
            return base_os_flag;
        }

        public void setBase_os_flag(String base_os_flag) {
            this.base_os_flag = base_os_flag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.base_heart_os);
            dest.writeString(this.base_os_flag);
        }
    }




    /**
     * Implements Serializable so it can go through Java serialization, for example
     * Parcel.writeSerializable; every field is an int or a String, both of which serialize without
     * extra code.
     */
    public static class MateBean implements Serializable{

        /**
         * age_floor with age_uuper, and heigh_floor with heigh_uuper, are int bounds; unset ones
         * stay 0, and the setters do not check that a floor is at most its upper value.
         */
        private int age_floor;
        private int heigh_uuper;
        private int heigh_floor;
        private int age_uuper;
        private String income;
        private String education;
        private String marital_status;
        /**
         * base_live_place and base_live_city are kept as two separate strings; nothing here ties
         * one to the other.
         */
        private String base_live_place;
        private String base_live_city;
        /**
         * mate_total and mate_integrity are plain ints; this code never links them to the outer
         * class's integrity field.
         */
        private int mate_total;
        private int mate_integrity;

        public int getAge_uuper() {
            return age_uuper;
        }

        public void setAge_uuper(int age_uuper) {
            this.age_uuper = age_uuper;
        }

        public int getAge_floor() {
            return age_floor;
        }

        public void setAge_floor(int age_floor) {
            this.age_floor = age_floor;
        }

        public int getHeigh_uuper() {
            return heigh_uuper;
        }

        public void setHeigh_uuper(int heigh_uuper) {
            this.heigh_uuper = heigh_uuper;
        }

        public int getHeigh_floor() {
            return heigh_floor;
        }

        public void setHeigh_floor(int heigh_floor) {
            this.heigh_floor = heigh_floor;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getBase_live_place() {
            return base_live_place;
        }

        public void setBase_live_place(String base_live_place) {
            this.base_live_place = base_live_place;
        }

        public String getBase_live_city() {
            return base_live_city;
        }

        public void setBase_live_city(String base_live_city) {
            this.base_live_city = base_live_city;
        }

        public int getMate_total() {
            return mate_total;
        }

        public void setMate_total(int mate_total) {
            this.mate_total = mate_total;
        }

        public int getMate_integrity() {
            return mate_integrity;
        }

        public void setMate_integrity(int mate_integrity) {
            this.mate_integrity = mate_integrity;
        }
    }
}
