/*
 * Submits a date record form through the model's loadArchives request and tells the view when it
 * completes, and hands an existing ArchivesInfo to the view for display without any request.
 */
package com.dallavia.love.ui.data.presenter;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.ArchivesInfo;
import com.dallavia.love.ui.data.contract.LoveRecordDateContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.Map;

/**
 * 记录约会 presenter
 */


public class LoveRecordDatePresenter extends LoveRecordDateContract.LoveRecordDatePresenter {
    @Override
    public void onStart() {
    }

    public void submitRecord(Map<String, RequestBody> body) {
        mView.showProgress();
        // The Object[] the request yields is ignored; only completion matters, after which
        // progress is hidden and onRecordCleared is called, while a business error hides progress
        // and shows the server message.
        mRxManager.add(mModel.loadArchives(body)
                .subscribe(new BaseSubscriber<Object[]>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object[] o) {
                        mView.hideProgress();
                        mView.onRecordCleared();
                    }
                }));
    }

    public void showArchivesInfo(ArchivesInfo archivesInfo) {
        mView.showArchives(archivesInfo);
    }
}
