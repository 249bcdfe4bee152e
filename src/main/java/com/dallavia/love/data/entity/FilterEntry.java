/*
 * Filter entry pairing a display name with a type value. Nothing here sets either field.
 */
package com.dallavia.love.data.entity;

/**
 * 筛选项: 显示的名称和提交的类型值
 */
public class FilterEntry {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
