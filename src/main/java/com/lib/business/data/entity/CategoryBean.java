/*
 * Category node stored in Realm and shown as a row in a picker view.
 */
package com.lib.business.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import io.realm.RealmObject;

/**
 * As a RealmObject it needs the public no-arg constructor below so Realm can create instances when
 * reading.
 */
public class CategoryBean extends RealmObject implements IPickerViewData {

    private String ide;
    private String name;//名称
    private int level;//层级
    private String key;//键名
    /**
     * Together with level, places this node under another category.
     */
    private String parentId;//上级Id

    public CategoryBean() {
    }

    public CategoryBean(String ide, String name, int level, String key, String parentId) {
        this.ide = ide;
        this.name = name;
        this.level = level;
        this.key = key;
        this.parentId = parentId;
    }

    public String getIde() {
        return ide;
    }

    public void setIde(String ide) {
        this.ide = ide;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The picker shows only the name, so two categories with the same name look identical in the
     * list.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
