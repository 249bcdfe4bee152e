/*
 * Presents the partner-criteria screen. applyMate only passes existing MateBean data to
 * mView.showCriteria, while submitCriteria forwards the nine values to the model's saveCriteria.
 * Progress is shown before the save and hidden on both success and business error. The
 * subscription is kept in mRxManager.
 */
package com.dallavia.love.ui.data.presenter;

import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.ui.data.contract.CriteriaContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

public class CriteriaPresenter extends CriteriaContract.ICriteriaPresenter {
    @Override
    public void onStart() {

    }

    public void applyMate(MineDataBean.MateBean mateBean) {
        mView.showCriteria(mateBean);
    }

    public void submitCriteria(int ageStart, int ageEnd, int heightStart, int heightEnd, String income, String location, String logDegree, String norCondition, String parCondition) {
        mView.showProgress();
        mRxManager.add(mModel.saveCriteria(ageStart, ageEnd, heightStart, heightEnd, income, location, logDegree, norCondition, parCondition)
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.hideProgress();
                        // onCriteriaSaved is called only after the server call succeeds and the
                        // progress indicator is hidden.
                        mView.onCriteriaSaved();
                    }
                }));
    }
}
