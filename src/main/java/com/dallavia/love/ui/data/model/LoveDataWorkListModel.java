/*
 * Wraps three work-list endpoints. saveWork posts the caller's multipart map to selectWork,
 * deleteWork sends one id to the deleteWork endpoint, and loadWorkList fetches getWorkIndex as
 * WorkEntry items. Each method builds its own chain from ApiClient, maps through ResponseUnwrapper
 * and composes identityTransformer. No state is shared between them.
 */
package com.dallavia.love.ui.data.model;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.WorkEntry;
import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.LoveDateWorkListContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * 工作信息父页面Model
 */
public class LoveDataWorkListModel implements LoveDateWorkListContract.LoveDateWorkListModel {
    @Override
    public Observable<Void> saveWork(Map<String, RequestBody> map) {
        return ApiClient.getService(LoveService.class).selectWork(map)
                .map(new ResponseUnwrapper<Void>())
                .compose(RxTransformers.<Void>identityTransformer());
    }

    @Override
    public Observable<List<Void>> deleteWork(String deleteId) {
        return ApiClient.getService(LoveService.class).deleteWork(deleteId)
                .map(new ResponseUnwrapper<List<Void>>())
                .compose(RxTransformers.<List<Void>>identityTransformer());
    }

    @Override
    public Observable<List<WorkEntry>> loadWorkList() {
        return ApiClient.getService(LoveService.class).getWorkIndex()
                .map(new ResponseUnwrapper<List<WorkEntry>>())
                .compose(RxTransformers.<List<WorkEntry>>identityTransformer());
    }
}
