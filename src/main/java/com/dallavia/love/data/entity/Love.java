/*
 * Describes one person in the feed entries that LoveContentInfo carries: id, nickname, gender,
 * effort and like counts, avatar, signature, verification flags, charm value, province, age,
 * registration flag and match rate. It can be passed between Android components as a Parcel. The
 * Parcel constructor must read all sixteen fields in exactly the order writeToParcel writes them.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Love implements Parcelable {
    /**
     * 数据中心用户id
     */
    public String mana_user_id;
    /**
     * 昵称
     */
    public String base_nickname;
    /**
     * Gender is an int here, while BasicInfo holds it as a Category.
     */
    public int base_gender;

    /**
     * 努力值
     */
    public int effort;
    /**
     * 点赞总数
     */
    public int love_like_num;
    public String user_avatar;
    /**
     * 个性签名
     */
    public String base_heart_os;
    /**
     * 认证类型 ,-1: 未认证
     * 0：身份认证
     * 100： 真人认证
     * 200： 手机认证
     */
    public int identity_status;
    public int verify_wechat;
    public int verify_qq;
    /**
     * 魅力值
     */
    public String beauty_value;
    public int index;
    /**
     * 用户的省份
     */
    public String live_province;

    /**
     * 用户年龄
     * 0表示没有年龄
     */
    public String base_age;
    /**
     * 新注册
     * 1表示新注册
     */
    public int new_registration;
    /**
     * 匹配度
     */
    public String matching_rate;

    /**
     * Reads ints and strings alternately in writeToParcel's order. Reading an int where a string
     * was written shifts every later field.
     */
    protected Love(Parcel in) {
        mana_user_id = in.readString();
        base_nickname = in.readString();
        base_gender = in.readInt();
        effort = in.readInt();
        love_like_num = in.readInt();
        user_avatar = in.readString();
        base_heart_os = in.readString();
        identity_status = in.readInt();
        verify_wechat = in.readInt();
        verify_qq = in.readInt();
        beauty_value = in.readString();
        index = in.readInt();
        live_province = in.readString();
        base_age = in.readString();
        new_registration = in.readInt();
        matching_rate = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild Love instances and arrays from a Parcel.
     */
    public static final Creator<Love> CREATOR = new Creator<Love>() {
        @Override
        public Love createFromParcel(Parcel in) {
            return new Love(in);
        }

        @Override
        public Love[] newArray(int size) {
            return new Love[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor. A new field goes at the same position on both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mana_user_id);
        dest.writeString(base_nickname);
        dest.writeInt(base_gender);
        dest.writeInt(effort);
        dest.writeInt(love_like_num);
        dest.writeString(user_avatar);
        dest.writeString(base_heart_os);
        dest.writeInt(identity_status);
        dest.writeInt(verify_wechat);
        dest.writeInt(verify_qq);
        dest.writeString(beauty_value);
        dest.writeInt(index);
        dest.writeString(live_province);
        dest.writeString(base_age);
        dest.writeInt(new_registration);
        dest.writeString(matching_rate);
    }
}
