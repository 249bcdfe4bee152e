/*
 * Contract for a list of work entries: the model loads, deletes and saves entries through
 * Observables, and the view can show the list, show an empty state or clear what it displays.
 */
package com.dallavia.love.ui.data.contract;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.WorkEntry;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.List;
import java.util.Map;

public interface LoveDateWorkListContract {

    interface LoveDateWorkListView extends BaseView {

        void showWorkList(List<WorkEntry> workEntries);

        void showNoWork();

        void clearWorkList();
    }

    interface LoveDateWorkListModel extends BaseModel {

        Observable<List<WorkEntry>> loadWorkList();

        /**
         * Deletion is keyed by the entry's string id.
         */
        Observable<List<Void>> deleteWork(String id);

        /**
         * Saving takes the entry's fields as named request bodies.
         */
        Observable<Void> saveWork(Map<String, RequestBody> map);
    }

    abstract class LoveDateWorkListPresenter extends BasePresenter<LoveDateWorkListModel, LoveDateWorkListView> {
    }
}
