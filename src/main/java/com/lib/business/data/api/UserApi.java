/*
 * Retrofit interface for account calls: login and signup return a LoginInfoBean, while the forget,
 * password, trade-password, logout and SMS calls return list-of-Void responses whose body carries
 * no data. Form posts send fields under the names given in each @Field, so renaming a Java
 * parameter changes nothing on the wire, but changing an annotation string changes the request.
 */
package com.lib.business.data.api;

import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.core.data.entity.DataResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

import java.util.List;

public interface UserApi {

    @GET("user/identity_auth")
    Observable<DataResponse<AuthStatusBean>> getAuthStatus();

    /**
     * Posts the registration_id field; the response payload is typed as a String array.
     */
    @POST("user/set_registration_id")
    @FormUrlEncoded
    Observable<DataResponse<String[]>> setRegistrationId(@Field("registration_id") String registration_id);


    @POST("user/login")
    @FormUrlEncoded
    Observable<DataResponse<LoginInfoBean>> login(@Field("username") String username, @Field("password") String password);


    /**
     * The forget, signup and password calls share one form shape: username, password, its repeat
     * and a code.
     */
    @POST("user/forget")
    @FormUrlEncoded
    Observable<DataResponse<List<Void>>> forgetPassword(@Field("username") String username, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code);


    @GET("user/logout")
    Observable<DataResponse<List<Void>>> logout();


    @GET("verifysms")
    Observable<DataResponse<List<Void>>> verifySms(@Query("username") String username);

    @POST("user/signup")
    @FormUrlEncoded
    Observable<DataResponse<LoginInfoBean>> signUp(@Field("username") String username, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code);


    @POST("user/password")
    @FormUrlEncoded
    Observable<DataResponse<List<Void>>> changePassword(@Field("username") String username, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code);


    @POST("user/trade_password")
    @FormUrlEncoded
    Observable<DataResponse<List<Void>>> changeTradePassword(@Field("username") String username, @Field("trade_password") String tradePassword, @Field("retrade_password") String retradePassword, @Field("code") String code);

}
