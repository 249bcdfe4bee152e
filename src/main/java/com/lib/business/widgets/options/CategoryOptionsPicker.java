/*
 * Loads category records for one key from Realm, arranges them into a two-level tree of top-level
 * categories and their children, and drives an OptionsPickerView whose two wheels show that tree.
 * The constructors query synchronously and call applyCategories, and onResult sends later results
 * down the same path. applyCategories rebuilds the tree, may turn the preselected categories into
 * wheel positions and report them, then sets up the picker, which only appears once show() is
 * called. Each wheel selection rebuilds selectedCategories as the top-level item followed by its
 * chosen child, if any, and hands it to the listener.
 */
package com.lib.business.widgets.options;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.data.old.model.Category;
import com.lib.core.data.db.id.IdGenerator;
import com.lib.core.data.db.loader.ResultCallback;
import com.lib.core.utils.LogUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryOptionsPicker implements ResultCallback<List<CategoryBean>> {

    private Context context;
    private OptionsPickerView pickerView;
    private OnCategoriesChangedListener listener;
    /**
     * Working list for buildTree; header items are inserted into it at index 0, so the list passed
     * to applyCategories is itself modified.
     */
    private ArrayList<CategoryBean> categories;    // 分类数据
    private ArrayList<CategoryBean> topLevel = new ArrayList<>();    // 顶级分类
    /**
     * Parallel to topLevel: entry i holds the children of topLevel.get(i), or an empty list when
     * it has none, so both lists keep the same size.
     */
    private ArrayList<ArrayList<CategoryBean>> secondLevel = new ArrayList<>();  // 二级分类
    private List<CategoryBean> selectedItems = new ArrayList<>();    // 选中的分类
    /**
     * Result handed to the listener; this same list instance is cleared and refilled on every
     * selection, so a reference kept by a listener changes with it.
     */
    private List<Category> selectedCategories = new ArrayList<>();   // 选中的分类
    private String key;     // 分类数据key
    private List<CategoryBean> headerItems = new ArrayList<>();
    private int defaultLevel;
    /**
     * When true, applyCategories reports a selection even with no preselection, using the current
     * wheel positions, which start at 0 and 0.
     */
    private boolean forceApply;

    private CategoryBean allItem = null;

    /**
     * Wheel positions into topLevel and the matching secondLevel list, set by locateSelection
     * before the picker is set up.
     */
    private int selectedPrimary = 0;
    private int selectedSecondary = 0;

    public CategoryOptionsPicker(Context context, String key, OnCategoriesChangedListener listener,
                                 boolean forceApply, List<Category> selectedCategories) {
        this(context, key, listener, forceApply, selectedCategories, null);
    }

    public CategoryOptionsPicker(Context context, String key, OnCategoriesChangedListener listener,
                                 boolean forceApply, List<Category> selectedCategories, List<CategoryBean> headerItems) {
        this.context = context;
        this.listener = listener;
        this.key = key;
        this.forceApply = forceApply;
        this.selectedCategories.addAll(selectedCategories);
        this.headerItems = headerItems;
        defaultLevel = IdGenerator.getInstance().nextId();
        // The query runs synchronously, so when the key has data the picker is already set up by
        // the time the constructor returns.
        applyCategories((ArrayList<CategoryBean>) queryCategories(key));
    }

    public CategoryOptionsPicker(Context context, String key, OnCategoriesChangedListener listener, List<Category> selectedCategories) {
        this(context, key, listener, false, selectedCategories);
    }

    private List<CategoryBean> queryCategories(String key) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyFromRealm detaches the results, so they stay usable after the instance is closed
            // in the finally block.
            return realm.copyFromRealm(realm.where(CategoryBean.class).equalTo("key", key).findAll());
        } finally {
            realm.close();
        }
    }

    @Override
    public void onResult(List<CategoryBean> results) {
        applyCategories((ArrayList<CategoryBean>) results);
    }

    private void applyCategories(ArrayList<CategoryBean> categories) {
        this.categories = categories;
        // Null or empty data leaves the tree and picker as they were, so show() does nothing until
        // some non-empty data has arrived.
        if (this.categories != null && this.categories.size() > 0) {
            buildTree();
            // Both branches find and report the selection; forceApply does it even when nothing
            // was preselected.
            if (forceApply) {
                locateSelection();
                updateSelection(selectedPrimary, selectedSecondary);
                if (listener != null) {
                    listener.onCategoriesChanged(key, this.selectedCategories);
                }
            } else if (selectedCategories != null && selectedCategories.size() != 0) {
                locateSelection();
                updateSelection(selectedPrimary, selectedSecondary);
                if (listener != null) {
                    listener.onCategoriesChanged(key, this.selectedCategories);
                }
            }
            // Sets up the wheels but does not display them; callers open the picker with show().
            showPicker();
        }
    }

    private void buildTree() {
        topLevel.clear();
        secondLevel.clear();
        if (headerItems != null && headerItems.size() > 0) {
            // Header items become the first entries of the list, so they come before the loaded
            // records at whichever level their parent id puts them.
            categories.addAll(0, headerItems);
        }
        // LinkedHashMap keeps children in the order they appear in categories. Example: A (no
        // parent), B (parent A), C (no parent) gives topLevel [A, C] and secondLevel [[B], []].
        Map<String, ArrayList<CategoryBean>> tempMap = new LinkedHashMap<>();
        for (CategoryBean category : categories) {
            if (category.getParentId() == null || "".equals(category.getParentId())) {
                topLevel.add(category);
            } else {
                if (tempMap.containsKey(category.getParentId())) {
                    tempMap.get(category.getParentId()).add(category);
                } else {
                    ArrayList<CategoryBean> categoryList = new ArrayList<>();
                    categoryList.add(category);
                    tempMap.put(category.getParentId(), categoryList);
                }
            }
        }

        ArrayList<CategoryBean> secondTemp;
        // Builds one child list per top-level item in the same order, so a wheel index into
        // topLevel also indexes secondLevel.
        for (CategoryBean top : topLevel) {
            secondTemp = tempMap.get(top.getIde());
            if (secondTemp == null) {
                secondTemp = new ArrayList<>();
            }
            if (allItem != null) {
                allItem.setParentId(top.getIde());
                secondTemp.add(0, allItem);
            }
            secondLevel.add(secondTemp);
        }
    }

    /**
     * Children are searched before top-level items, and the first entry whose ide equals any
     * selected id wins. With the tree above, a selection of [A, B] resolves to (0, 0) through B,
     * while [C] matches no child, so the top-level pass gives (1, 0).
     */
    private void locateSelection() {
        if (selectedCategories == null || selectedCategories.size() <= 0) {
            return;
        }

        // 遍历二级分类，确认选中位置
        boolean notFind = true;
        for (int i = 0; i < secondLevel.size() && notFind; i++) {
            ArrayList<CategoryBean> categories = secondLevel.get(i);
            // Positions are written before each comparison, so they already hold the match when
            // notFind ends the loops; break only leaves the loop over selectedCategories.
            selectedPrimary = i;
            for (int j = 0; j < categories.size() && notFind; j++) {
                selectedSecondary = j;
                for (Category category : selectedCategories) {
                    if (category.getId().equals(categories.get(j).getIde())) {
                        notFind = false;
                        break;
                    }
                }
            }
        }

        // 遍历顶级分类，确认选中位置
        if (notFind) {
            for (int i = 0; i < topLevel.size() && notFind; i++) {
                selectedPrimary = i;
                for (Category category : selectedCategories) {
                    if (category.getId().equals(topLevel.get(i).getIde())) {
                        selectedSecondary = 0;
                        notFind = false;
                        break;
                    }
                }
            }
        }

        // 没找到选中对应的分类
        if (notFind) {
            // No id matched, so the first item of each wheel is used.
            LogUtils.debug("二级分类数据有误，导致查找不到对应的分类位置");
            selectedPrimary = 0;
            selectedSecondary = 0;
        }
    }

    private void showPicker() {
        if (pickerView == null) {
            // The view is built once and reused; later calls only reload its data and replace its
            // select listener.
            pickerView = new OptionsPickerView<>(context);
        }
        pickerView.setPicker(topLevel, secondLevel, true);
        pickerView.setSelectOptions(selectedPrimary, selectedSecondary);
        pickerView.setCyclic(false);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Only two wheels are used, so the third index is ignored; the selection is
                // rebuilt before the listener sees it.
                updateSelection(options1, options2);
                if (listener != null) {
                    listener.onCategoriesChanged(key, CategoryOptionsPicker.this.selectedCategories);
                }
            }
        });
    }

    private void updateSelection(int options1, int options2) {
        // 获取分类
        CategoryBean primaryCategory = topLevel.get(options1);
        CategoryBean secondaryCategory = null;
        // An out-of-range options2 throws IndexOutOfBoundsException, and the catch block then
        // takes the first child. Example: options2 = 5 with two children selects child 0. An empty
        // child list leaves only the top-level item selected.
        try {
            if (secondLevel.get(options1) != null && secondLevel.get(options1).size() > 0) {
                secondaryCategory = secondLevel.get(options1).get(options2);
            }
        } catch (Exception e) {
            if (secondLevel.get(options1) != null && secondLevel.get(options1).size() > 0) {
                secondaryCategory = secondLevel.get(options1).get(0);
            }
            e.printStackTrace();
        }
        selectedItems.clear();
        selectedItems.add(primaryCategory);
        if (secondaryCategory != null) {
            selectedItems.add(secondaryCategory);
        }

        // 更新记录
        if (selectedCategories == null) {
            selectedCategories = new ArrayList<Category>();
        } else {
            selectedCategories.clear();
        }
        // Each selected bean becomes a Category carrying its ide and name, the top-level item
        // first and then the child.
        for (CategoryBean item : selectedItems) {
            Category category = new Category();
            category.setId(item.getIde());
            category.setName(item.getName());
            selectedCategories.add(category);
        }
    }

    public boolean isPickerShowing() {
        // Returns false until the first non-empty data set has created the picker.
        return pickerView != null ? pickerView.isShowing() : false;
    }

    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    public void release() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    public boolean isShowing() {
        return isPickerShowing();
    }

    public void show() {
        // Does nothing until a non-empty data set has created the picker.
        if (pickerView != null) {
            pickerView.show();
        }
    }

    /* 分类选择回调 */
    public interface OnCategoriesChangedListener {
        /**
         * key is the value this picker was created with, so one listener can tell several pickers
         * apart; categories holds one or two entries, the top-level item first.
         */
        void onCategoriesChanged(String key, List<Category> categories);
    }

}
