/*
 * Parcelable with no fields. writeToParcel writes nothing, and CREATOR builds an empty instance
 * without reading, so both sides stay in step.
 */
package com.lib.business.data.old.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消费记录里的一段录音, 内容不被读取
 */
public class SoundInfo implements Parcelable {

    public SoundInfo() {
    }

    public static final Creator<SoundInfo> CREATOR = new Creator<SoundInfo>() {
        @Override
        public SoundInfo createFromParcel(Parcel in) {
            return new SoundInfo();
        }

        @Override
        public SoundInfo[] newArray(int size) {
            return new SoundInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, which matches createFromParcel reading nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
