/*
 * Contract for a partner-criteria screen: the view shows an existing criteria record and is told
 * when a save has happened, and the model sends the edited criteria in a single save call.
 */
package com.dallavia.love.ui.data.contract;

import com.dallavia.love.data.entity.MineDataBean;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

public interface CriteriaContract {

    interface ICriteriaView extends BaseView {

        void showCriteria(MineDataBean.MateBean mateBeans);
        void onCriteriaSaved();
    }

    interface ICriteriaModel extends BaseModel {

        /**
         * Height bounds and weight go as ints and the rest as strings; the Observable has no
         * payload type, so only completion or error reports the outcome.
         */
        Observable<Void> saveCriteria(int type,int h_height, int h_height_top, int h_weight, String h_edu, String h_industry, String h_salary, String h_identity, String h_remark);
    }

    abstract class ICriteriaPresenter extends BasePresenter<ICriteriaModel, ICriteriaView> {

    }
}
