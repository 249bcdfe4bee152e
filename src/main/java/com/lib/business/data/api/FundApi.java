/*
 * Retrofit interface for fund, upload and WeChat-binding endpoints; each call returns an RxJava
 * Observable of DataResponse wrapping a typed bean, so nothing is sent until it is subscribed.
 * Recharge methods take a form field map built by the caller, withdraw sends the amount and trade
 * password as strings, and record paging uses the page and perPage query parameters.
 */
package com.lib.business.data.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lib.business.data.entity.AliChargeBean;
import com.lib.business.data.entity.CashChargeBean;
import com.lib.business.data.entity.CashListBean;
import com.lib.business.data.entity.ChargeInfoBean;
import com.lib.business.data.entity.WechatBindBean;
import com.lib.business.data.entity.WithDrawInfoBean;
import com.lib.business.data.entity.WxChargeBean;
import com.lib.business.data.old.model.PictureBean;
import com.lib.core.data.entity.DataResponse;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import rx.Observable;

import java.util.Map;

public interface FundApi {

    /**
     * 提现前检测接口
     */
    @GET("fund/withdraw_check")
    Observable<DataResponse<WithDrawInfoBean>> getWithdrawCheck();

    /**
     * 提现记录（充值）
     * @param page 页数
     * @param perPage 每页条目数
     */
    @GET("cash/record")
    Observable<DataResponse<CashListBean>> getCashRecord(
            @Query("page") int page,
            @Query("perPage") int perPage);

    /**
     * 充值前检测接口
     * @param banktype 充值方式
     */
    @GET("fund/recharge_check")
    Observable<DataResponse<ChargeInfoBean>> getRechargeCheck(
            @Query("banktype") String banktype);

    /**
     * 提现
     * @param amount 提现金额
     * @param tradePassword 交易密码
     */
    @POST("fund/withdraw")
    @FormUrlEncoded
    Observable<DataResponse<Void>> withdraw(
            @Field("amount") String amount,
            @Field("trade_password") String tradePassword);

    /**
     *易宝充值接口
     */
    @POST("fund/recharge_yepay")
    @FormUrlEncoded
    Observable<DataResponse<CashChargeBean>> rechargeYepay(@FieldMap Map<String, String> data);

    /**
     * Multipart upload to love/upload: each map entry becomes a named part, and photo is sent as a
     * ready-built MultipartBody.Part, so the caller sets its file name and media type.
     */
    @Multipart
    @POST("love/upload")
    Observable<DataResponse<PictureBean>> uploadPhoto(
            @PartMap Map<String, RequestBody> name,
            @Part MultipartBody.Part photo
    );

    /**
     * Sends the code as a query parameter on a GET to user/bind_wechat and returns the binding
     * result bean.
     */
    @GET("user/bind_wechat")
    Observable<DataResponse<WechatBindBean>> bindWechat(
            @Query("code") String code);

    /**
     * The WeChat Pay and Alipay recharges post caller-supplied field maps; only the path and the
     * response bean differ from rechargeYepay.
     */
    @POST("fund/recharge_wxpay")
    @FormUrlEncoded
    Observable<DataResponse<WxChargeBean>> rechargeWxpay(@FieldMap Map<String, String> data);

    @POST("fund/recharge_alipay")
    @FormUrlEncoded
    Observable<DataResponse<AliChargeBean>> rechargeAlipay(@FieldMap Map<String, String> data);

}
