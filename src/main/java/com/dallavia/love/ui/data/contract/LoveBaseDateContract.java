package com.dallavia.love.ui.data.contract;

import http.PartBody;

import com.dallavia.love.data.entity.BasicInfo;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import reactive.DataStream;

import java.util.Map;

public interface LoveBaseDateContract {

    interface LoveBaseDateView extends BaseView {

        void showBaseInfo(BasicInfo basicInfo);

        void onDataCleared();
    }

    interface LoveBaseDateModel extends BaseModel {

        /**
         * Form fields go in as multipart parts keyed by name; the result is an untyped Object
         * array, so callers must cast each element.
         */
        DataStream<Object[]> loadBaseInfo(Map<String,PartBody> map);
    }

    abstract class LoveBaseDatePresenter extends BasePresenter<LoveBaseDateModel, LoveBaseDateView> {

    }
}
