/*
 * Gives the filter screen its option lists from a fixed JSON string, with no network call. onStart
 * fills filterJson, and loadFilterInfo then parses it into a FilterInfo for the view.
 */
package com.dallavia.love.ui.main.presenter;

import com.dallavia.love.data.entity.FilterInfo;
import com.dallavia.love.ui.main.contract.FilterContract;
import com.lib.core.utils.GsonUtils;

public class FilterPresenter extends FilterContract.FilterPresenter {

    private String filterJson;
    @Override
    public void onStart() {
        // Holds three groups, inCome, education and marriage, each a list of type/name pairs with
        // string type codes. Marriage has three entries.
        filterJson="{\"inCome\":[{\"type\":\"1\",\"name\":\"2000以下\"},{\"type\":\"2\",\"name\":\"2000\"},{\"type\":\"3\",\"name\":\"3000\"},{\"type\":\"4\",\"name\":\"5000\"},{\"type\":\"5\",\"name\":\"8000\"},{\"type\":\"6\",\"name\":\"10000\"},{\"type\":\"7\",\"name\":\"15000\"},{\"type\":\"8\",\"name\":\"20000\"}],\"education\":[{\"type\":\"1\",\"name\":\"小学\"},{\"type\":\"2\",\"name\":\"初中\"},{\"type\":\"3\",\"name\":\"中专\"},{\"type\":\"4\",\"name\":\"高中\"},{\"type\":\"5\",\"name\":\"大专\"},{\"type\":\"6\",\"name\":\"本科\"},{\"type\":\"7\",\"name\":\"硕士\"},{\"type\":\"8\",\"name\":\"博士\"}],\"marriage\":[{\"type\":\"1\",\"name\":\"未婚\"},{\"type\":\"3\",\"name\":\"离异\"},{\"type\":\"4\",\"name\":\"丧偶\"}]}";
    }

    @Override
    public void loadFilterInfo() {
        // Only works after onStart. Until then filterJson is null, and Gson returns null for null
        // input, so the view would get null.
        FilterInfo filterInfo=GsonUtils.getGson().fromJson(filterJson,FilterInfo.class);
        mView.showFilterInfo(filterInfo);
    }
}
