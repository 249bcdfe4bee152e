/*
 * Shows the user's cash balance and a paged list of cash records, and guards the withdraw button
 * behind a chain of account checks. The list's refresh and load-more callbacks ask the presenter
 * for data, which comes back through showCashList (replaces the rows and balance) or
 * showMoreCashList (appends rows). Every onResume reloads the withdraw info, and onWithdrawClick
 * reads that cached info to choose between the identity-verification dialog, the WeChat bind
 * dialog, the trade-password screen and the withdraw screen. Binding runs from the bind dialog
 * through a permission request to a WeChat auth request; an auth code later arrives as a
 * WechatBindEvent and is sent to the presenter, and showWechatBind then re-runs the withdraw
 * check.
 */
package com.lib.business.ui.pay.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.R;
import com.lib.business.R2;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.event.AuthEvent;
import com.lib.business.common.event.CommonEvent;
import com.lib.business.common.event.WechatBindEvent;
import com.lib.business.data.entity.CashBean;
import com.lib.business.data.entity.CashListBean;
import com.lib.business.data.entity.FundBean;
import com.lib.business.data.entity.WechatBindBean;
import com.lib.business.data.entity.WithDrawInfoBean;
import com.lib.business.ui.pay.adapter.CashAdapter;
import com.lib.business.ui.pay.contract.CashContract;
import com.lib.business.ui.pay.model.CashModel;
import com.lib.business.ui.pay.presenter.CashPresenter;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashActivity extends BaseActivity<CashPresenter, CashModel> implements CashContract.CashView {

    @BindView(R2.id.tv_value)
    TextView mTvValue;

    @BindView(R2.id.xrv_rank_list)
    XRecyclerView mRecyclerView;

    @BindView(R2.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Passed to CashAdapter when it is built; the show methods change it only in place with clear
     * and addAll before notifyDataSetChanged, and never reassign it.
     */
    private List<CashBean> cashList = new ArrayList<>();

    private CashAdapter cashAdapter;

    /**
     * Latest withdraw info from the presenter. It is null until the first response arrives, and
     * while it is null the withdraw button does nothing.
     */
    private WithDrawInfoBean withDrawInfo;

    /**
     * The three dialog builders are created on first use and reused for every later show.
     */
    private AlertDialog.Builder authDialog;

    private AlertDialog.Builder bindDialog;

    private AlertDialog.Builder rulesDialog;

    //是否已经绑定微信
    private boolean wechatBound = false;

    /**
     * Created on the first bind attempt and reused afterwards.
     */
    private IWXAPI wxApi;

    /**
     * Events arrive on the main thread. Only key 8 is handled, and it re-runs the list refresh;
     * any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(CommonEvent event) {
        if (event != null) {
            switch (event.getKey()) {
                case 8:
                    mRecyclerView.refresh();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatBindEvent(WechatBindEvent event) {
        // A null event or an empty code is ignored. Otherwise the code goes to the presenter to
        // bind the account.
        if (event != null && !StringUtils.isEmpty(event.getCode())) {
            mPresenter.bindWechat(event.getCode());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so that status changed on other screens is picked up before the
        // next withdraw click.
        mPresenter.loadWithDrawInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mana;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister call in onDestroy. Without it the subscriber methods above
        // never receive events.
        EventBus.getDefault().register(this);
        mSimpleHeader.setCenterText(getResources().getString(R.string.cash_title));
        mSimpleHeader.setLeftView(R.mipmap.ic_love_arrow_left_gray);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The status view replaces the list while it has no rows, and it also shows the empty and
        // error states.
        mRecyclerView.setEmptyView(mStatusView);
        cashAdapter = new CashAdapter(mContext, cashList);
        mRecyclerView.setAdapter(cashAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through the same refresh path as pull-to-refresh.
        mRecyclerView.refresh();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The flag tells the presenter whether this is a pull-to-refresh (true) or a
                // load-more (false).
                mPresenter.refresh(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.refresh(false);
            }
        });

        mStatusView.setOnRetryClickListener(v -> onRetryClick(v));
    }

    void onRetryClick(View v) {
        mRecyclerView.refresh();
    }

    @OnClick({R2.id.tv_desc, R2.id.btn_cash, R2.id.btn_charge})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are compared in an if chain rather than a switch because R fields in a library
        // module are not compile-time constants.
        if (id == R.id.tv_desc) {
            if (rulesDialog == null) {
                rulesDialog = new AlertDialog.Builder(this)
                        .setTitle("充值提现说明")
                        .setMessage("1.充值的现金在玛娜全平台通用\n" +
                                "2.现金余额可以提现\n")
                        .setPositiveButton(R.string.mana_confirm, CashActivity::onDialogCancel);
            }

            rulesDialog.show();
        } else if (id == R.id.btn_cash) {
            onWithdrawClick();
        } else if (id == R.id.btn_charge) {
            ARouter.getInstance().build("/common/manaCharge")
                    .navigation();
        }
    }

    /**
     * 提现
     */
    private void onWithdrawClick() {
        // The checks run in order: identity verification (status 2 means passed), then WeChat
        // binding, then trade password. The first unmet check decides the action, and the withdraw
        // screen opens only when all three pass. For example, auth status 2 with wechatStatus 0
        // and wechatBound false shows the bind dialog.
        if (withDrawInfo != null) {
            if (withDrawInfo.getAuth().getStatus() != 2) { //no auth
                showAuthDialog();
            } else if (withDrawInfo.getWechatStatus() == 0 && !wechatBound) { //no bind wechat
                showBindDialog();
            } else if (withDrawInfo.getTradePasswordStatus() == 0) { //no trade password
                ARouter.getInstance().build("/common/businessPwd")
                        .withBoolean("tradePwd", true)
                        .navigation();
            } else {
                ARouter.getInstance().build("/common/withdraw")
                        .navigation();
            }
        }
    }

    /**
     * 显示认证对话框
     */
    private void showAuthDialog() {
        // Confirm posts a sticky AuthEvent; cancel just closes the dialog.
        if (authDialog == null) {
            authDialog = new AlertDialog.Builder(this)
                    .setTitle("你尚未实名认证")
                    .setMessage("实名认证审核通过后才能提现\n")
                    .setPositiveButton(R.string.app_confirm, CashActivity::onAuthDialogConfirm)
                    .setNegativeButton(R.string.app_cancel, null);
        }

        authDialog.show();
    }

    /**
     * 显示绑定对话框
     */
    private void showBindDialog() {
        if (bindDialog == null) {
            bindDialog = new AlertDialog.Builder(this)
                    .setTitle("你尚未绑定提现账号")
                    .setMessage("目前只支持绑定微信账号\n")
                    .setPositiveButton(R.string.app_confirm, this::onBindDialogConfirm);
        }

        bindDialog.show();
    }

    /**
     * Left empty because an AlertDialog button closes its dialog after the click.
     */
    static void onDialogCancel(DialogInterface dialog, int which) {

    }

    static void onAuthDialogConfirm(DialogInterface dialog, int which) {
        // Posted as sticky so that a subscriber registering later still receives the latest
        // AuthEvent.
        EventBus.getDefault().postSticky(new AuthEvent(true));
        dialog.dismiss();
    }

    /**
     * Dismisses first, then makes permission request 6. Only the requestWechatSuccess callback
     * starts the bind; other outcomes keep DefaultPermissionCallback's behavior.
     */
    final void onBindDialogConfirm(DialogInterface dialog, int witch) {
        dialog.dismiss();
        PermissionRequester.INSTANCE.request(6,
                new DefaultPermissionCallback() {
                    @Override
                    public void requestWechatSuccess() {
                        bindWechat();
                    }
                });
    }

    private void bindWechat() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }

        // Shows an install hint when WeChat is absent. Otherwise it registers the app id and sends
        // a userinfo-scope auth request tagged with a fixed state and transaction. The method
        // returns at once, and the auth result is not delivered to it.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(this, getResources().getString(R.string.wechat_install_hint));
        } else {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req request = new SendAuth.Req();
            request.scope = "snsapi_userinfo";
            request.state = "withdraw_bindwx_state";
            request.transaction = "withdraw_bindwx_transaction";
            wxApi.sendReq(request);
        }
    }

    @Override
    public void showMoreCashList(CashListBean cashListBean) {
        List<CashBean> cashList = cashListBean.getData();
        // Load-more is ended before the data check, so the footer stops even for a null or empty
        // page. An empty page leaves the rows and adapter untouched.
        mRecyclerView.loadMoreComplete();

        if (cashList != null && cashList.size() > 0) {
            this.cashList.addAll(cashList);
            cashAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCashList(CashListBean cashListBean) {
        FundBean fundBean = cashListBean.getFund();
        // A null cash value is shown as empty text.
        mTvValue.setText(StringUtils.nullToEmpty(fundBean.getCash()));

        List<CashBean> cashList = cashListBean.getData();
        mRecyclerView.refreshComplete();
        // A null data list clears all rows. An empty list also switches the status view to the
        // no-data state; a null list does not.
        this.cashList.clear();
        if (cashList != null) {
            this.cashList.addAll(cashList);
        }
        cashAdapter.notifyDataSetChanged();

        if (cashList != null && cashList.size() == 0) {
            mStatusView.showEmpty(R.mipmap.ic_cach_detail, getString(R.string.app_no_data));
        }
    }

    @Override
    public void showError(String message) {
        // Both refresh and load-more are ended because the error may come from either one. Then
        // the message is toasted and the status view shows the network-error state.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtils.show(message);
        mStatusView.showEmpty(R.mipmap.ic_blue_nowifi, getString(R.string.err_msg));
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showWithdrawSuccess(Void success) {

    }

    @Override
    public void showWithDrawInfo(WithDrawInfoBean withDrawInfoBean) {
        // The info is only cached here; it is read on the next withdraw click.
        this.withDrawInfo = withDrawInfoBean;
    }

    @Override
    public void showWechatBind(WechatBindBean wechatBindBean) {
        ToastUtils.show(this, "绑定成功");
        // Setting the flag before re-running the check lets onWithdrawClick pass the binding step
        // even while withDrawInfo still reports wechatStatus 0. The user then goes straight on to
        // the trade-password or withdraw step.
        wechatBound = true;
        onWithdrawClick();
    }
}
