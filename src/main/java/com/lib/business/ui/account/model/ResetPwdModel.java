/*
 * Implements the settings reset-password model with two Observables. sendResetCode asks verifySms
 * for a code. resetPassword forwards the account, old password, new password and code to
 * changePassword. Each response is unwrapped with ResponseUnwrapper and composed with the identity
 * transformer before ResetPwdPresenter subscribes.
 */
package com.lib.business.ui.account.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;

/**
 * Reset password model — sends verification code and changes password.
 */
public class ResetPwdModel implements SettingContract.ResetPwdModel {

    @Override
    public Observable<List<Void>> sendResetCode(String account) {
        UserApi service = ApiClient.getService(UserApi.class);
        Observable<List<Void>> observable = service.verifySms(account)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<List<Void>>identityTransformer());
    }

    @Override
    public Observable<List<Void>> resetPassword(String account, String oldPwd, String newPwd,
                                          String code) {
        UserApi service = ApiClient.getService(UserApi.class);
        // Unlike ForgetPwdModel, this path also carries the old password and calls changePassword
        // rather than forgetPassword.
        Observable<List<Void>> observable = service.changePassword(account, oldPwd, newPwd, code)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<List<Void>>identityTransformer());
    }
}
