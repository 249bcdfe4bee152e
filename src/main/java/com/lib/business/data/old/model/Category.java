/*
 * Parcelable option with an id and a display name. Both Jackson and Gson read the name from the
 * JSON key "text", so the field is name in Java but text on the wire. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.lib.business.data.old.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * 分类选项 {"id":"1","text":"汉族"}
 */
public class Category implements Parcelable {
    /**
     * Gson needs no annotation here because the field name already matches the key.
     */
    @JsonProperty("id")
    private String id;
    @JsonProperty("text")
    @SerializedName("text")
    private String name;

    /**
     * This no-arg constructor lets deserializers create an empty instance before filling its
     * fields.
     */
    public Category() {
    }

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Fields are read in the order writeToParcel writes them, id then name; changing only one side
     * swaps the values.
     */
    protected Category(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild Category objects and arrays from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
