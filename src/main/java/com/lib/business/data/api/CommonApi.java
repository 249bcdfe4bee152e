/*
 * Retrofit declarations that return raw-String RxJava Observables: one GET to any full URL, and
 * one form POST to category with version and dimension.
 */
package com.lib.business.data.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

public interface CommonApi {


    @GET
    Observable<String> fetchUrl(@Url String url);


    @POST("category")
    @FormUrlEncoded
    Observable<String> getCategory(@Field("version") String version, @Field("dimension") String dimension);
}
