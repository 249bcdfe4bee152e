/*
 * Shows a single-column picker over CategoryBean rows and reports the chosen row to a listener as
 * a Category, together with the key. The rows are either loaded from the default Realm by key or
 * passed in. Construction fills the list, may resolve and report an initial selection, and only
 * then builds the picker. So show, dismiss and isShowing do nothing when the list was null or
 * empty. After the first choice, syncCategory overwrites one Category object and hands it to the
 * listener each time.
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

public class CategoryPicker {
    private OnCategorySelectListener listener;
    private OptionsPickerView pickerView;
    private Context context;
    private String key;
    private int selectedIndex = 0;
    private Category category;
    private boolean hasInitialCategory;
    private ArrayList<CategoryBean> categories;
    private CategoryBean selectedCategory;

    /**
     * defaultIndex sets the starting wheel position. When hasInitialCategory is true and category
     * is null, it also picks the row reported at once, so it must be below the row count or the
     * lookup throws.
     */
    public CategoryPicker(Context context, String key,
                          OnCategorySelectListener l,
                          boolean hasInitialCategory, Category category, int defaultIndex) {
        this.context = context;
        this.listener = l;
        this.key = key;
        this.hasInitialCategory = hasInitialCategory;
        this.category = category;
        this.selectedIndex = defaultIndex;
        loadByKey(key);
    }

    public CategoryPicker(Context context, String key,
                          OnCategorySelectListener l,
                          boolean hasDefaultValue, Category category) {
        // The initial flag comes from whether category is non-null, and the wheel starts at row 0.
        this(context, key, l, category != null, category, 0);
    }

    public CategoryPicker(Context context, String key,
                          OnCategorySelectListener l,
                          List<CategoryBean> categoryBeans, Category category) {
        this.context = context;
        this.listener = l;
        this.key = key;
        this.hasInitialCategory = category != null;
        this.category = category;
        // Skips Realm; applyData casts the list, so it must be an ArrayList.
        setCategories(categoryBeans);
    }

    public CategoryPicker(Context context, String key, OnCategorySelectListener l, Category category) {
        this(context, key, l, category != null, category);
    }

    private void loadByKey(String key) {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the matches into plain objects, so they stay readable after the
        // close below.
        RealmResults<CategoryBean> query = realm.where(CategoryBean.class).equalTo("key", key).findAll();
        applyData(realm.copyFromRealm(query));
        realm.close();
    }

    private void setCategories(List<CategoryBean> categoryBeans) {
        applyData(categoryBeans);
    }

    private void applyData(List<CategoryBean> catLabels) {
        categories = (ArrayList<CategoryBean>) catLabels;
        // Null or empty data returns before setupPicker, leaving pickerView null and the listener
        // uncalled.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        // A given category keeps its own object: only its wheel position is looked up, and the
        // listener receives it unchanged.
        if (category != null) {
            selectInitial();
            if (listener != null) {
                listener.onCategorySelected(key, category);
            }
        } else if (hasInitialCategory) {
            // Example: defaultIndex 2 reports the third row, copied by syncCategory into a freshly
            // created Category.
            selectedCategory = categories.get(selectedIndex);
            syncCategory();
            if (listener != null) {
                listener.onCategorySelected(key, category);
            }
        }
        setupPicker();
    }

    private void selectInitial() {
        if (category != null) {
            // Matches by id. With no match, selectedIndex keeps its earlier value and
            // selectedCategory stays null.
            for (CategoryBean cat : categories) {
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
                // option1 is the row index in categories; the other two columns are unused in a
                // single-column picker.
                selectedCategory = categories.get(option1);
                syncCategory();
                if (listener != null) {
                    listener.onCategorySelected(key, category);
                }
            }
        });
    }

    /**
     * Creates the Category only once and then overwrites its id and name, so references the
     * listener already holds see each change.
     */
    private void syncCategory() {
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

    public static interface OnCategorySelectListener {
        void onCategorySelected(String key, Category category);
    }
}
