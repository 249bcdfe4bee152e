/*
 * Holds one education entry parsed by Jackson: start and end times as strings, the school as a
 * Category, and the majors as a Category list. It is Serializable rather than Parcelable, so it
 * travels through Java serialization. That only succeeds if the Category objects it holds are
 * serializable too.
 */
package com.dallavia.love.data.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.old.model.Category;

import java.io.Serializable;
import java.util.List;

/**
 * 教育信息类实体对象
 */
public class EducationInfo implements Serializable {


    /**
     * base_edu_starttime : 1501257600
     * base_edu_endtime : 1533312000
     * base_edu_school : glxy
     * base_major :
     */
    @JsonProperty("base_edu_starttime")
    private String base_edu_starttime;
    @JsonProperty("base_edu_endtime")
    private String base_edu_endtime;
    /**
     * Unlike BaseEduInfo, which keeps the school as a plain string, this field holds the school as
     * a Category with an id and a text.
     */
    @JsonProperty("base_edu_school")
    private Category base_edu_school;
    /**
     * Majors arrive as an array. The sample shows the value empty, and a missing key leaves the
     * field null, so callers should check for both.
     */
    @JsonProperty("base_major")
    private List<Category> base_major;

    public String getBase_edu_starttime() {
        return base_edu_starttime;
    }

    public void setBase_edu_starttime(String base_edu_starttime) {
        this.base_edu_starttime = base_edu_starttime;
    }

    public String getBase_edu_endtime() {
        return base_edu_endtime;
    }

    public void setBase_edu_endtime(String base_edu_endtime) {
        this.base_edu_endtime = base_edu_endtime;
    }

    public Category getBase_edu_school() {
        return base_edu_school;
    }

    public void setBase_edu_school(Category base_edu_school) {
        this.base_edu_school = base_edu_school;
    }

    public List<Category> getBase_major() {
        return base_major;
    }

    public void setBase_major(List<Category> base_major) {
        this.base_major = base_major;
    }
}
