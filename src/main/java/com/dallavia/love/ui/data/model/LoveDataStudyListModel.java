/*
 * Wraps three education-list endpoints. saveStudy posts the caller's multipart map to
 * selectEducation, deleteStudy sends one id to deleteEducation, and loadStudyList fetches
 * getEducationIndex as StudyEntry items. Each method builds its chain fresh from ApiClient, maps
 * through ResponseUnwrapper and composes identityTransformer. They share no state, so calls may
 * come in any order.
 */
package com.dallavia.love.ui.data.model;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.StudyEntry;
import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.LoveDateStudyListContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * 学习信息详情页面Model
 */
public class LoveDataStudyListModel implements LoveDateStudyListContract.LoveDateStudyListModel {

    @Override
    public Observable<Void> saveStudy(Map<String, RequestBody> map) {
        return ApiClient.getService(LoveService.class).selectEducation(map)
                .map(new ResponseUnwrapper<Void>())
                .compose(RxTransformers.<Void>identityTransformer());
    }

    @Override
    public Observable<List<Void>> deleteStudy(String deleteId) {
        return ApiClient.getService(LoveService.class).deleteEducation(deleteId)
                .map(new ResponseUnwrapper<List<Void>>())
                .compose(RxTransformers.<List<Void>>identityTransformer());
    }

    @Override
    public Observable<List<StudyEntry>> loadStudyList() {
        return ApiClient.getService(LoveService.class).getEducationIndex()
                .map(new ResponseUnwrapper<List<StudyEntry>>())
                .compose(RxTransformers.<List<StudyEntry>>identityTransformer());
    }
}
