/*
 * Parcelable picture descriptor passed between Android components. The five Jackson-annotated
 * fields bind to server JSON keys; isAdd, resId and srcPath carry local values. writeToParcel and
 * the Parcel constructor must write and read fields in the same order.
 */
package com.lib.business.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PicInfo implements Parcelable {
    @JsonProperty("full_path")
    private String full_path;
    @JsonProperty("id")
    private String id;
    @JsonProperty("width")
    private int width;
    @JsonProperty("length")
    private int length;
    @JsonProperty("thumbnail")
    private String thumbnail;
    /**
     * Not annotated for Jackson; set locally through setAdd or the two-argument constructor.
     */
    private boolean isAdd;
    private int resId;
    private String srcPath;
    private int status;//状态(1:审核中/2待发布/3撤消待发布/4已发布/5已撤销/9已下架)',
    private int type;//除"1:正常" 其他(0:正常/1:马赛克/2:模糊/3:压缩/4:低质量)

    public PicInfo() {
    }

    /**
     * Sets only isAdd and resId; every other field keeps its default, null or 0.
     */
    public PicInfo(boolean isAdd, int resId) {
        this.isAdd = isAdd;
        this.resId = resId;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getFullPath() {
        return full_path;
    }

    public void setFullPath(String full_path) {
        this.full_path = full_path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbUrl() {
        return thumbnail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbUrl(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is fixed: five server fields, then isAdd, resId, srcPath, status, type; the
        // Parcel constructor reads in exactly this order.
        dest.writeString(this.full_path);
        dest.writeString(this.id);
        dest.writeInt(this.width);
        dest.writeInt(this.length);
        dest.writeString(this.thumbnail);
        // Parcel has no boolean writer here, so true becomes byte 1 and false byte 0.
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resId);
        dest.writeString(this.srcPath);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
    }

    /**
     * Any change in read order shifts every later value, for example reading width before id would
     * read an int where a string was written.
     */
    protected PicInfo(Parcel in) {
        this.full_path = in.readString();
        this.id = in.readString();
        this.width = in.readInt();
        this.length = in.readInt();
        this.thumbnail = in.readString();
        // Any nonzero byte counts as true, mirroring the 1/0 written above.
        this.isAdd = in.readByte() != 0;
        this.resId = in.readInt();
        this.srcPath = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild PicInfo objects from a Parcel.
     */
    public static final Creator<PicInfo> CREATOR = new Creator<PicInfo>() {
        @Override
        public PicInfo createFromParcel(Parcel source) {
            return new PicInfo(source);
        }

        @Override
        public PicInfo[] newArray(int size) {
            return new PicInfo[size];
        }
    };

    @Override
    public String toString() {
        // Labels full_path as fullPath and prints every field, including the local ones.
        return "PicInfo{" +
                "fullPath='" + full_path + '\'' +
                ", id='" + id + '\'' +
                ", width=" + width +
                ", length=" + length +
                ", thumbnail='" + thumbnail + '\'' +
                ", isAdd=" + isAdd +
                ", resId=" + resId +
                ", srcPath='" + srcPath + '\'' +
                ", status=" + status +
                ", type=" + type +
                '}';
    }
}
