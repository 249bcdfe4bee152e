package com.dallavia.love.ui.data.contract;

import http.PartBody;

import com.dallavia.love.data.entity.WorkEntry;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import reactive.DataStream;

import java.util.List;
import java.util.Map;

public interface LoveDateWorkListContract {

    interface LoveDateWorkListView extends BaseView {

        void showWorkList(List<WorkEntry> workEntries);

        /**
         * Shown for an empty result, whereas clearWorkList empties entries already on screen.
         */
        void showNoWork();

        void clearWorkList();
    }

    interface LoveDateWorkListModel extends BaseModel {

        DataStream<List<WorkEntry>> loadWorkList();

        /**
         * Deletion is keyed by the entry's id string; the stream yields no entry data back.
         */
        DataStream<List<Void>> deleteWork(String id);

        DataStream<Void> saveWork(Map<String, PartBody> map);
    }

    abstract class LoveDateWorkListPresenter extends BasePresenter<LoveDateWorkListModel, LoveDateWorkListView> {
    }
}
