/*
 * Holds five Category answers, each bound by Jackson from the JSON key named in its @JsonProperty,
 * and copies them through a Parcel so Android components can pass them along. The protected Parcel
 * constructor, used by CREATOR, reads the five in the same sequence writeToParcel writes them. The
 * fields are private and reached only through the getters and setters.
 */
package com.dallavia.love.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.old.model.Category;

public class PlanInfo implements Parcelable {
    /**
     * The annotation lets Jackson bind this private field directly, so renaming the field would
     * not change the JSON key.
     */
    @JsonProperty("base_marriage_plan")
    private Category base_marriage_plan;
    @JsonProperty("base_want_kid")
    private Category base_want_kid;
    @JsonProperty("base_with_parents")
    private Category base_with_parents;
    @JsonProperty("base_cook_level")
    private Category base_cook_level;
    @JsonProperty("base_house_work")
    private Category base_house_work;

    /**
     * Each readParcelable loads Category with Category's class loader; a field written as null
     * comes back null.
     */
    protected PlanInfo(Parcel in) {
        base_marriage_plan = in.readParcelable(Category.class.getClassLoader());
        base_want_kid = in.readParcelable(Category.class.getClassLoader());
        base_with_parents = in.readParcelable(Category.class.getClassLoader());
        base_cook_level = in.readParcelable(Category.class.getClassLoader());
        base_house_work = in.readParcelable(Category.class.getClassLoader());
    }

    public Category getBase_marriage_plan() {
        return base_marriage_plan;
    }

    public void setBase_marriage_plan(Category base_marriage_plan) {
        this.base_marriage_plan = base_marriage_plan;
    }

    public Category getBase_want_kid() {
        return base_want_kid;
    }

    public void setBase_want_kid(Category base_want_kid) {
        this.base_want_kid = base_want_kid;
    }

    public Category getBase_with_parents() {
        return base_with_parents;
    }

    public void setBase_with_parents(Category base_with_parents) {
        this.base_with_parents = base_with_parents;
    }

    public Category getBase_cook_level() {
        return base_cook_level;
    }

    public void setBase_cook_level(Category base_cook_level) {
        this.base_cook_level = base_cook_level;
    }

    public Category getBase_house_work() {
        return base_house_work;
    }

    public void setBase_house_work(Category base_house_work) {
        this.base_house_work = base_house_work;
    }

    /**
     * Leaves all five fields null until the setters fill them.
     */
    public PlanInfo() {

    }

    /**
     * Android finds this field by name; createFromParcel defers to the protected Parcel
     * constructor.
     */
    public static final Creator<PlanInfo> CREATOR = new Creator<PlanInfo>() {
        @Override
        public PlanInfo createFromParcel(Parcel in) {
            return new PlanInfo(in);
        }

        @Override
        public PlanInfo[] newArray(int size) {
            return new PlanInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence aligned with the Parcel constructor: swapping two lines would give
        // each of those fields the other's Category.
        dest.writeParcelable(base_marriage_plan, flags);
        dest.writeParcelable(base_want_kid, flags);
        dest.writeParcelable(base_with_parents, flags);
        dest.writeParcelable(base_cook_level, flags);
        dest.writeParcelable(base_house_work, flags);
    }
}
