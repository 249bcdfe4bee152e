/*
 * One tag with an id, name, icon and checked flag. The id is read-only, while checked can be
 * toggled through setChecked.
 */
package com.dallavia.love.data.entity;

/**
 * 个性标签
 */
public class LabelInfo {

    private String id;
    public String name;
    public String icon;
    public boolean checked;

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
