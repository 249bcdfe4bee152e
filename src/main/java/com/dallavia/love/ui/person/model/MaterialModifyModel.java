/*
 * Implements the material-editing model by forwarding each call to a LoveService endpoint obtained
 * from ApiClient. Each response is mapped through ResponseUnwrapper and composed with
 * RxTransformers.identityTransformer. Endpoint names differ from the method names: uploadPicture
 * calls uploadCover, loadMaterialInfo calls getPerfectData and saveMaterial calls savePerfect.
 */
package com.dallavia.love.ui.person.model;

import okhttp3.MultipartBody;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.data.entity.MaterialInfo;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.ui.person.contract.MaterialModifyContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.Map;

public class MaterialModifyModel implements MaterialModifyContract.MaterialModifyModel {
    @Override
    public Observable<PictureBean> uploadPicture(MultipartBody.Part picPart) {
        return ApiClient.getService(LoveService.class).uploadCover(picPart)
                .map(new ResponseUnwrapper<PictureBean>())
                .compose(RxTransformers.<PictureBean>identityTransformer());
    }

    @Override
    public Observable<MaterialInfo> loadMaterialInfo() {
        return ApiClient.getService(LoveService.class).getPerfectData()
                .map(new ResponseUnwrapper<MaterialInfo>())
                .compose(RxTransformers.<MaterialInfo>identityTransformer());
    }

    @Override
    public Observable<Object[]> saveMaterial(Map<String, Object> params) {
        // The unwrapper's type argument is left to inference here, with Object[] fixed by the
        // declared return type.
        return ApiClient.getService(LoveService.class).savePerfect(params)
                .map(new ResponseUnwrapper<>())
                .compose(RxTransformers.<Object[]>identityTransformer());
    }
}
