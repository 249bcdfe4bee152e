/*
 * Presents the basic-info page. showBasicInfo only hands a BasicInfo to the view. loadBaseInfo
 * submits the multipart map through the model, showing progress first and hiding it on both
 * outcomes. The subscription is kept in mRxManager.
 */
package com.dallavia.love.ui.data.presenter;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.BasicInfo;
import com.dallavia.love.ui.data.contract.LoveBaseDateContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.Map;

/**
 * 用户基本信息页面
 */
public  class LoveBaseDatePresenter extends LoveBaseDateContract.LoveBaseDatePresenter {

    @Override
    public void onStart() {

    }

    public void loadBaseInfo(Map<String, RequestBody> map) {
        mView.showProgress();
        mRxManager.add(mModel.loadBaseInfo(map)
                .subscribe(new BaseSubscriber<Object[]>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Object[] objects) {
                        mView.hideProgress();
                        // The returned Object[] is ignored. Success only tells the view
                        // onDataCleared, and errors show the business message instead.
                        mView.onDataCleared();

                    }
                }));
    }


    public void showBasicInfo(BasicInfo basicInfo) {
        mView.showBaseInfo(basicInfo);
    }
}
