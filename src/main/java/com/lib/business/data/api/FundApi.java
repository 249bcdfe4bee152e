package com.lib.business.data.api;

import c.u;
import c.z;

import com.lib.business.data.entity.AliChargeBean;
import com.lib.business.data.entity.CashChargeBean;
import com.lib.business.data.entity.CashListBean;
import com.lib.business.data.entity.ChargeInfoBean;
import com.lib.business.data.entity.WechatBindBean;
import com.lib.business.data.entity.WithDrawInfoBean;
import com.lib.business.data.entity.WxChargeBean;
import com.lib.business.data.old.model.PictureBean;
import com.lib.core.data.entity.DataResponse;

import e.c.c_2;
import e.c.d_2;
import e.c.e_2;
import e.c.f_2;
import e.c.k;
import e.c.n;
import e.c.p;
import e.c.q;
import e.c.s;
import f.b_2;

import java.util.Map;

/**
 * withdraw takes amount as a String, so the caller fixes its format, for example "10.00".
 */
public interface FundApi {

    /**
     * 提现前检测接口
     */
    @f_2(a = "fund/withdraw_check")
    b_2<DataResponse<WithDrawInfoBean>> getWithdrawCheck();

    /**
     * 提现记录（充值）
     * @param page 页数
     * @param perPage 每页条目数
     */
    @f_2(a = "cash/record")
    b_2<DataResponse<CashListBean>> getCashRecord(
            @s(a = "page") int page,
            @s(a = "perPage") int perPage);

    /**
     * 充值前检测接口
     * @param banktype 充值方式
     */
    @f_2(a = "fund/recharge_check")
    b_2<DataResponse<ChargeInfoBean>> getRechargeCheck(
            @s(a = "banktype") String banktype);

    /**
     * 提现
     * @param amount 提现金额
     * @param tradePassword 交易密码
     */
    @n(a = "fund/withdraw")
    @e_2
    b_2<DataResponse<Void>> withdraw(
            @c_2(a = "amount") String amount,
            @c_2(a = "trade_password") String tradePassword);

    /**
     *易宝充值接口
     */
    @n(a = "fund/recharge_yepay")
    @e_2
    b_2<DataResponse<CashChargeBean>> rechargeYepay(@d_2 Map<String, String> data);

    /**
     * Uses a love/ path although declared here. Its PictureBean comes from the old model package.
     */
    @k
    @n(a = "love/upload")
    b_2<DataResponse<PictureBean>> uploadPhoto(
            @q Map<String, z> name,
            @p u.b_2 photo
    );

    /**
     * The code argument is passed through as given, with no check in this interface.
     */
    @f_2(a = "user/bind_wechat")
    b_2<DataResponse<WechatBindBean>> bindWechat(
            @s(a = "code") String code);

    /**
     * Takes the same String-to-String map form as rechargeYepay, so every value must be converted
     * to text first.
     */
    @n(a = "fund/recharge_wxpay")
    @e_2
    b_2<DataResponse<WxChargeBean>> rechargeWxpay(@d_2 Map<String, String> data);

    @n(a = "fund/recharge_alipay")
    @e_2
    b_2<DataResponse<AliChargeBean>> rechargeAlipay(@d_2 Map<String, String> data);

}
