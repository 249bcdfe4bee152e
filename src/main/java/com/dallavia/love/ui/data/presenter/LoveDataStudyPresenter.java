/*
 * Presents the education entry page. saveStudy sends the form fields and file parts to the model
 * in one upload. Progress is shown first and hidden on both outcomes, with refreshStudy called
 * only on success. The subscription is registered with mRxManager.
 */
package com.dallavia.love.ui.data.presenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.dallavia.love.ui.data.contract.LoveDataStudyContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.List;
import java.util.Map;

/**
 * 学习信息主页面Presenter
 */

public class LoveDataStudyPresenter extends LoveDataStudyContract.LoveDataStudyPresenter {


    @Override
    public void onStart() {

    }

    public void saveStudy(Map<String, RequestBody> map, List<MultipartBody.Part> progresses) {
        mView.showProgress();
        mRxManager.add(mModel.uploadStudyData(map, progresses).subscribe(new BaseSubscriber<List<Void>>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.hideProgress();
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(List<Void> list) {
                mView.hideProgress();
                mView.refreshStudy();
            }
        }));

    }
}
