/*
 * Handles the registration screen's two requests, regist and sendCode. Each subscribes to a
 * RegistModel Observable and adds its Subscription to mRxManager. Unlike the other account
 * presenters, it sends errors to flow-specific view methods, so the view can show a sign-up
 * failure separately from a code failure. onStart is empty.
 */
package com.lib.business.ui.account.presenter;

import com.lib.business.data.entity.LoginInfoBean;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.core.data.net.error.ApiException;

import java.util.List;

public class RegistPresenter extends AccountContract.RegistPresenter {

    @Override
    public void onStart() {
    }

    public void regist(String account, String code, String pwd, String confirmPwd) {
        mRxManager.add(((AccountContract.RegistModel) mModel)
                .regist(account, code, pwd, confirmPwd)
                .subscribe(new BaseSubscriber<LoginInfoBean>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        // Registration failures use showRegistError rather than the generic
                        // showError.
                        mView.showRegistError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(LoginInfoBean data) {
                        mView.onRegistSuccess(data);
                    }
                }));
    }

    public void sendCode(String account) {
        mRxManager.add(((AccountContract.RegistModel) mModel)
                .sendCode(account)
                .subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        // Code-request failures have their own callback, so they stay apart from
                        // the registration error path.
                        mView.showCodeError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<Void> data) {
                        ((AccountContract.RegistView) mView).onCodeSent(data);
                    }
                }));
    }
}
