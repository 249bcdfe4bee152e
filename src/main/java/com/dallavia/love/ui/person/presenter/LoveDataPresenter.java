/*
 * Loads the person-data entry through the model and hands it to the view, wrapping the request in
 * the view's progress indicator.
 */
package com.dallavia.love.ui.person.presenter;

import com.dallavia.love.data.entity.PersonDataEntry;
import com.dallavia.love.ui.person.contract.LoveDataContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

public class LoveDataPresenter extends LoveDataContract.LoveDataPresenter {

    @Override
    public void onStart() {

    }
    /**
     * Progress is hidden on both the success and the business-error path. The subscription is
     * handed to mRxManager together with those of the other presenters' requests.
     */
    public void loadData(){
        mView.showProgress();
        mRxManager.add(mModel.loadPersonData()
                .subscribe(new BaseSubscriber<PersonDataEntry>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(PersonDataEntry entry) {
                        mView.hideProgress();
                        showData(entry);
                    }
                }));
    }

    /**
     * Public, so a caller that already holds an entry can push it to the view without sending a
     * request.
     */
    public void showData(PersonDataEntry entry){
        mView.showPersonData(entry);
    }
}
