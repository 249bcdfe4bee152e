/*
 * Adds an education entry in one multipart request. The form fields in map and the file parts in
 * progresses go together to LoveService.addEducation, and the response is mapped through
 * ResponseUnwrapper to a List<Void>. No state is kept.
 */
package com.dallavia.love.ui.data.model;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.LoveDataStudyContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * 学习信息主页面Model
 */
public class LoveDataStudyModel implements LoveDataStudyContract.LoveDataStudyModel {
    @Override
    public Observable<List<Void>> uploadStudyData(Map<String, RequestBody> map, List<MultipartBody.Part> progresses) {
        return ApiClient.getService(LoveService.class).addEducation(map, progresses)
                .map(new ResponseUnwrapper<List<Void>>())
                .compose(RxTransformers.<List<Void>>identityTransformer());
    }
}
