package com.dallavia.love.ui.main.model;

import c.u;

import com.dallavia.love.data.api.MineDataService;
import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.ui.main.contract.MineContract;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import f.b_2;

/**
 * Each method builds a single request for one MineDataService endpoint.
 */
public class MineModel implements MineContract.MineModel {
    @Override
    public b_2<MineDataBean> loadMineData() {
        return ApiClient.getService(MineDataService.class).
                getMineData().
                c(new ResponseUnwrapper()).
                a(RxTransformers.identityTransformer());
    }

    @Override
    public b_2<PictureBean> loadPicture(u.b_2 path) {
        return ApiClient.getService(MineDataService.class).
                uploadCover(path).
                c(new ResponseUnwrapper()).
                a(RxTransformers.identityTransformer());
    }

    @Override
    public b_2<AuthStatusBean> loadAuthStatus() {
        return ApiClient.getService(MineDataService.class).
                getAuthStatus().
                c(new ResponseUnwrapper()).
                a(RxTransformers.identityTransformer());
    }

}
