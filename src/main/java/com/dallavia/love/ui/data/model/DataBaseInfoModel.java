/*
 * Submits the basic profile form. The caller's multipart map goes unchanged to
 * LoveService.saveBaseEdit, and the response is mapped through ResponseUnwrapper to an Object[]
 * payload. The single method keeps no state.
 */
package com.dallavia.love.ui.data.model;

import okhttp3.RequestBody;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.LoveBaseDateContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.Map;

/**
 * 用户基本信息页面
 */
public class DataBaseInfoModel implements LoveBaseDateContract.LoveBaseDateModel {
    @Override
    public Observable<Object[]> loadBaseInfo(Map<String, RequestBody> map) {
        return ApiClient.getService(LoveService.class)
                .saveBaseEdit(map)
                .map(new ResponseUnwrapper<Object[]>())
                .compose(RxTransformers.<Object[]>identityTransformer());
    }
}
