/*
 * Supplies the forgotten-password flow with two Observables. One requests a verification code
 * through verifySms. The other submits the new password through forgetPassword. Both unwrap the
 * response with ResponseUnwrapper and pass through the identity transformer before
 * ForgetPwdPresenter subscribes.
 */
package com.lib.business.ui.account.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;

/**
 * Forget password model — sends verification code and resets password.
 */
public class ForgetPwdModel implements AccountContract.ForgetPwdModel {

    @Override
    public Observable<List<Void>> resetPwd(String account, String confirm, String pwd,
                                             String code) {
        UserApi service = ApiClient.getService(UserApi.class);
        // The four strings are forwarded to forgetPassword in the order received, so the caller's
        // argument order decides what the request carries.
        Observable<List<Void>> observable = service.forgetPassword(account, confirm, pwd, code)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<List<Void>>identityTransformer());
    }

    @Override
    public Observable<List<Void>> sendCode(String account) {
        UserApi service = ApiClient.getService(UserApi.class);
        Observable<List<Void>> observable = service.verifySms(account)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<List<Void>>identityTransformer());
    }
}
