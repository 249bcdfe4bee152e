/*
 * Drives the business-password settings screen. Each public method casts mModel to the
 * business-password model, subscribes with a BaseSubscriber and registers the Subscription with
 * mRxManager. Business errors go to the view's showError, and successful results go to callbacks
 * on the cast BusinessPwdView. onStart does nothing, so requests run only when the view calls
 * sendBusinessCode or resetPwd.
 */
package com.lib.business.ui.account.presenter;

import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.error.ApiException;

import java.util.List;

public class BusinessPwdPresenter extends SettingContract.BusinessPwdPresenter {

    public void sendBusinessCode(String account) {
        // Adding the Subscription to mRxManager keeps it with the presenter's other subscriptions.
        // The casts assume mModel and mView hold the settings-contract types.
        mRxManager.add(((SettingContract.BusinessPwdModel) mModel)
                .sendBusinessCode(account)
                .subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        // The error's message text is handed to the view unchanged, with no local
                        // formatting.
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<Void> data) {
                        ((SettingContract.BusinessPwdView) mView).showBusinessPwdResult(data);
                    }
                }));
    }

    public void resetPwd(String account, String oldPwd, String newPwd, String code) {
        mRxManager.add(((SettingContract.BusinessPwdModel) mModel)
                .changeBusinessPwd(account, oldPwd, newPwd, code)
                .subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<Void> data) {
                        ((SettingContract.BusinessPwdView) mView).showBusinessPwdError(data);
                    }
                }));
    }

    /**
     * Nothing is loaded at start.
     */
    @Override
    public void onStart() {
    }
}
