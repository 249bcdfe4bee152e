/*
 * Collects the tags picked per category, shows only level one categories, and saves every
 * category's tags as one JSON object. addTag fills tagValues, then submitTags joins each list into
 * a comma separated string in tagStrings, serialises that map with Gson and sends it through the
 * model.
 */
package com.dallavia.love.ui.data.presenter;

import com.dallavia.love.common.event.TagEvent;
import com.dallavia.love.ui.data.contract.PersLabelContract;
import com.google.gson.Gson;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人标签
 */

public class PersLabelPresenter extends PersLabelContract.IPersLabelPresenter {

    /**
     * Keyed by category; adding tags for a category already present replaces its earlier list.
     */
    Map<String, List<String>> tagValues = new HashMap<>();
    Map<String,String> tagStrings = new HashMap<>();
    String json = null;
    private List<CategoryBean> categories;

    @Override
    public void onStart() {
    }

    public void addTag(TagEvent values) {
        if(values != null)
           tagValues.put(values.getCategory(),values.getTags());
    }

    /**
     * A null list leaves the view untouched; otherwise a fresh list holding only the entries with
     * level 1 replaces categories and is shown.
     */
    public void showLevelOneCategories(List<CategoryBean> levelOneCategories) {
        if (levelOneCategories != null) {
            categories = new ArrayList<>();
            for (CategoryBean category : levelOneCategories) {
                if (category.getLevel() == 1)
                    categories.add(category);
            }
            mView.showLabels(categories);
        }
    }

    public void submitTags() {
        // Join each category's tags into a comma separated string
        for(Map.Entry<String,List<String>> entry:tagValues.entrySet()){
            // Example: tags [a, b, c] give "a,b,c" and an empty list gives "". Because the comma
            // test looks at the text built so far, an empty first tag adds no comma, so ["", b]
            // gives "b".
            String str = "";
            for (String s : entry.getValue()){
                if(!"".equals(str)){
                    str = str + ",";
                }
                str = str + s;
            }
            // Entries written by earlier calls stay in tagStrings and are sent again unless the
            // same category overwrites them.
            tagStrings.put(entry.getKey(),str);
        }
        Gson gson = new Gson();
        json = gson.toJson(tagStrings);
        mView.showProgress();
        mRxManager.add(mModel.saveLabels(json).subscribe(new BaseSubscriber<Void>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.hideProgress();
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onSuccess(Void aVoid) {
                mView.hideProgress();
                mView.onLabelsCleared();
            }
        }));
    }


}
