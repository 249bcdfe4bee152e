/*
 * Provides the login screen's three network Observables: credential login, sending an id to
 * setRegistrationId, and fetching the account's auth status. Each call gets UserApi from
 * ApiClient, maps the raw response through ResponseUnwrapper to its payload type and composes the
 * identity transformer. Subscription and view updates are left to LoginPresenter.
 */
package com.lib.business.ui.account.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class LoginModel implements AccountContract.LoginModel {

    @Override
    public Observable<LoginInfoBean> login(String account, String pwd) {
        UserApi service = ApiClient.getService(UserApi.class);
        Observable<LoginInfoBean> observable = service.login(account, pwd)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<LoginInfoBean>identityTransformer());
    }

    @Override
    public Observable<String[]> fetchOptions(String rid) {
        UserApi service = ApiClient.getService(UserApi.class);
        // fetchOptions is backed by setRegistrationId, and the unwrapped payload is returned as a
        // String array.
        Observable<String[]> observable = service.setRegistrationId(rid)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<String[]>identityTransformer());
    }

    @Override
    public Observable<AuthStatusBean> fetchAuthStatus() {
        UserApi service = ApiClient.getService(UserApi.class);
        // Takes no arguments, so the request names no account explicitly.
        Observable<AuthStatusBean> observable = service.getAuthStatus()
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<AuthStatusBean>identityTransformer());
    }
}
