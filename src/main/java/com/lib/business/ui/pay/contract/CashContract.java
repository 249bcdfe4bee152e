/*
 * Groups the pieces of the cash screen. The model returns Observables for withdrawal info, paged
 * cash records, a withdrawal and a WeChat binding. The view receives each result, and the
 * presenter type ties one model to one view.
 */
package com.lib.business.ui.pay.contract;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.CashListBean;
import com.lib.business.data.entity.WechatBindBean;
import com.lib.business.data.entity.WithDrawInfoBean;

import rx.Observable;

public interface CashContract {
    interface CashModel extends BaseModel {

        Observable<WithDrawInfoBean> getWithDrawInfo();

        /**
         * CashPresenter calls this with a page starting at 1 and a size of 15.
         */
        Observable<CashListBean> getCashList(int page, int size);

        Observable<Void> withdraw(String money, String pwd);

        Observable<WechatBindBean> getWechatBind(String weChat);
    }

    interface CashView extends BaseView {
        void showCashList(CashListBean bean);

        void showMoreCashList(CashListBean bean);

        void showWithDrawInfo(WithDrawInfoBean bean);

        void showWechatBind(WechatBindBean bean);

        void showWithdrawSuccess(Void r);
    }

    abstract class CashPresenter extends BasePresenter<CashModel, CashView> {
    }
}
