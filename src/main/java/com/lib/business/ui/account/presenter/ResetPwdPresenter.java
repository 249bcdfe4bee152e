/*
 * Drives the settings reset-password screen. sendCode and resetPwd each subscribe to the matching
 * ResetPwdModel Observable, hold the Subscription in mRxManager and send business errors to
 * showError. Successes go to the ResetPwdView callbacks after mView is cast to the settings
 * contract's view type. onStart is empty, so nothing runs until the view calls in.
 */
package com.lib.business.ui.account.presenter;

import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.error.ApiException;

import java.util.List;

public class ResetPwdPresenter extends SettingContract.ResetPwdPresenter {

    public void sendCode(String account) {
        // The presenter's sendCode maps onto the model's sendResetCode, and its success is routed
        // to showResetPwdResult.
        mRxManager.add(((SettingContract.ResetPwdModel) mModel)
                .sendResetCode(account)
                .subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<Void> data) {
                        ((SettingContract.ResetPwdView) mView).showResetPwdResult(data);
                    }
                }));
    }

    public void resetPwd(String account, String oldPwd, String pwd, String code) {
        // oldPwd and code travel together in a single changePassword request.
        mRxManager.add(((SettingContract.ResetPwdModel) mModel)
                .resetPassword(account, oldPwd, pwd, code)
                .subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<Void> data) {
                        ((SettingContract.ResetPwdView) mView).showResetPwdError(data);
                    }
                }));
    }

    @Override
    public void onStart() {
    }
}
