/*
 * Builds a two-level category picker from CategoryBean rows cached in Realm under one key. The
 * constructor loads the rows synchronously and splits them into a first level, headed by an added
 * 不限 entry, and one child list per first-level entry. It then finds the incoming selection in that
 * tree and prepares an OptionsPickerView without showing it. Each choice is turned into one or two
 * Category objects, which go to the listener together with the key.
 */
package com.dallavia.love.common.category;

import android.content.Context;

import com.dallavia.love.util.CategoryHelper;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.data.old.model.Category;
import com.lib.core.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryPicker {

    private Context context;
    private OnCategoriesSelectedListener listener;

    private com.bigkoo.pickerview.OptionsPickerView picker;
    private String categoryKey;
    private Realm realm;
    private ArrayList<CategoryBean> categories;
    private ArrayList<CategoryBean> firstLevel = new ArrayList<>();
    private ArrayList<ArrayList<CategoryBean>> secondLevel = new ArrayList<>();

    /**
     * Both lists are rebuilt together by updateSelection; selectedCategories starts as a copy of
     * the caller's list and is the same list object handed to the listener on every report.
     */
    private List<CategoryBean> selectedBeans = new ArrayList<>();
    private List<Category> selectedCategories = new ArrayList<>();
    private List<CategoryBean> tempBeans = new ArrayList<>();
    private CategoryBean defaultBean = null;

    // 当前选项保存
    private int firstIndex = 0;
    private int secondIndex = 0;
    /**
     * When true, an initial selection is reported on load even with no current categories; when
     * false, only a non-empty incoming selection is reported.
     */
    private boolean unlimited;

    /**
     * currentCategories must not be null, since addAll would throw. The listener may be called
     * before the constructor returns, because loading runs inside it.
     */
    public CategoryPicker(Context context, String key, OnCategoriesSelectedListener listener, boolean unlimited,
                          CategoryBean defaultBean, List<Category> currentCategories) {

        this.context = context;
        this.listener = listener;
        this.categoryKey = key;
        this.unlimited = unlimited;
        this.selectedCategories.addAll(currentCategories);
        this.defaultBean = defaultBean;

        queryCategories(key);
    }

    /**
     * 查询{@link CategoryBean}缓存
     */
    private void queryCategories(String key) {
        realm = Realm.getDefaultInstance();
        applyRealmResult(realm.where(CategoryBean.class).equalTo("key", key).findAll());
    }

    /**
     * 分类获取完毕
     *
     * @param beans 分类列表
     */
    private void onCategoriesLoaded(ArrayList<CategoryBean> beans) {
        categories = beans;

        // With no rows, nothing is built and the listener is not called, so show() and isShowing()
        // do nothing.
        if (categories != null && categories.size() > 0) {
            buildLevels();

            if (unlimited) {
                validateSelection();
                updateSelection(firstIndex, secondIndex);
                if (listener != null) {
                    listener.onCategoriesSelected(categoryKey, selectedCategories);
                }
            } else {
                if (selectedCategories != null && selectedCategories.size() != 0) {
                    validateSelection();
                    updateSelection(firstIndex, secondIndex);
                    if (listener != null) {
                        listener.onCategoriesSelected(categoryKey, selectedCategories);
                    }
                }
            }
            // The picker is only prepared here, preset to firstIndex and secondIndex; callers must
            // call show() to display it.
            showPicker();
        }
    }


    /**
     * 分级
     */
    private void buildLevels() {
        // LinkedHashMap keeps the children in read order; rows with a null or empty parent id go
        // straight to the first level.
        Map<String, ArrayList<CategoryBean>> levels = new LinkedHashMap<>();
        for (CategoryBean bean : categories) {
            if (bean.getParentId() == null || "".equals(bean.getParentId())) {
                firstLevel.add(bean);
                continue;
            }
            if (levels.containsKey(bean.getParentId())) {
                levels.get(bean.getParentId()).add(bean);
            } else {
                ArrayList<CategoryBean> beans = new ArrayList<>();
                beans.add(bean);
                levels.put(bean.getParentId(), beans);
            }
        }

        // Inserted after grouping, so the added entry is index 0 and every real first-level entry
        // moves down one.
        firstLevel.add(0, CategoryHelper.createCategory(1, "不限"));
        for (CategoryBean bean : firstLevel) {
            // Each first-level entry gets one list, empty if it has no children, so secondLevel
            // stays index-aligned with firstLevel and holds no null. The same defaultBean instance
            // is prepended to every list.
            ArrayList<CategoryBean> beans = levels.get(bean.getIde());
            if (beans == null) {
                beans = new ArrayList<>();
            }
            if (defaultBean != null) {
                defaultBean.setParentId(bean.getIde());
                beans.add(0, defaultBean);
            }
            secondLevel.add(beans);
        }
    }

    /**
     * 验证当前选中项
     */
    private void validateSelection() {
        if (selectedCategories == null || selectedCategories.size() <= 0) {
            return;
        }
        boolean noSelection = true;
        // 分类优先顺序：二级>一级

        // 二级分类
        for (int i = 0; i < secondLevel.size() && noSelection; i++) {
            ArrayList<CategoryBean> beans = secondLevel.get(i);
            firstIndex = i;

            for (int j = 0; j < beans.size() && noSelection; j++) {
                secondIndex = j;

                for (Category category : selectedCategories) {
                    if (category.getId().equals(beans.get(j).getIde())) {
                        noSelection = false;
                        break;
                    }
                }
            }
        }
        // 一级分类
        if (noSelection) {
            // Reached only when no child matched; a first-level match selects that entry with
            // child index 0.
            for (int j = 0; j < firstLevel.size() && noSelection; j++) {
                firstIndex = j;

                for (Category category : selectedCategories) {
                    if (category.getId().equals(firstLevel.get(j).getIde())) {
                        secondIndex = 0;
                        noSelection = false;
                        break;
                    }
                }
            }
        }
        // With no match at all, the picker falls back to position 0,0, the added entry.
        if (noSelection) {
            LogUtils.debug("二级分类数据有误，导致查找不到对应的分类位置");
            firstIndex = 0;
            secondIndex = 0;
        }

    }

    /**
     * 选择框
     */
    private void showPicker() {
        picker = new com.bigkoo.pickerview.OptionsPickerView<CategoryBean>(context);
        picker.setPicker(firstLevel, secondLevel, true);
        picker.setSelectOptions(firstIndex, secondIndex);
        picker.setCyclic(false);
        // options3 is unused because only two levels are set.
        picker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // 保存当前选中项
                updateSelection(options1, options2);
                if (listener != null) {
                    listener.onCategoriesSelected(categoryKey, selectedCategories);
                }
            }
        });
    }

    /**
     * 更新选中项
     */
    private void updateSelection(int first, int second) {
        // second is only read when the child list is non-empty, so choosing an entry without
        // children yields a single Category for that entry.
        CategoryBean beanFirst = firstLevel.get(first);
        CategoryBean beanSecond = null;
        if (secondLevel.get(first) != null && secondLevel.get(first).size() > 0) {
            beanSecond = secondLevel.get(first).get(second);
        }
        selectedBeans.clear();
        selectedBeans.add(beanFirst);
        if (beanSecond != null) {
            selectedBeans.add(beanSecond);
        }

        if (selectedCategories == null) {
            selectedCategories = new ArrayList<>();
        } else {
            selectedCategories.clear();
        }
        // New Category objects are built from each bean's id and name, parent first.
        for (CategoryBean bean : selectedBeans) {
            Category category = new Category();
            category.setId(bean.getIde());
            category.setName(bean.getName());
            selectedCategories.add(category);
        }
    }

    public boolean isShowing() {
        return picker != null && picker.isShowing();
    }

    /**
     * 隐藏选择框
     */
    public void dismiss() {
        if (picker != null) {
            picker.dismiss();
        }
    }

    /**
     * 显示选择框
     */
    public void show() {
        if (picker != null) {
            picker.show();
        }
    }

    /**
     * 返回查询到的分类结果
     */
    private void applyRealmResult(RealmResults<CategoryBean> categoryBeans) {
        // Copying detaches the beans from Realm, so they stay usable after the instance is closed
        // at the end of this method.
        ArrayList<CategoryBean> beans = (ArrayList<CategoryBean>) realm.copyFromRealm(categoryBeans);
        onCategoriesLoaded(beans);
        realm.close();
    }


    public interface OnCategoriesSelectedListener {

        void onCategoriesSelected(String key, List<Category> categories);

    }
}
