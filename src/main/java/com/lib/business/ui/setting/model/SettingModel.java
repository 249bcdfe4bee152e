/*
 * Despite its name, fetchSettings makes UserApi's logout call. ResponseUnwrapper unwraps the
 * result into a List<Void>, so subscribers learn whether logout succeeded rather than getting any
 * settings data.
 */
package com.lib.business.ui.setting.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;

public class SettingModel implements SettingContract.SettingModel {

    @Override
    public Observable<List<Void>> fetchSettings() {
        return ApiClient.getService(UserApi.class)
                .logout()
                .map(new ResponseUnwrapper<List<Void>>())
                .compose(RxTransformers.identityTransformer());
    }
}
