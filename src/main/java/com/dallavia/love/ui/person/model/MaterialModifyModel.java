package com.dallavia.love.ui.person.model;

import c.u;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.data.entity.MaterialInfo;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.ui.person.contract.MaterialModifyContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import f.b_2;

import java.util.Map;

/**
 * Every method uses the same chain: service call, then ResponseUnwrapper, then the identity
 * transformer. Keep that order when adding calls.
 */
public class MaterialModifyModel implements MaterialModifyContract.MaterialModifyModel {
    /**
     * Sends the multipart part to uploadCover exactly as the presenter passed it.
     */
    @Override
    public b_2<PictureBean> uploadPicture(u.b_2 picPart) {
        return ApiClient.getService(LoveService.class).uploadCover(picPart)
                .c(new ResponseUnwrapper<PictureBean>())
                .a(RxTransformers.<PictureBean>identityTransformer());
    }

    @Override
    public b_2<MaterialInfo> loadMaterialInfo() {
        return ApiClient.getService(LoveService.class).getPerfectData()
                .c(new ResponseUnwrapper<MaterialInfo>())
                .a(RxTransformers.<MaterialInfo>identityTransformer());
    }

    /**
     * The presenter never reads the Object[] result. Success alone triggers the follow-up steps.
     */
    @Override
    public b_2<Object[]> saveMaterial(Map<String, Object> params) {
        return ApiClient.getService(LoveService.class).savePerfect(params)
                .c(new ResponseUnwrapper<>())
                .a(RxTransformers.<Object[]>identityTransformer());
    }
}
