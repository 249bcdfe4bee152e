/*
 * Wraps three MineDataService calls: profile data, cover upload and auth status. Each goes through
 * ResponseUnwrapper and RxTransformers.identityTransformer, and each comes back as an Observable
 * of the bean type the presenter subscribes to.
 */
package com.dallavia.love.ui.main.model;

import okhttp3.MultipartBody;

import com.dallavia.love.data.api.MineDataService;
import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.ui.main.contract.MineContract;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class MineModel implements MineContract.MineModel {
    @Override
    public Observable<MineDataBean> loadMineData() {
        // The service is fetched from ApiClient on every call, and the model itself holds no state
        // between calls.
        return ApiClient.getService(MineDataService.class).
                getMineData().
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<PictureBean> loadPicture(MultipartBody.Part path) {
        // Sends the caller's multipart part unchanged to uploadCover. MinePresenter.uploadPicture
        // is the caller here.
        return ApiClient.getService(MineDataService.class).
                uploadCover(path).
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<AuthStatusBean> loadAuthStatus() {
        // Emits AuthStatusBean from the business library, not one of the app's own data entities.
        return ApiClient.getService(MineDataService.class).
                getAuthStatus().
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }

}
