/*
 * Builds a three-column cascading picker from flat CategoryBean rows sharing a key, and reports
 * the chosen path to a listener as one to three Category objects. The constructor reads the rows
 * from the default Realm at once, and onResult accepts a list delivered through ResultCallback.
 * Both go through applyData, which groups rows into index-parallel root, second and third levels,
 * may locate and report a starting selection, then configures the picker. selectedCategories
 * starts as the caller's defaults and is refilled in place on each update, so the listener always
 * gets the same list instance.
 */
package com.lib.business.widgets.options;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.data.old.model.Category;

import io.realm.Realm;
import io.realm.RealmResults;

import com.lib.core.data.db.id.IdGenerator;
import com.lib.core.data.db.loader.ResultCallback;
import com.lib.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ThreeLevelCategoryPicker implements ResultCallback<List<CategoryBean>> {
    private OnCategoriesSelectListener listener;
    private OptionsPickerView pickerView;
    private boolean autoSelect;
    private Context context;
    private String key;
    private int cacheVersion;
    private ArrayList<CategoryBean> categories;
    /**
     * rootLevel[i] is a root row, secondLevel[i] its children, and thirdLevel[i][j] the children
     * of secondLevel[i][j]. Empty lists fill the gaps so the three stay aligned.
     */
    private ArrayList<CategoryBean> rootLevel = new ArrayList<>();
    private ArrayList<ArrayList<CategoryBean>> secondLevel = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CategoryBean>>> thirdLevel = new
            ArrayList<>();
    private List<CategoryBean> selectedBeans = new ArrayList<>();
    private List<Category> selectedCategories = new ArrayList<>();
    /**
     * Wheel positions found by locateSelection and used as the picker's starting options; 0 when
     * nothing is found.
     */
    private int firstIndex = 0;
    private int secondIndex = 0;
    private int thirdIndex = 0;
    private int textSize = 16;

    public ThreeLevelCategoryPicker(Context context, String key,
                                    OnCategoriesSelectListener l,
                                    boolean autoSelect,
                                    List<Category> defaultSelected) {
        this.context = context;
        this.listener = l;
        this.key = key;
        this.autoSelect = autoSelect;
        // defaultSelected must be non-null; its entries are matched by id only.
        selectedCategories.addAll(defaultSelected);
        cacheVersion = IdGenerator.getInstance().nextId();
        // applyData takes an ArrayList, so the returned list is cast.
        applyData((ArrayList<CategoryBean>) queryByKey(key));

    }

    private List<CategoryBean> queryByKey(String key) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CategoryBean> query = realm.where(CategoryBean.class).equalTo("key", key).findAll();
        List<CategoryBean> copy = realm.copyFromRealm(query);
        realm.close();
        return copy;
    }

    @Override
    public void onResult(List<CategoryBean> result) {
        // A delivered list rebuilds the levels and reconfigures the same picker view.
        applyData((ArrayList<CategoryBean>) result);
    }

    private void applyData(ArrayList<CategoryBean> catLabels) {
        LogUtils.error(System.currentTimeMillis() + "queryend");
        categories = catLabels;
        // Null or empty data returns before setupPicker, so on first load the picker stays
        // unbuilt.
        if (categories == null || categories.size() <= 0) {
            return;
        }
        buildLevels();
        // With autoSelect and no defaults, locateSelection leaves 0,0,0. So the first root, its
        // first child and that child's first child are reported.
        if (autoSelect) {
            locateSelection();
            updateSelection(firstIndex, secondIndex, thirdIndex);
            if (listener != null) {
                listener.onCategoriesSelected(key, selectedCategories);
            }
        } else if (selectedCategories != null
                && selectedCategories.size() != 0) {
            // Without autoSelect, a starting path is reported only when defaults were given.
            locateSelection();
            updateSelection(firstIndex, secondIndex, thirdIndex);
            if (listener != null) {
                listener.onCategoriesSelected(key, selectedCategories);
            }
        }
        setupPicker();
    }

    private void buildLevels() {
        rootLevel.clear();
        secondLevel.clear();
        thirdLevel.clear();
        Map<String, ArrayList<CategoryBean>> secondMaps = new LinkedHashMap<>();
        Map<String, ArrayList<CategoryBean>> thirdMaps = new LinkedHashMap<>();
        LogUtils.error(System.currentTimeMillis() + "start");
        for (CategoryBean cat : categories) {
            // A null or empty parentId makes a row a root regardless of its level.
            if (cat.getParentId() == null
                    || "".equals(cat.getParentId())) {
                rootLevel.add(cat);
            } else {
                // The level of a parent's first row decides whether its group goes into secondMaps
                // or thirdMaps. Later rows with that parentId join the same group whatever their
                // level.
                if (secondMaps.containsKey(cat.getParentId())) {
                    secondMaps.get(cat.getParentId()).add(cat);
                } else if (thirdMaps.containsKey(cat.getParentId())) {
                    thirdMaps.get(cat.getParentId()).add(cat);
                } else {
                    ArrayList<CategoryBean> newList = new ArrayList<>();
                    newList.add(cat);
                    // If that first row is neither level 2 nor 3, newList is discarded and the row
                    // appears nowhere.
                    if (cat.getLevel() == 2) {
                        secondMaps.put(cat.getParentId(), newList);
                    } else if (cat.getLevel() == 3) {
                        thirdMaps.put(cat.getParentId(), newList);
                    }
                }
            }
        }
        // 匹配二级菜单和一级菜单数量，如果二级菜单无数据，补上空数据
        for (CategoryBean cata : rootLevel) {
            // Second-level groups are looked up by root ide, so a group whose parentId is not a
            // root's ide is left out.
            ArrayList<CategoryBean> list = secondMaps.get(cata.getIde());
            if (list == null) {
                list = new ArrayList<>();
            }
            secondLevel.add(list);
        }
        //匹配三级菜单和二级菜单数量
        for (int i = 0; i < secondLevel.size(); i++) {
            ArrayList<CategoryBean> list = secondLevel.get(i);
            ArrayList<ArrayList<CategoryBean>> childNode = new
                    ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                // Third-level groups are keyed by a second-level ide; rows under any other parent
                // are left out.
                ArrayList<CategoryBean> cc = thirdMaps.get(list.get(j).getIde());
                if (cc == null) {
                    cc = new ArrayList<>();
                }
                childNode.add(cc);
            }
            thirdLevel.add(childNode);
        }
        LogUtils.error(System.currentTimeMillis() + "end");
    }

    /**
     * The deepest match wins. Third-level rows are scanned first, then second-level, then roots,
     * each in picker order, and the first row whose ide equals the id of any default ends the
     * search. Example: defaults with ids A, B, C, where C sits at thirdLevel[1][0][2], give
     * indexes 1, 0, 2 whatever order the defaults are in.
     */
    private void locateSelection() {
        if (selectedCategories != null && selectedCategories.size() > 0) {
            boolean matchDeeped = true;
            // Indexes are written before each comparison, so after a failed scan they hold the
            // last visited position; later branches reset them.
            for (int i = 0; i < thirdLevel.size() && matchDeeped; i++) {
                this.firstIndex = i;
                ArrayList<ArrayList<CategoryBean>> second = thirdLevel.get(i);
                for (int j = 0; j < second.size() && matchDeeped; j++) {
                    this.secondIndex = j;
                    ArrayList<CategoryBean> third = second.get(j);
                    for (int n = 0; n < third.size() && matchDeeped; n++) {
                        this.thirdIndex = n;
                        for (Category category : selectedCategories) {
                            if (category.getId().equals(third.get(n).getIde())) {
                                matchDeeped = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (matchDeeped) {
                // A second-level match has no third position, so the third wheel starts at 0.
                this.thirdIndex = 0;
                for (int i = 0; i < secondLevel.size() && matchDeeped; i++) {
                    ArrayList<CategoryBean> second = secondLevel.get(i);
                    this.firstIndex = i;
                    for (int j = 0; j < second.size() && matchDeeped; j++) {
                        this.secondIndex = j;
                        for (Category category : selectedCategories) {
                            if (category.getId().equals(second.get(j).getIde())) {
                                matchDeeped = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (matchDeeped) {
                for (int i = 0; i < rootLevel.size() && matchDeeped; i++) {
                    this.firstIndex = i;
                    for (Category category : selectedCategories) {
                        if (category.getId().equals(rootLevel.get(i).getIde())) {
                            matchDeeped = false;
                            // A root match opens on the first child; thirdIndex is already 0 from
                            // the second-level pass.
                            this.secondIndex = 0;
                            break;
                        }
                    }
                }
            }

            if (matchDeeped) {
                LogUtils.debug("三级分类数据有误，导致查找不到对应的分类位置");
                // No default matched anywhere, so the wheels start at the first entries.
                this.firstIndex = 0;
                this.secondIndex = 0;
                this.thirdIndex = 0;
            }
        }
    }

    private void setupPicker() {
        // Reused across calls, so onResult updates the existing view instead of creating another.
        if (pickerView == null) {
            pickerView = new OptionsPickerView<>(context);
        }
        pickerView.setTextSize(textSize);
        // Passes the three aligned lists from buildLevels.
        pickerView.setPicker(rootLevel, secondLevel, thirdLevel, true);
        pickerView.setSelectOptions(firstIndex, secondIndex, thirdIndex);
        pickerView.setCyclic(false);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                updateSelection(option1, option2, option3);
                if (listener != null) {
                    listener.onCategoriesSelected(key,
                            selectedCategories);
                }
            }
        });

    }

    private void updateSelection(int option1, int option2, int option3) {
        // option1 must be a valid root index; only the second and third lookups are guarded.
        CategoryBean firstLabel = rootLevel.get(option1);
        CategoryBean secondLabel = null;
        CategoryBean thridLabel = null;
        try {
            // Deeper columns are read only when non-empty, so a root without children yields a
            // one-item path.
            if (secondLevel.get(option1) != null
                    && secondLevel.get(option1).size() > 0) {
                secondLabel = secondLevel.get(
                        option1).get(option2);
            }
            ArrayList<ArrayList<CategoryBean>> third = thirdLevel.get(option1);
            if (third != null && third.size() > 0) {
                ArrayList<CategoryBean> t = third.get(option2);
                if (t != null && t.size() > 0) {
                    thridLabel = t.get(option3);
                }
            }
        } catch (Exception e) {
            // A position beyond a child list throws, and the retry takes the first entry of each
            // deeper column. Example: option2 3 under a root with 2 children falls back to its
            // first child and that child's first child.
            if (secondLevel.get(option1) != null
                    && secondLevel.get(option1).size() > 0) {
                secondLabel = secondLevel.get(
                        option1).get(0);
            }
            ArrayList<ArrayList<CategoryBean>> third = thirdLevel.get(option1);
            if (third != null && third.size() > 0) {
                ArrayList<CategoryBean> t = third.get(0);
                if (t != null && t.size() > 0) {
                    thridLabel = third.get(0).get(0);
                }
            }
            e.printStackTrace();
        }
        // selectedBeans lists the path root first, so selectedCategories keeps that order.
        selectedBeans.clear();
        if (firstLabel != null) {
            selectedBeans.add(firstLabel);
        }
        if (secondLabel != null) {
            selectedBeans.add(secondLabel);
        }
        if (thridLabel != null) {
            selectedBeans.add(thridLabel);
        }
        if (selectedCategories == null) {
            selectedCategories = new ArrayList<>();
        } else {
            selectedCategories.clear();
        }
        for (CategoryBean cat : selectedBeans) {
            // Each update builds fresh Category objects holding only id and name.
            Category category = new Category();
            category.setId(cat.getIde());
            category.setName(cat.getName());
            selectedCategories.add(category);
        }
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

    public static interface OnCategoriesSelectListener {
        void onCategoriesSelected(String key, List<Category> categories);
    }
}
