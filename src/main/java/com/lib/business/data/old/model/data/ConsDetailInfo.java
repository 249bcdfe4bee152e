/*
 * Holds one consumption record that Jackson binds from JSON and that Android passes between
 * components as a Parcelable. Jackson uses the public no-argument constructor, then fills the
 * private fields through their @JsonProperty names. The Parcel constructor and writeToParcel copy
 * the same fields in one fixed order: thirteen strings, then the picture and sound lists, then the
 * timestamp. Every scalar except the timestamp is kept as a String, so amounts and ids must be
 * parsed before any arithmetic. The accessors are plain get/set pairs that neither validate nor
 * copy.
 */
package com.lib.business.data.old.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.data.old.model.SoundInfo;

import java.util.ArrayList;

public class ConsDetailInfo implements Parcelable {

    /**
     * id : 60
     * mana_user_id : 4
     * consume_cate_type : 家居用品
     * consume_account_type : 微信
     * consume_cate_type_id : 1
     * consume_account_type_id : 1
     * consume_amount : 12.00
     * consume_type : 1
     * consume_time : 1525422389
     * consume_comment :
     * created_at : 2018-05-04 15:53:09
     * updated_at : 2018-05-04 15:53:09
     * deleted_at : null
     * consume_pic : [{"pic_url":...}]
     * consume_sound : []
     * consume_timestamp : 1525422389
     */

    @JsonProperty("ide")
    private String id;
    @JsonProperty("mana_user_id")
    private String manaUserId;
    @JsonProperty("consume_cate_type")
    private String consumeCateType;
    @JsonProperty("consume_account_type")
    private String consumeAccountType;
    @JsonProperty("consume_cate_type_id")
    private String consumeCateTypeId;
    @JsonProperty("consume_account_type_id")
    private String consumeAccountTypeId;
    @JsonProperty("consume_amount")
    private String consumeAmount;
    @JsonProperty("consume_type")
    private String consumeType;
    @JsonProperty("consume_time")
    private String consumeTime;
    @JsonProperty("consume_comment")
    private String consumeComment;
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("updated_at")
    private String updatedAt;
    @JsonProperty("deleted_at")
    private String deletedAt;
    /**
     * Held as a long, whereas consumeTime is kept as a String, so the two need different handling
     * even when callers compare them.
     */
    @JsonProperty("consume_timestamp")
    private long consume_timestamp;

    /**
     * Jackson calls this before binding, so every String and list starts null and the timestamp
     * starts at 0 until its key is read.
     */
    public ConsDetailInfo() {
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     * createFromParcel hands off to the protected constructor below, and newArray only allocates
     * an array of the requested size, filled with nulls.
     */
    public static final Creator<ConsDetailInfo> CREATOR = new Creator<ConsDetailInfo>() {
        @Override
        public ConsDetailInfo createFromParcel(Parcel in) {
            return new ConsDetailInfo(in);
        }

        @Override
        public ConsDetailInfo[] newArray(int size) {
            return new ConsDetailInfo[size];
        }
    };

    /**
     * Neither constructor initialises these lists, so each stays null when the JSON leaves out its
     * key.
     */
    @JsonProperty("consume_pic")
    private ArrayList<PicInfo> pics;
    @JsonProperty("consume_sound")
    private ArrayList<SoundInfo> sounds;

    /**
     * A Parcel carries no field names, so the reads must follow writeToParcel exactly. Inserting,
     * removing or reordering one read without the matching write shifts every later value; for
     * example, moving readLong earlier would consume bytes that belong to a string.
     */
    protected ConsDetailInfo(Parcel in) {
        id = in.readString();
        manaUserId = in.readString();
        consumeCateType = in.readString();
        consumeAccountType = in.readString();
        consumeCateTypeId = in.readString();
        consumeAccountTypeId = in.readString();
        consumeAmount = in.readString();
        consumeType = in.readString();
        consumeTime = in.readString();
        consumeComment = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        deletedAt = in.readString();
        // When the writer wrote a null list, createTypedArrayList returns null, so a null pics or
        // sounds comes back as null rather than as an empty list.
        pics = in.createTypedArrayList(PicInfo.CREATOR);
        sounds = in.createTypedArrayList(SoundInfo.CREATOR);
        // The field is declared before the lists, but it is read last because writeToParcel writes
        // the long after both lists.
        consume_timestamp = in.readLong();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManaUserId() {
        return manaUserId;
    }

    public void setManaUserId(String manaUserId) {
        this.manaUserId = manaUserId;
    }

    public String getConsumeCateType() {
        return consumeCateType;
    }

    public void setConsumeCateType(String consumeCateType) {
        this.consumeCateType = consumeCateType;
    }

    public String getConsumeAccountType() {
        return consumeAccountType;
    }

    public void setConsumeAccountType(String consumeAccountType) {
        this.consumeAccountType = consumeAccountType;
    }

    public String getConsumeCateTypeId() {
        return consumeCateTypeId;
    }

    public void setConsumeCateTypeId(String consumeCateTypeId) {
        this.consumeCateTypeId = consumeCateTypeId;
    }

    public String getConsumeAccountTypeId() {
        return consumeAccountTypeId;
    }

    public void setConsumeAccountTypeId(String consumeAccountTypeId) {
        this.consumeAccountTypeId = consumeAccountTypeId;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getConsumeComment() {
        return consumeComment;
    }

    public void setConsumeComment(String consumeComment) {
        this.consumeComment = consumeComment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits change this object
     * and are included in the next writeToParcel.
     */
    public ArrayList<PicInfo> getPics() {
        return pics;
    }

    public void setPics(ArrayList<PicInfo> pics) {
        this.pics = pics;
    }

    public ArrayList<SoundInfo> getSounds() {
        return sounds;
    }

    public void setSounds(ArrayList<SoundInfo> sounds) {
        this.sounds = sounds;
    }

    public long getConsume_timestamp() {
        return consume_timestamp;
    }

    public void setConsume_timestamp(long consume_timestamp) {
        this.consume_timestamp = consume_timestamp;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor, and flags is ignored.
     * writeTypedList puts a marker in place of a null list so that the reader can restore null.
     * For each element it calls that PicInfo or SoundInfo element's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(manaUserId);
        dest.writeString(consumeCateType);
        dest.writeString(consumeAccountType);
        dest.writeString(consumeCateTypeId);
        dest.writeString(consumeAccountTypeId);
        dest.writeString(consumeAmount);
        dest.writeString(consumeType);
        dest.writeString(consumeTime);
        dest.writeString(consumeComment);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(deletedAt);
        dest.writeTypedList(pics);
        dest.writeTypedList(sounds);
        dest.writeLong(consume_timestamp);
    }
}
