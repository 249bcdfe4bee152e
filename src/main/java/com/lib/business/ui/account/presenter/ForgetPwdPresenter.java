/*
 * Connects the forgotten-password view to its model. resetPwd and sendCode each subscribe to the
 * model's Observable with a BaseSubscriber and keep the Subscription in mRxManager. A business
 * error shows its message through showError. A success forwards the List<Void> to onPwdReset or
 * onCodeSent on the cast ForgetPwdView. The presenter keeps no state between the two calls, so it
 * does not check that a code was requested before a reset.
 */
package com.lib.business.ui.account.presenter;

import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.core.data.net.error.ApiException;

import java.util.List;

public class ForgetPwdPresenter extends AccountContract.ForgetPwdPresenter {

    public void resetPwd(String account, String confirm, String pwd, String code) {
        // The arguments reach the model in the same order they arrive here.
        mRxManager.add(((AccountContract.ForgetPwdModel) mModel)
                .resetPwd(account, confirm, pwd, code)
                .subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<Void> data) {
                        ((AccountContract.ForgetPwdView) mView).onPwdReset(data);
                    }
                }));
    }

    public void sendCode(String account) {
        mRxManager.add(((AccountContract.ForgetPwdModel) mModel)
                .sendCode(account)
                .subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<Void> data) {
                        ((AccountContract.ForgetPwdView) mView).onCodeSent(data);
                    }
                }));
    }

    @Override
    public void onStart() {
    }
}
