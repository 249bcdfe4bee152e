/*
 * Runs the login screen's three requests, login, loadOptions and checkAuthStatus. Each one
 * subscribes to the matching LoginModel Observable and stores the Subscription in mRxManager.
 * Business errors surface through showError and successes through typed LoginView callbacks, which
 * need no cast because the contract binds LoginView as the view type. checkAuthStatus also writes
 * a boolean to PreferenceStore before notifying the view.
 */
package com.lib.business.ui.account.presenter;

import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.utils.PreferenceStore;

public class LoginPresenter extends AccountContract.LoginPresenter {

    @Override
    public void onStart() {
    }

    public void login(String account, String pwd) {
        // Only login calls showProgress before subscribing; the other two requests start without
        // it.
        mView.showProgress();
        mRxManager.add(((AccountContract.LoginModel) mModel)
                .login(account, pwd)
                .subscribe(new BaseSubscriber<LoginInfoBean>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(LoginInfoBean data) {
                        mView.onLoginSuccess(data);
                    }
                }));
    }

    public void loadOptions(String rid) {
        // The id is passed through as rid, and the resulting String array goes to onOptionsLoaded.
        mRxManager.add(((AccountContract.LoginModel) mModel)
                .fetchOptions(rid)
                .subscribe(new BaseSubscriber<String[]>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(String[] data) {
                        mView.onOptionsLoaded(data);
                    }
                }));
    }

    public void checkAuthStatus() {
        mRxManager.add(((AccountContract.LoginModel) mModel)
                .fetchAuthStatus()
                .subscribe(new BaseSubscriber<AuthStatusBean>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(AuthStatusBean data) {
                        // Stores true only when the status equals 2 and false for any other value,
                        // under the key user_auth_stauts. For example, status 2 stores true and
                        // status 1 stores false. The write happens before onAuthStatus, so the
                        // view can already read the new value.
                        PreferenceStore.put("user_auth_stauts", data.getStatus() == 2);
                        mView.onAuthStatus(data);
                    }
                }));
    }
}
