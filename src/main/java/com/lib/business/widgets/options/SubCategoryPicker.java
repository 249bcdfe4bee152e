/*
 * Shows a single-column picker over the CategoryBean rows from the default Realm that share both a
 * key and a parentId, and reports the chosen row to a listener as a Category. Construction
 * queries, may report an initial selection, then builds the picker. With no matching rows the
 * picker is never built, and show, dismiss and isShowing do nothing. A Category that is created or
 * passed in is reused, and syncCategory overwrites it on every choice.
 */
package com.lib.business.widgets.options;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.data.old.model.Category;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据父级ID显示子级的分类
 */
public class SubCategoryPicker {
    private OnSubCategorySelectListener listener;
    private OptionsPickerView pickerView;
    private Context context;
    private String parentId;
    private String key;
    private int selectedIndex = 0;
    private Category category;
    private boolean hasInitialCategory;
    private ArrayList<CategoryBean> categories;
    private CategoryBean selectedCategory;

    public SubCategoryPicker(Context context, String key, String parentId,
                             OnSubCategorySelectListener l,
                             boolean hasInitialCategory, Category category) {
        this.context = context;
        this.listener = l;
        this.key = key;
        // parentId must be set before loadByKey, which reads it from the field to filter the
        // query.
        this.parentId = parentId;
        this.hasInitialCategory = hasInitialCategory;
        this.category = category;
        loadByKey(key);
    }

    public SubCategoryPicker(Context context, String key, String parentId,
                             OnSubCategorySelectListener l,
                             Category category) {
        // Reports an initial selection only when category is non-null.
        this(context, key, parentId, l, category != null, category);
    }

    private void loadByKey(String key) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CategoryBean> query = realm.where(CategoryBean.class).equalTo("key",
                key).equalTo("parentId", parentId).findAll();
        // The rows are copied out before close, since managed results cannot be read once the
        // Realm is closed.
        List<CategoryBean> data = realm.copyFromRealm(query);
        realm.close();
        applyData(data);

    }

    private void applyData(List<CategoryBean> catLabels) {
        categories = (ArrayList<CategoryBean>) catLabels;
        if (categories == null || categories.isEmpty()) {
            return;
        }
        // A given category is only located on the wheel and reported as passed in; it is not
        // refreshed from the row.
        if (category != null) {
            selectInitial();
            if (listener != null) {
                listener.onCategorySelected(key, category);
            }
        } else if (hasInitialCategory) {
            // Reached only with hasInitialCategory true and a null category; the first row is
            // reported as a new Category.
            selectedCategory = categories.get(0);
            syncCategory();
            if (listener != null) {
                listener.onCategorySelected(key, category);
            }
        }
        setupPicker();
    }

    private void selectInitial() {
        if (category != null) {
            for (CategoryBean cat : categories) {
                // Compares each row's ide with the category id. Without a match the wheel stays at
                // row 0 and selectedCategory stays null.
                if (cat.getIde().equals(category.getId())) {
                    selectedCategory = cat;
                    selectedIndex = categories.indexOf(cat);
                    break;
                }
            }
        } else {
            selectedCategory = categories.get(0);
        }

    }

    private void setupPicker() {
        pickerView = new OptionsPickerView<>(context);
        pickerView.setPicker(categories);
        pickerView.setSelectOptions(selectedIndex);
        pickerView.setCyclic(false);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // option1 indexes categories; the second and third columns are not used.
                selectedCategory = categories.get(option1);
                syncCategory();
                if (listener != null) {
                    listener.onCategorySelected(key, category);
                }
            }
        });
    }

    private void syncCategory() {
        // Created once, then overwritten, so listeners holding it see later choices.
        if (category == null) {
            category = new Category();
        }
        category.setId(selectedCategory.getIde());
        category.setName(selectedCategory.getName());
    }

    public boolean isShowing() {
        return pickerView == null ? false : pickerView.isShowing();
    }

    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    public void show() {
        if (pickerView != null) {
            pickerView.show();
        }
    }

    public static interface OnSubCategorySelectListener {
        void onCategorySelected(String key, Category category);
    }
}
