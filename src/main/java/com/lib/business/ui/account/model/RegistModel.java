/*
 * Backs the registration screen. regist submits the account, code, password and confirmation to
 * signUp and emits the unwrapped LoginInfoBean. sendCode requests a verification code via
 * verifySms. Both follow the same pattern as the other account models: fetch the service, unwrap
 * the response, then compose the transformer.
 */
package com.lib.business.ui.account.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;

public class RegistModel implements AccountContract.RegistModel {

    @Override
    public Observable<LoginInfoBean> regist(String account, String code, String pwd,
                                              String confirmPwd) {
        UserApi service = ApiClient.getService(UserApi.class);
        // Emits the same LoginInfoBean type as login, so a successful sign-up yields login data
        // directly.
        Observable<LoginInfoBean> observable = service.signUp(account, code, pwd, confirmPwd)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<LoginInfoBean>identityTransformer());
    }

    @Override
    public Observable<List<Void>> sendCode(String account) {
        UserApi service = ApiClient.getService(UserApi.class);
        Observable<List<Void>> observable = service.verifySms(account)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<List<Void>>identityTransformer());
    }
}
