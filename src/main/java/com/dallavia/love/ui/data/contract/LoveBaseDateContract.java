/*
 * Ties a basic-info view to a model that loads basic info from a map of named request bodies; the
 * view either shows the resulting BasicInfo or reacts when its data is cleared.
 */
package com.dallavia.love.ui.data.contract;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.BasicInfo;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.Map;

public interface LoveBaseDateContract {

    interface LoveBaseDateView extends BaseView {

        void showBaseInfo(BasicInfo basicInfo);

        void onDataCleared();
    }

    interface LoveBaseDateModel extends BaseModel {

        /**
         * The result is an untyped Object array, so this signature fixes neither the count nor the
         * types of its elements.
         */
        Observable<Object[]> loadBaseInfo(Map<String,RequestBody> map);
    }

    abstract class LoveBaseDatePresenter extends BasePresenter<LoveBaseDateModel, LoveBaseDateView> {

    }
}
