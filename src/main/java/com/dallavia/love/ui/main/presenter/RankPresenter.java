/*
 * Loads the ranking list page by page and toggles a follow on a user. loadRankList owns the page
 * field, which starts at 1. A refresh resets it and a load-more advances it before the private
 * overload sends the request. A failed load-more moves it back. toggleFollow shows progress until
 * the follow result or a business error arrives.
 */
package com.dallavia.love.ui.main.presenter;

import com.dallavia.love.data.entity.Filter;
import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.LoveInfo;
import com.dallavia.love.ui.main.contract.LoveContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

public class RankPresenter extends LoveContract.RankPresenter {


    /**
     * Starts at 1, unlike LovePresenter, so a load-more with no earlier refresh asks for page 2.
     */
    private int page = 1;

    @Override
    public void onStart() {
    }

    @Override
    public void loadRankList(boolean isPullToRefresh, int pageSize, int baseSex, Filter filter) {
        if (isPullToRefresh) {
            page = 1;
        } else {
            page++;
        }
        // The page is passed as an argument, so the request uses the value computed just above.
        loadRankList(isPullToRefresh, page, pageSize, baseSex);
    }

    private void loadRankList(final boolean isPullToRefresh, int page, int pageSize, int baseSex) {

        mRxManager.add(mModel.
                loadRankLove(page, pageSize, String.valueOf(baseSex)).
                subscribe(new BaseSubscriber<LoveInfo>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        if (!isPullToRefresh) {
                            // The parameter page shadows the field, so the qualified name is
                            // needed to roll back the field. A plain page-- would only change the
                            // local copy.
                            RankPresenter.this.page--;
                        }
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(LoveInfo loveInfo) {
                        if(isPullToRefresh){
                            mView.showLoveInfo(loveInfo);
                        }else{
                            mView.showMoreLoveInfo(loveInfo);
                        }

                    }
                }));

    }


    @Override
    public void toggleFollow(String userId) {
        mView.showProgress();
        mRxManager.add(mModel.
                loadFollows(userId).
                subscribe(new BaseSubscriber<FollowEntry>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        // Progress is hidden before the outcome is reported, on both the error and
                        // the success path.
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(FollowEntry followEntry) {
                        mView.hideProgress();
                        mView.showFollowResult(followEntry);
                    }
                }));
    }
}
