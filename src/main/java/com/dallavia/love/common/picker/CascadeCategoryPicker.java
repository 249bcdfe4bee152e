/*
 * Adds no behaviour of its own. The constructor passes all six arguments unchanged to
 * CategoryPicker, so every selection rule, including the unlimited option and defaultBean, comes
 * from that class.
 */
package com.dallavia.love.common.picker;

import android.content.Context;

import com.dallavia.love.common.category.CategoryPicker;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.data.old.model.Category;

import java.util.List;

/**
 * 省市两级选择框, 即 {@link CategoryPicker} (首项"不限", 每个二级列表以 defaultBean 开头)
 */
public class CascadeCategoryPicker extends CategoryPicker {

    public CascadeCategoryPicker(Context context, String key, OnCategoriesSelectedListener listener, boolean unlimited,
                                 CategoryBean defaultBean, List<Category> currentCategories) {
        super(context, key, listener, unlimited, defaultBean, currentCategories);
    }
}
