/*
 * Implements the business-password model for the settings screen. Both calls get UserApi from
 * ApiClient, map the response through ResponseUnwrapper and compose the shared identity
 * transformer before returning the Observable. Sending a code reuses the same verifySms endpoint
 * as the account models.
 */
package com.lib.business.ui.account.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;

public class BusinessPwdModel implements SettingContract.BusinessPwdModel {

    @Override
    public Observable<List<Void>> sendBusinessCode(String account) {
        // A fresh service reference is fetched on every call rather than kept in a field.
        UserApi service = ApiClient.getService(UserApi.class);
        Observable<List<Void>> observable = service.verifySms(account)
                .map(new ResponseUnwrapper());
        // Every model method ends with this compose step, so whatever identityTransformer applies
        // reaches each call alike.
        return observable.compose(RxTransformers.<List<Void>>identityTransformer());
    }

    @Override
    public Observable<List<Void>> changeBusinessPwd(String account, String oldPwd, String pwd, String confirmPwd) {
        UserApi service = ApiClient.getService(UserApi.class);
        Observable<List<Void>> observable = service.changeTradePassword(account, oldPwd, pwd, confirmPwd)
                .map(new ResponseUnwrapper());
        return observable.compose(RxTransformers.<List<Void>>identityTransformer());
    }
}
