/*
 * Retrofit endpoints for the user's own data summary, a cover image upload and the identity-auth
 * status, each returned as an RxJava 1 Observable of DataResponse.
 */
package com.dallavia.love.data.api;

import okhttp3.MultipartBody;

import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.data.entity.PictureBean;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.core.data.entity.DataResponse;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * uploadCover posts to the same path as LoveService.uploadCover and sends one file part, which
 * must carry its own form-data name.
 */
public interface MineDataService {

    /**
     * 我的数据
     */
    @GET("love/lovemydata")
    Observable<DataResponse<MineDataBean>> getMineData();

    /**
     * 上传更换背景图
     */
    @Multipart
    @POST("love/cover/upload")
    Observable<DataResponse<PictureBean>> uploadCover(@Part MultipartBody.Part file);

    /**
     * 获取个人认证状态
     */
    @GET("user/identity_auth")
    Observable<DataResponse<AuthStatusBean>> getAuthStatus();
}
