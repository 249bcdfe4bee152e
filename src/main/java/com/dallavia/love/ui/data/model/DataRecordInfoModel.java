/*
 * Sends the archive form by passing the caller's multipart map unchanged to
 * LoveService.saveArchives. The response is mapped through ResponseUnwrapper to an Object[]
 * payload, and nothing is stored between calls.
 */
package com.dallavia.love.ui.data.model;

import okhttp3.RequestBody;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.LoveRecordDateContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.Map;

public class DataRecordInfoModel implements LoveRecordDateContract.LoveRecordDateModel {
    @Override
    public Observable<Object[]> loadArchives(Map<String, RequestBody> map) {
        return ApiClient.getService(LoveService.class).saveArchives(map)
                .map(new ResponseUnwrapper<Object[]>())
                .compose(RxTransformers.<Object[]>identityTransformer());
    }
}
