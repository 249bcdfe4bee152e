/*
 * Wraps a list of emoji path strings so it can be passed between Android components as a Parcel.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EmojiInfo implements Parcelable {
    /**
     * Starts as an empty list so callers can add paths at once. After unparcelling it holds
     * whatever the Parcel held, which is null if a null list was written.
     */
    public List<String> emojiPaths = new ArrayList<>();

    public EmojiInfo() {
    }

    protected EmojiInfo(Parcel in) {
        emojiPaths = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(emojiPaths);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmojiInfo> CREATOR = new Creator<EmojiInfo>() {
        @Override
        public EmojiInfo createFromParcel(Parcel in) {
            return new EmojiInfo(in);
        }

        @Override
        public EmojiInfo[] newArray(int size) {
            return new EmojiInfo[size];
        }
    };
}
