/*
 * Asks the model for the user's auth status and delivers it to the view. Business errors reported
 * as ApiException go to showError; successful results go to showAuthStatus.
 */
package com.lib.business.ui.setting.presenter;

import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.error.ApiException;

public class AuthPresenter extends SettingContract.AuthPresenter{
    @Override
    public void onStart() {
    }

    public void loadAuthStatus() {
            // The subscription is handed to mRxManager rather than kept here.
            mRxManager.add(mModel.fetchAuthStatus()
                            .subscribe(new BaseSubscriber<AuthStatusBean>() {
                                @Override
                                protected void onBusinessError(ApiException e) {
                                    mView.showError(e.getErrorMessage());
                                }

                                @Override
                                public void onNext(AuthStatusBean authStatusBean) {
                                    mView.showAuthStatus(authStatusBean);
                                }
                            }));
    }
}
