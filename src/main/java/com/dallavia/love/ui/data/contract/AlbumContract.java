/*
 * Declares the view, model and presenter roles for an album screen. The model exposes album
 * loading, paged cloud-album queries and picture upload as rx Observables. The view receives
 * pictures, an empty state or cloud-album results. The abstract presenter binds this model type to
 * this view type.
 */
package com.dallavia.love.ui.data.contract;

import com.dallavia.love.data.entity.AlbumBean;
import com.dallavia.love.data.entity.AlbumCloudBean;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.PicInfo;

import rx.Observable;

import java.util.List;

public interface AlbumContract {

    interface AlbumView extends BaseView {

        void showPics(List<PicInfo> picInfos);

        void showEmpty();

        void showCloudAlbum(AlbumCloudBean data);

        void showCloudUpload(AlbumCloudBean cloudBean);
    }

    interface AlbumModel extends BaseModel {


        Observable<List<AlbumBean>> loadAlbums();

        /**
         * Cloud albums are fetched by type string with a page number, a page size and a state
         * filter.
         */
        Observable<AlbumCloudBean> loadCloudAlbum(String type,int page,int pageSize,int state);

        Observable<Void> uploadPics(List<PicInfo> infos);
    }

    abstract class AlbumPresenter extends BasePresenter<AlbumModel, AlbumView> {

    }
}
