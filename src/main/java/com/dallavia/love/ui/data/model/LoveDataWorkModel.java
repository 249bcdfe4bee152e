/*
 * Adds a work entry in one multipart request. The form fields in map and the file parts in
 * progresses go together to LoveService.addWork, and the response is mapped through
 * ResponseUnwrapper to a List<Void>. No state is kept.
 */
package com.dallavia.love.ui.data.model;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.LoveDataWorkContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * 工作信息主页面Model
 */
public class LoveDataWorkModel implements LoveDataWorkContract.LoveDataWorkModel {
    @Override
    public Observable<List<Void>> uploadWorkData(Map<String, RequestBody> map, List<MultipartBody.Part> progresses) {
        return ApiClient.getService(LoveService.class).addWork(map, progresses)
                .map(new ResponseUnwrapper<List<Void>>())
                .compose(RxTransformers.<List<Void>>identityTransformer());
    }
}
