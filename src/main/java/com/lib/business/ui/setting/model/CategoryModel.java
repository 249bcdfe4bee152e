package com.lib.business.ui.setting.model;

import com.lib.business.data.api.CommonApi;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.api.UserApi;
import com.lib.business.ui.setting.contract.CategoryContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.IdentityFunc;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import f.b_2;

public class CategoryModel implements CategoryContract.ICategoryModel {

    @Override
    public b_2<String> fetchCategory(String url) {
        // IdentityFunc keeps the result a String. fetchAuthStatus instead maps through
        // ResponseUnwrapper to a bean.
        return ApiClient.getService(CommonApi.class)
                .fetchUrl(url)
                .c(new IdentityFunc())
                .a(RxTransformers.identityTransformer());
    }

    @Override
    public b_2<String> fetchCategoryPage(String url, String param) {
        // The param argument is passed on as the second argument of getCategory.
        return ApiClient.getService(CommonApi.class)
                .getCategory(url, param)
                .c(new IdentityFunc<>())
                .a(RxTransformers.identityTransformer());
    }

    @Override
    public b_2<AuthStatusBean> fetchAuthStatus() {
        return ApiClient.getService(UserApi.class)
                .getAuthStatus()
                .c(new ResponseUnwrapper<AuthStatusBean>())
                .a(RxTransformers.identityTransformer());
    }
}
