/*
 * Declares the model-view-presenter triple for categories. The model returns a raw string body for
 * a URL, a page variant that also takes a data argument, and the auth status, all as Observables.
 * The presenter is typed on both through BasePresenter's generics.
 */
package com.lib.business.ui.setting.contract;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.AuthStatusBean;

import rx.Observable;

public interface CategoryContract {

    interface ICategoryModel extends BaseModel {

        Observable<String> fetchCategory(String url);

        Observable<String> fetchCategoryPage(String url, String data);

        Observable<AuthStatusBean> fetchAuthStatus();
    }

    interface ICategoryView extends BaseView {

        @Override
        void showError(String errorMessage);

    }

    abstract class CategoryPresenter extends BasePresenter<ICategoryModel, ICategoryView> {

    }
}
