/*
 * Carries the follow state shown for a user, a follow flag and a total count, and passes it
 * between Android components as a Parcel.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页的关注和粉丝类
 */
public class FollowEntry implements Parcelable{

    /**
     * 是否被关注 0是未关注 1 是关注
     */
    public int is_like;

    /**
     * 关注总数
     */
    public int like_sum;

    public FollowEntry() {
    }

    /**
     * Reads the two ints in the order writeToParcel writes them, is_like first and then like_sum.
     * Swapping either side would exchange the two values.
     */
    protected FollowEntry(Parcel in) {
        is_like = in.readInt();
        like_sum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_like);
        dest.writeInt(like_sum);
    }

    public static final Creator<FollowEntry> CREATOR = new Creator<FollowEntry>() {
        @Override
        public FollowEntry createFromParcel(Parcel in) {
            return new FollowEntry(in);
        }

        @Override
        public FollowEntry[] newArray(int size) {
            return new FollowEntry[size];
        }
    };


}
