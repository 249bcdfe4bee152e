/*
 * Groups the filter screen's contract: FilterPresenter, tied to a FilterModel and FilterView
 * through BasePresenter, declares loadFilterInfo, and the view receives the result through
 * showFilterInfo.
 */
package com.dallavia.love.ui.main.contract;

import com.dallavia.love.data.entity.FilterInfo;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

public interface FilterContract {

    interface FilterView extends BaseView {

        void showFilterInfo(FilterInfo filterInfo);


    }

    interface FilterModel extends BaseModel {
    }

    abstract class FilterPresenter extends BasePresenter<FilterModel, FilterView> {
        public abstract void loadFilterInfo();
    }
}
