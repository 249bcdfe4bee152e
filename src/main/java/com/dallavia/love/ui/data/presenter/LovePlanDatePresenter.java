/*
 * Sends a date plan as a multipart form map through the model and reports the outcome to the view,
 * and passes an already loaded PlanInfo straight to the view without any request.
 */
package com.dallavia.love.ui.data.presenter;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.PlanInfo;
import com.dallavia.love.ui.data.contract.LovePlanDateContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.Map;

/**
 * 计划约会 presenter
 */

public class LovePlanDatePresenter extends LovePlanDateContract.LovePlanDatePresenter {
    @Override
    public void onStart() {
    }

    public void submitPlan(Map<String, RequestBody> body) {
        mView.showProgress();
        // The subscription goes into mRxManager so it is tracked with the presenter; the progress
        // shown above is hidden again on both handled outcomes below.
        mRxManager.add(mModel.savePlan(body)
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        mView.hideProgress();
                        mView.onPlanSaved();
                    }

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }
                }));
    }

    public void showPlanInfo(PlanInfo dateInfo) {
        mView.showPlan(dateInfo);
    }
}
