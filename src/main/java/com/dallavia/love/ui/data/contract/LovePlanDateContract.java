/*
 * Contract for a plan screen: the view shows a PlanInfo and is told when the plan has been saved,
 * and the model saves the plan fields sent as named request bodies.
 */
package com.dallavia.love.ui.data.contract;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.PlanInfo;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.Map;

public interface LovePlanDateContract {


    interface LovePlanDateView extends BaseView {

        void showPlan(PlanInfo planDatas);
        void onPlanSaved();
    }

    interface LovePlanDateModel extends BaseModel {

        /**
         * The Observable has no payload type; completion or error is the result.
         */
        Observable<Void> savePlan(Map<String,RequestBody> map);
    }

    abstract class LovePlanDatePresenter extends BasePresenter<LovePlanDateModel, LovePlanDateView> {

    }
}
