/*
 * Implements the auth-status model. On each call it gets a UserApi service from ApiClient, maps
 * the response through ResponseUnwrapper to an AuthStatusBean, and applies the shared identity
 * transformer.
 */
package com.lib.business.ui.setting.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class AuthModel implements SettingContract.IAuthModel {
    @Override
    public Observable<AuthStatusBean> fetchAuthStatus() {
        return ApiClient.getService(UserApi.class)
                .getAuthStatus()
                .map(new ResponseUnwrapper<AuthStatusBean>())
                .compose(RxTransformers.identityTransformer());
    }
}
