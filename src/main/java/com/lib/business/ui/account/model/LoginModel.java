package com.lib.business.ui.account.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import f.b_2;

/**
 * Each call looks up UserApi through ApiClient rather than keeping it in a field.
 */
public class LoginModel implements AccountContract.LoginModel {

    @Override
    public b_2<LoginInfoBean> login(String account, String pwd) {
        UserApi service = ApiClient.getService(UserApi.class);
        b_2<LoginInfoBean> observable = service.login(account, pwd)
                .c(new ResponseUnwrapper());
        return observable.a(RxTransformers.<LoginInfoBean>identityTransformer());
    }

    /**
     * Sends rid through setRegistrationId, and the String array in the response becomes the login
     * options.
     */
    @Override
    public b_2<String[]> fetchOptions(String rid) {
        UserApi service = ApiClient.getService(UserApi.class);
        b_2<String[]> observable = service.setRegistrationId(rid)
                .c(new ResponseUnwrapper());
        return observable.a(RxTransformers.<String[]>identityTransformer());
    }

    /**
     * No arguments are sent, and the result feeds LoginPresenter.checkAuthStatus.
     */
    @Override
    public b_2<AuthStatusBean> fetchAuthStatus() {
        UserApi service = ApiClient.getService(UserApi.class);
        b_2<AuthStatusBean> observable = service.getAuthStatus()
                .c(new ResponseUnwrapper());
        return observable.a(RxTransformers.<AuthStatusBean>identityTransformer());
    }
}
