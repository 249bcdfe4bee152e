/*
 * Builds CategoryBean picker options, either from a single id and name or from a string-array
 * resource numbered from 1.
 */
package com.dallavia.love.util;

import android.content.Context;

import com.lib.business.data.entity.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类辅助: 选择框里不在字典中的选项
 */
public class CategoryHelper {

    /**
     * 单个选项(如"不限"),id 即其编号
     */
    public static CategoryBean createCategory(int id, String name) {
        // The int id is stored as its decimal string; the remaining constructor arguments are the
        // same for every option made here.
        return new CategoryBean(String.valueOf(id), name, 1, null, null);
    }

    /**
     * 由字符串数组生成选项,序号从 1 开始作为 id
     */
    public static List<CategoryBean> loadCategories(Context context, int arrayResId) {
        String[] names = context.getResources().getStringArray(arrayResId);
        List<CategoryBean> list = new ArrayList<>();
        // Index 0 gets id "1", so {"A","B"} gives ids "1" and "2", and an empty array gives an
        // empty list.
        for (int i = 0; i < names.length; i++) {
            list.add(createCategory(i + 1, names[i]));
        }
        return list;
    }
}
