package com.lib.business.data.api;

import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.core.data.entity.DataResponse;

import e.c.c_2;
import e.c.e_2;
import e.c.f_2;
import e.c.n;
import e.c.s;
import f.b_2;

import java.util.List;

public interface UserApi {

    @f_2(a = "user/identity_auth")
    b_2<DataResponse<AuthStatusBean>> getAuthStatus();

    @n(a = "user/set_registration_id")
    @e_2
    b_2<DataResponse<String[]>> setRegistrationId(@c_2(a = "registration_id") String registration_id);


    @n(a = "user/login")
    @e_2
    b_2<DataResponse<LoginInfoBean>> login(@c_2(a = "username") String username, @c_2(a = "password") String password);


    @n(a = "user/forget")
    @e_2
    b_2<DataResponse<List<Void>>> forgetPassword(@c_2(a = "username") String username, @c_2(a = "password") String password, @c_2(a = "repassword") String repassword, @c_2(a = "code") String code);


    /**
     * A List<Void> payload can only hold nulls, so for these calls only the DataResponse wrapper
     * carries usable data.
     */
    @f_2(a = "user/logout")
    b_2<DataResponse<List<Void>>> logout();


    @f_2(a = "verifysms")
    b_2<DataResponse<List<Void>>> verifySms(@s(a = "username") String username);

    /**
     * Sends the same four fields as forgetPassword but returns LoginInfoBean, like login.
     */
    @n(a = "user/signup")
    @e_2
    b_2<DataResponse<LoginInfoBean>> signUp(@c_2(a = "username") String username, @c_2(a = "password") String password, @c_2(a = "repassword") String repassword, @c_2(a = "code") String code);


    /**
     * Sends the same four fields as forgetPassword; only the path differs.
     */
    @n(a = "user/password")
    @e_2
    b_2<DataResponse<List<Void>>> changePassword(@c_2(a = "username") String username, @c_2(a = "password") String password, @c_2(a = "repassword") String repassword, @c_2(a = "code") String code);


    /**
     * The field names here are trade_password and retrade_password, not password and repassword.
     */
    @n(a = "user/trade_password")
    @e_2
    b_2<DataResponse<List<Void>>> changeTradePassword(@c_2(a = "username") String username, @c_2(a = "trade_password") String tradePassword, @c_2(a = "retrade_password") String retradePassword, @c_2(a = "code") String code);

}
