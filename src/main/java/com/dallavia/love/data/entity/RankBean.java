/*
 * Holds one ranking row of ids, names, counters and strings, and ships it through a Parcel. The
 * Parcel constructor and writeToParcel both walk all eleven fields in declaration order, Strings
 * with readString/writeString and ints with readInt/writeInt. A field added to one of them must be
 * added to the other at the same place.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RankBean implements Parcelable {

    public String mana_user_id;
    public String base_nickname;
    public int base_gender;
    public int effort;
    public int love_bought_value;
    public String love_income;
    public int love_like_num;
    public String user_avatar;
    public String beauty_value;
    public int index;
    public int mark;

    /**
     * For code that fills the public fields itself; ints start at 0 and Strings at null.
     */
    public RankBean(){}

    /**
     * A type mismatch between read and write, such as readString for an int field, would shift
     * every later field.
     */
    protected RankBean(Parcel in) {
        mana_user_id = in.readString();
        base_nickname = in.readString();
        base_gender = in.readInt();
        effort = in.readInt();
        love_bought_value = in.readInt();
        love_income = in.readString();
        love_like_num = in.readInt();
        user_avatar = in.readString();
        beauty_value = in.readString();
        index = in.readInt();
        mark = in.readInt();
    }

    public static final Creator<RankBean> CREATOR = new Creator<RankBean>() {
        @Override
        public RankBean createFromParcel(Parcel in) {
            return new RankBean(in);
        }

        @Override
        public RankBean[] newArray(int size) {
            return new RankBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mana_user_id);
        dest.writeString(base_nickname);
        dest.writeInt(base_gender);
        dest.writeInt(effort);
        dest.writeInt(love_bought_value);
        dest.writeString(love_income);
        dest.writeInt(love_like_num);
        dest.writeString(user_avatar);
        dest.writeString(beauty_value);
        dest.writeInt(index);
        dest.writeInt(mark);
    }
}
