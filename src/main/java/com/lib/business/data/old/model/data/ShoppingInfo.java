/*
 * Holds one purchase record that Jackson binds from JSON and that Android passes between
 * components as a Parcelable. The fields mix strings, two ints and three typed lists: Category
 * lists for the platform and product types, and a PicInfo list for pictures. The Parcel
 * constructor and writeToParcel move all thirteen fields in declaration order, using readString,
 * readInt or createTypedArrayList as each field's type requires. The accessors are plain get/set
 * pairs that neither validate nor copy lists.
 */
package com.lib.business.data.old.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.data.old.model.Category;

import java.util.ArrayList;

public class ShoppingInfo implements Parcelable {

    @JsonProperty("index")
    private String index;
    @JsonProperty("shopping_buy_time")
    private String shoppingBuyTime;
    /**
     * A JSON number larger than 2147483647 does not fit this int, and Jackson reports it as out of
     * range instead of truncating it.
     */
    @JsonProperty("shopping_buy_timestamp")
    private int shoppingBuyTimestamp;
    @JsonProperty("shopping_product_name")
    private String shoppingProductName;
    @JsonProperty("shopping_comment")
    private String shoppingComment;
    @JsonProperty("shopping_amount")
    private String shoppingAmount;
    @JsonProperty("shopping_brand_type")
    private String shoppingBrandType;
    /**
     * Both this field and shoppingProductType are bound from JSON arrays into lists of Category.
     */
    @JsonProperty("shopping_platform_type")
    private ArrayList<Category> shoppingPlatformType;
    @JsonProperty("shopping_order_no")
    private String shoppingOrderNo;
    /**
     * Kept as a raw int; this class gives its values no meaning.
     */
    @JsonProperty("shopping_safety")
    private int shoppingSafety;
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("shopping_product_type")
    private ArrayList<Category> shoppingProductType;
    @JsonProperty("shopping_pic")
    private ArrayList<PicInfo> shoppingPic;

    /**
     * Jackson calls this before binding, so the strings and lists start null and the ints start at
     * 0.
     */
    public ShoppingInfo() {
    }

    /**
     * Must mirror writeToParcel step for step. The two readInt calls sit at positions three and
     * ten, and moving either one without its write makes every later string and list read from the
     * wrong bytes.
     */
    protected ShoppingInfo(Parcel in) {
        index = in.readString();
        shoppingBuyTime = in.readString();
        shoppingBuyTimestamp = in.readInt();
        shoppingProductName = in.readString();
        shoppingComment = in.readString();
        shoppingAmount = in.readString();
        shoppingBrandType = in.readString();
        // A list written as null comes back null here, not as an empty list.
        shoppingPlatformType = in.createTypedArrayList(Category.CREATOR);
        shoppingOrderNo = in.readString();
        shoppingSafety = in.readInt();
        createdAt = in.readString();
        shoppingProductType = in.createTypedArrayList(Category.CREATOR);
        shoppingPic = in.createTypedArrayList(PicInfo.CREATOR);
    }

    /**
     * Android finds this static CREATOR to rebuild instances; createFromParcel delegates to the
     * constructor above, and newArray only allocates a null-filled array.
     */
    public static final Creator<ShoppingInfo> CREATOR = new Creator<ShoppingInfo>() {
        @Override
        public ShoppingInfo createFromParcel(Parcel in) {
            return new ShoppingInfo(in);
        }

        @Override
        public ShoppingInfo[] newArray(int size) {
            return new ShoppingInfo[size];
        }
    };

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getShoppingBuyTime() {
        return shoppingBuyTime;
    }

    public void setShoppingBuyTime(String shoppingBuyTime) {
        this.shoppingBuyTime = shoppingBuyTime;
    }

    public int getShoppingBuyTimestamp() {
        return shoppingBuyTimestamp;
    }

    public void setShoppingBuyTimestamp(int shoppingBuyTimestamp) {
        this.shoppingBuyTimestamp = shoppingBuyTimestamp;
    }

    public String getShoppingProductName() {
        return shoppingProductName;
    }

    public void setShoppingProductName(String shoppingProductName) {
        this.shoppingProductName = shoppingProductName;
    }

    public String getShoppingComment() {
        return shoppingComment;
    }

    public void setShoppingComment(String shoppingComment) {
        this.shoppingComment = shoppingComment;
    }

    public String getShoppingAmount() {
        return shoppingAmount;
    }

    public void setShoppingAmount(String shoppingAmount) {
        this.shoppingAmount = shoppingAmount;
    }

    public String getShoppingBrandType() {
        return shoppingBrandType;
    }

    public void setShoppingBrandType(String shoppingBrandType) {
        this.shoppingBrandType = shoppingBrandType;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object and any later parcel.
     */
    public ArrayList<Category> getShoppingPlatformType() {
        return shoppingPlatformType;
    }

    public void setShoppingPlatformType(ArrayList<Category> shoppingPlatformType) {
        this.shoppingPlatformType = shoppingPlatformType;
    }

    public String getShoppingOrderNo() {
        return shoppingOrderNo;
    }

    public void setShoppingOrderNo(String shoppingOrderNo) {
        this.shoppingOrderNo = shoppingOrderNo;
    }

    public int getShoppingSafety() {
        return shoppingSafety;
    }

    public void setShoppingSafety(int shoppingSafety) {
        this.shoppingSafety = shoppingSafety;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ArrayList<Category> getShoppingProductType() {
        return shoppingProductType;
    }

    public void setShoppingProductType(ArrayList<Category> shoppingProductType) {
        this.shoppingProductType = shoppingProductType;
    }

    public ArrayList<PicInfo> getShoppingPic() {
        return shoppingPic;
    }

    public void setShoppingPic(ArrayList<PicInfo> shoppingPic) {
        this.shoppingPic = shoppingPic;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * flags is ignored. writeTypedList calls each Category or PicInfo element's own writeToParcel,
     * so those types must also keep their read and write orders in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(index);
        dest.writeString(shoppingBuyTime);
        dest.writeInt(shoppingBuyTimestamp);
        dest.writeString(shoppingProductName);
        dest.writeString(shoppingComment);
        dest.writeString(shoppingAmount);
        dest.writeString(shoppingBrandType);
        dest.writeTypedList(shoppingPlatformType);
        dest.writeString(shoppingOrderNo);
        dest.writeInt(shoppingSafety);
        dest.writeString(createdAt);
        dest.writeTypedList(shoppingProductType);
        dest.writeTypedList(shoppingPic);
    }
}
