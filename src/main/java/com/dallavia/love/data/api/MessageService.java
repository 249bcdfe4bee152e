/*
 * Retrofit endpoints for message counts, paged message lists and two form-encoded updates, each
 * returning an RxJava 1 Observable of DataResponse.
 */
package com.dallavia.love.data.api;

import com.dallavia.love.data.entity.RecordBean;
import com.dallavia.love.data.entity.SystemMessageBean;
import com.lib.core.data.entity.DataResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface MessageService {

    /**
     * 消息未读
     */
    @GET("love/message")
    Observable<DataResponse<Integer[]>> getMessageCounts();

    /**
     * 消息列表
     */
    @GET("love/message/flipped/follow")
    Observable<DataResponse<RecordBean>> getFollowFlipped(@Query("page") int page);

    /**
     * Takes a type query next to page, and its path lies outside the love/message prefix used by
     * the other list calls.
     */
    @GET("message/notify")
    Observable<DataResponse<SystemMessageBean>> getSystemMessages(@Query("page") int page, @Query("type") int type);

    /**
     * Returns the same RecordBean type as getFollowFlipped; only the path differs.
     */
    @GET("love/message/flipped/fans")
    Observable<DataResponse<RecordBean>> getFansFlipped(@Query("page") int page);

    @GET("love/message/hiton/someone")
    Observable<DataResponse<RecordBean>> getHitOnSomeone(@Query("page") int page);

    @GET("love/message/hiton/desire")
    Observable<DataResponse<RecordBean>> getHitOnDesire(@Query("page") int page);

    /**
     * Both writes are form-encoded with String fields, so the caller formats index, orderno and
     * ispass as text.
     */
    @FormUrlEncoded
    @POST("home/messageUpdate")
    Observable<DataResponse<Void>> updateMessage(@Field("index") String index);

    @FormUrlEncoded
    @POST("love/message/hiton/ons")
    Observable<DataResponse<Void>> replyHitOn(@Field("orderno") String orderno, @Field("ispass") String ispass);
}
