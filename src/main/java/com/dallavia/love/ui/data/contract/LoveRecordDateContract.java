/*
 * Contract for a record screen: the model loads archive data from a map of named request bodies,
 * and the view shows the resulting ArchivesInfo or reacts when its record is cleared.
 */
package com.dallavia.love.ui.data.contract;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.ArchivesInfo;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.Map;

public interface LoveRecordDateContract {

    interface LoveRecordDateView extends BaseView {

        void showArchives(ArchivesInfo archivesInfo);

        void onRecordCleared();
    }

    interface LoveRecordDateModel extends BaseModel {

        /**
         * The result is an untyped Object array, so this signature fixes neither the count nor the
         * types of its elements.
         */
        Observable<Object[]> loadArchives(Map<String,RequestBody> map);
    }

    abstract class LoveRecordDatePresenter extends BasePresenter<LoveRecordDateModel, LoveRecordDateView> {

    }
}
