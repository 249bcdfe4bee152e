/*
 * Drives the cash screen. Each public method starts one model request, adds its subscription to
 * mRxManager, and passes either the result or the business-error message to the view. Paging state
 * lives in currentPage: refresh resets it to 1 or advances it before loadCashList requests that
 * page with 15 records, and a failed load-more rolls it back. Only bindWechat shows and hides
 * progress around its request.
 */
package com.lib.business.ui.pay.presenter;

import com.lib.business.data.entity.CashListBean;
import com.lib.business.data.entity.WechatBindBean;
import com.lib.business.data.entity.WithDrawInfoBean;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.pay.contract.CashContract;
import com.lib.core.data.net.error.ApiException;

public class CashPresenter extends CashContract.CashPresenter {

    /**
     * Number of the last requested page of cash records that did not fail with a business error.
     * It starts at 1.
     */
    private int currentPage = 1;

    /**
     * refresh(true) reloads from page 1, and refresh(false) asks for the next page; after pages 1
     * and 2 have loaded, refresh(false) sets currentPage to 3.
     */
    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        loadCashList(isRefresh);
    }

    public void withdraw(String money, String pwd) {
        // Only business errors are handled here, and anything else is left to BaseSubscriber;
        // success is reported through onNext.
        mRxManager.add(mModel.withdraw(money, pwd).
                subscribe(new BaseSubscriber<Void>() {

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Void r) {
                        mView.showWithdrawSuccess(r);
                    }
                }));

    }

    public void bindWechat(String weChat) {
        // Progress is shown before the request and hidden in both the data path and the
        // business-error path.
        mView.showProgress();
        mRxManager.add(mModel.getWechatBind(weChat).
                subscribe(new BaseSubscriber<WechatBindBean>() {

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(WechatBindBean r) {
                        mView.hideProgress();
                        mView.showWechatBind(r);
                    }
                }));
    }

    /**
     * Nothing is loaded on start; each request runs only when its method is called.
     */
    @Override
    public void onStart() {
    }

    private void loadCashList(boolean isRefresh) {

        // The page size is fixed at 15, and the page is the currentPage that refresh has just set.
        mRxManager.add(mModel.getCashList(currentPage, 15).
                subscribe(new BaseSubscriber<CashListBean>() {

                    @Override
                    protected void onBusinessError(ApiException e) {
                        // Undoing the increment on a failed load-more lets the next attempt ask
                        // for the same page. For example, if page 3 fails, currentPage returns to
                        // 2, and the next refresh(false) asks for 3 again. A failed refresh leaves
                        // currentPage at 1.
                        if (!isRefresh) {
                            currentPage--;
                        }
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(CashListBean result) {
                        // The request kind picks the callback: showCashList for a reload and
                        // showMoreCashList for a next page.
                        if (isRefresh) {
                            mView.showCashList(result);
                        } else {
                            mView.showMoreCashList(result);
                        }
                    }
                }));
    }

    public void loadWithDrawInfo() {
        mRxManager.add(mModel.getWithDrawInfo().
                subscribe(new BaseSubscriber<WithDrawInfoBean>() {

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(WithDrawInfoBean result) {
                        mView.showWithDrawInfo(result);
                    }
                }));
    }
}
