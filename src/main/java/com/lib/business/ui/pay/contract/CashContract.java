package com.lib.business.ui.pay.contract;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.CashListBean;
import com.lib.business.data.entity.WechatBindBean;
import com.lib.business.data.entity.WithDrawInfoBean;

import f.b_2;

public interface CashContract {
    interface CashModel extends BaseModel {

        b_2<WithDrawInfoBean> getWithDrawInfo();

        b_2<CashListBean> getCashList(int page, int size);

        b_2<Void> withdraw(String money, String pwd);

        b_2<WechatBindBean> getWechatBind(String weChat);
    }

    interface CashView extends BaseView {
        /**
         * Receives page 1 after a refresh. Every later page goes to showMoreCashList.
         */
        void showCashList(CashListBean bean);

        void showMoreCashList(CashListBean bean);

        void showWithDrawInfo(WithDrawInfoBean bean);

        void showWechatBind(WechatBindBean bean);

        /**
         * A withdrawal returns no data, so r only signals success.
         */
        void showWithdrawSuccess(Void r);
    }

    abstract class CashPresenter extends BasePresenter<CashModel, CashView> {
    }
}
