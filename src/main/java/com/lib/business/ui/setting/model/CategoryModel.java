/*
 * Category model built on CommonApi for the two string requests and UserApi for auth status; each
 * call gets its service fresh from ApiClient.
 */
package com.lib.business.ui.setting.model;

import com.lib.business.data.api.CommonApi;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.api.UserApi;
import com.lib.business.ui.setting.contract.CategoryContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.IdentityFunc;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class CategoryModel implements CategoryContract.ICategoryModel {

    /**
     * Fetches an arbitrary URL and maps it with IdentityFunc, not ResponseUnwrapper, so no
     * response envelope is unwrapped for this string.
     */
    @Override
    public Observable<String> fetchCategory(String url) {
        return ApiClient.getService(CommonApi.class)
                .fetchUrl(url)
                .map(new IdentityFunc())
                .compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<String> fetchCategoryPage(String url, String param) {
        return ApiClient.getService(CommonApi.class)
                .getCategory(url, param)
                .map(new IdentityFunc<>())
                .compose(RxTransformers.identityTransformer());
    }

    /**
     * Duplicates AuthModel.fetchAuthStatus line for line, so a change to one does not reach the
     * other.
     */
    @Override
    public Observable<AuthStatusBean> fetchAuthStatus() {
        return ApiClient.getService(UserApi.class)
                .getAuthStatus()
                .map(new ResponseUnwrapper<AuthStatusBean>())
                .compose(RxTransformers.identityTransformer());
    }
}
