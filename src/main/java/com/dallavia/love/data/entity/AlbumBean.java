/*
 * Holds one album photo (an id, a large and a small image address, and a review status) and passes
 * it between Android components as a Parcel. toPicInfo copies the same four values into the shared
 * PicInfo type.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lib.business.data.entity.PicInfo;

public class AlbumBean implements Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them: three strings, then an int.
     * Changing one side without the other shifts every later value.
     */
    protected AlbumBean(Parcel in) {
        id = in.readString();
        big_src = in.readString();
        sma_src = in.readString();
        status = in.readInt();
    }

    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(big_src);
        dest.writeString(sma_src);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 主键id，在滑动删除相册图片时，此id为null
     */
    public String id;
    /**
     * 该照片的大图
     */
    public String big_src;
    /**
     * 该照片的小图
     */
    public String sma_src;
    /**
     * 有这个字段代表首页封面 1正常图片
     * 2.待审核的图片
     * 3.审核不通过的图片
     */
    public int status;


    /**
     * Maps the small image to the thumbnail URL and the large image to the full path. The id is
     * handed over as is, so a null id, as after swipe deletion, reaches PicInfo as null.
     */
    public PicInfo toPicInfo() {
        PicInfo info = new PicInfo();
        info.setId(id);
        info.setThumbUrl(sma_src);
        info.setFullPath(big_src);
        info.setStatus(status);
        return info;
    }
}
