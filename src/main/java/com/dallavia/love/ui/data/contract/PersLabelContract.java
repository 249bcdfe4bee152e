/*
 * Defines two view-model-presenter triads for personal labels. The parent triad shows label
 * categories and saves the chosen label ids. The child triad loads the labels of one category by
 * its type string. Each abstract presenter pairs its model with the matching view.
 */
package com.dallavia.love.ui.data.contract;

import com.dallavia.love.data.entity.LabelInfo;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.CategoryBean;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public interface PersLabelContract {

    interface IPersLabelView extends BaseView {

        void showLabels(List<CategoryBean> categoryBeen);

        void onLabelsCleared();
    }

    interface IPersLabelModel extends BaseModel {

        /**
         * All selected label ids travel in one string rather than a list.
         */
        Observable<Void> saveLabels(String ids);
    }

    abstract class IPersLabelPresenter extends BasePresenter<IPersLabelModel, IPersLabelView> {

    }


    interface IPersLabelChildView extends BaseView {

        void showChildLabels(ArrayList<LabelInfo> labelInfos);
    }

    interface IPersLabelChildModel extends BaseModel {

        /**
         * Labels are loaded for a single type string per call.
         */
        Observable<ArrayList<LabelInfo>> loadChildLabels(String type);
    }

    abstract class IPersLabelChildPresenter extends BasePresenter<IPersLabelChildModel, IPersLabelChildView> {

    }
}
