package com.lib.business.ui.account.model;

import com.lib.business.data.api.UserApi;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import f.b_2;

import java.util.List;

public class RegistModel implements AccountContract.RegistModel {

    /**
     * The arguments go to signUp in the same order: account, code, pwd, confirmPwd. A successful
     * sign-up yields a LoginInfoBean, as login does.
     */
    @Override
    public b_2<LoginInfoBean> regist(String account, String code, String pwd,
                                              String confirmPwd) {
        UserApi service = ApiClient.getService(UserApi.class);
        b_2<LoginInfoBean> observable = service.signUp(account, code, pwd, confirmPwd)
                .c(new ResponseUnwrapper());
        return observable.a(RxTransformers.<LoginInfoBean>identityTransformer());
    }

    /**
     * Uses the same verifySms endpoint as the password flows, and sends only the account.
     */
    @Override
    public b_2<List<Void>> sendCode(String account) {
        UserApi service = ApiClient.getService(UserApi.class);
        b_2<List<Void>> observable = service.verifySms(account)
                .c(new ResponseUnwrapper());
        return observable.a(RxTransformers.<List<Void>>identityTransformer());
    }
}
