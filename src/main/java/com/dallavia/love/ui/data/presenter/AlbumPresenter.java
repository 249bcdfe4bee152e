/*
 * Drives the album-wall screen. Each method starts a model call, registers the subscription with
 * mRxManager and routes the result to mView. loadAlbums and uploadPics show progress before the
 * call and hide it on both the success and business-error paths; loadCloudPics shows no progress.
 * loadAlbums converts each AlbumBean to a PicInfo before passing the list to showPics. The only
 * shared state is the cloud page held in currentPage across loadCloudPics calls.
 */
package com.dallavia.love.ui.data.presenter;

import com.dallavia.love.data.entity.AlbumBean;
import com.dallavia.love.data.entity.AlbumCloudBean;
import com.dallavia.love.ui.data.contract.AlbumContract;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙Presenter
 */
public class AlbumPresenter extends AlbumContract.AlbumPresenter {
    /**
     * Page number sent by the last cloud load that did not fail. It starts at 1, so a first call
     * without refresh sends page 2.
     */
    private int currentPage = 1;

    @Override
    public void onStart() {

    }

    public void loadAlbums() {
        mView.showProgress();
        mRxManager.add(mModel.loadAlbums()
                .subscribe(new BaseSubscriber<List<AlbumBean>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(List<AlbumBean> albumBeans) {
                        mView.hideProgress();
                        List<PicInfo> pics = new ArrayList<PicInfo>();
                        for (AlbumBean item : albumBeans) {
                            pics.add(item.toPicInfo());
                        }
                        mView.showPics(pics);
                    }
                }));
    }

    public void uploadPics(List<PicInfo> pics) {
        mView.showProgress();
        mRxManager.add(mModel.uploadPics(pics)
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.hideProgress();
                        mView.showEmpty();
                    }
                }));
    }

    /**
     * The page is advanced before the request is sent. A refresh resets it to 1; otherwise it
     * grows by one, so with currentPage at 3 a non-refresh call requests page 4.
     */
    public void loadCloudPics(final boolean refresh, String select, int limit, int safety) {
        if (refresh)
            currentPage = 1;
        else
            currentPage++;
        mRxManager.add(mModel.loadCloudAlbum(select, currentPage, limit, safety)
                .subscribe(new BaseSubscriber<AlbumCloudBean>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        // A failed non-refresh load steps the page back. In the example it returns
                        // to 3, so the next call asks for page 4 again. A failed refresh leaves
                        // the page at 1.
                        if (!refresh)
                            currentPage--;
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(AlbumCloudBean albumCloudBean) {
                        // Refresh results replace the shown album through showCloudAlbum. Later
                        // pages go to showCloudUpload instead.
                        if (refresh)
                            mView.showCloudAlbum(albumCloudBean);
                        else mView.showCloudUpload(albumCloudBean);
                    }
                }));
    }
}
