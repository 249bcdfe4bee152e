/*
 * Uploads a photo through FundApi.uploadPhoto and unwraps the response to a PictureBean for the Wv
 * screen.
 */
package com.lib.business.ui.setting.model;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lib.business.data.api.FundApi;
import com.lib.business.data.old.model.PictureBean;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

import java.util.Map;

public class WvModel implements SettingContract.IWvModel {
    @Override
    public Observable<PictureBean> fetchPicture(@PartMap Map<String, RequestBody> whereMap, @Part MultipartBody.Part body) {
        // The field map and file part pass through unchanged; uploadPhoto receives them in that
        // order.
        return ApiClient.getService(FundApi.class)
                .uploadPhoto(whereMap,body)
                .map(new ResponseUnwrapper<PictureBean>())
                .compose(RxTransformers.identityTransformer());
    }
}
