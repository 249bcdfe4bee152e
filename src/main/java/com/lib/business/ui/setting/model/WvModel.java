package com.lib.business.ui.setting.model;

import c.u;
import c.z;

import com.lib.business.data.api.FundApi;
import com.lib.business.data.old.model.PictureBean;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import e.c.p;
import e.c.q;

import f.b_2;

import java.util.Map;

public class WvModel implements SettingContract.IWvModel {
    @Override
    public b_2<PictureBean> fetchPicture(@q Map<String, z> whereMap, @p u.b_2 body) {
        // Both whereMap and body go unchanged to FundApi.uploadPhoto, and the reply is mapped to a
        // PictureBean.
        return ApiClient.getService(FundApi.class)
                .uploadPhoto(whereMap,body)
                .c(new ResponseUnwrapper<PictureBean>())
                .a(RxTransformers.identityTransformer());
    }
}
