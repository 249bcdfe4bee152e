/*
 * Lets the user choose balance, WeChat or Alipay to pay an amount given in the launch intent,
 * sends the charge through the presenter, then hands the reply to the chosen channel. initData
 * reads the intent extras and requests charge info, and the reply (showChargeInfo) decides which
 * payment rows are visible and whether the balance row can be tapped. Tapping a row sets
 * selectedMethod, and the charge button builds one parameter map that it routes by that value to a
 * WeChat, Alipay or password-protected balance request. Presenter callbacks then launch the WeChat
 * app, run the Alipay task on an IO thread and post its result to payHandler, or open the success
 * route; on success a CommonEvent with key 8 is posted and the activity finishes.
 */
package com.lib.business.ui.pay.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.dialog.MessageDialog;
import com.lib.business.common.dialog.PayPasswordDialog;
import com.lib.business.common.event.CommonEvent;
import com.lib.business.common.event.PayEvent;
import com.lib.business.common.event.TradePwdEvent;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.data.entity.AliChargeBean;
import com.lib.business.data.entity.CashChargeBean;
import com.lib.business.data.entity.ChargeInfoBean;
import com.lib.business.data.entity.WxChargeBean;
import com.lib.business.data.old.model.PayResult;
import com.lib.business.ui.pay.contract.RechargeContract;
import com.lib.business.ui.pay.model.RechargeModel;
import com.lib.business.ui.pay.presenter.RechargePresenter;
import com.lib.core.utils.NumberFormatUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付方式
 */
public class PaymentMethodActivity extends BaseActivity<RechargePresenter, RechargeModel> implements RechargeContract.IRechargeView {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_user_account)
    TextView mTvUserAccount;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.rl_user_account)
    RelativeLayout mRlAccount;
    @BindView(R.id.btn_charge)
    Button mBtnCharge;
    @BindView(R.id.rl_wechat)
    RelativeLayout mRlWechat;
    @BindView(R.id.rl_alipay)
    RelativeLayout mRlAlipay;
    /**
     * Latest reply from loadChargeInfo. It stays null until showChargeInfo runs, and while it is
     * null checkTradePasswordAndPay re-requests it instead of paying.
     */
    private ChargeInfoBean chargeInfo;
    /**
     * Amount string from the intent. It is parsed with Float.parseFloat in showChargeInfo and when
     * the password dialog is built.
     */
    private String amount;
    /**
     * Zero means a balance recharge, which RechargeActivity passes. In that case the balance row
     * is hidden, the recharge title is used and the order extras are not read. The value is also
     * forwarded to the success route.
     */
    private int paymentType;
    private String accountName;
    /**
     * Set by onClick: 0 balance, 1 WeChat, 2 Alipay. It stays -1 until a row is tapped, and then
     * submitCharge only shows the "choose a payment method" toast.
     */
    private int selectedMethod = -1;
    /**
     * Created only when a balance payment reaches the password step. The success and error
     * callbacks dismiss it, and the retry button clears it.
     */
    private PayPasswordDialog payDialog;
    /**
     * These fields start as empty strings, but getStringExtra returns null for an absent extra.
     * That is why submitCharge wraps each one in StringUtils.nullToEmpty.
     */
    private String payTypeParam = "";
    private String description = "";
    private String dimension = ""; //维度
    private int merchantFlag = 0; //是否商家
    private String remark = "";
    private String target = "";
    private String orderNo ="";
    /**
     * Built on the first wrong-password error and reused for later ones.
     */
    private AlertDialog.Builder errorDialogBuilder;

    // 支付宝支付
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled. sendPayResult posts that message with the raw string
            // returned by PayTask.pay.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // 支付宝返回的交易状态
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 opens the success page with the Alipay label. Status 8000 only
                    // shows a "payment result being confirmed" toast and keeps this screen. Any
                    // other status, including null, shows "payment failed".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ARouter.getInstance().build("/common/chargeSuccess")
                                .withString("common_pay_params_amount", amount)
                                .withString("common_payment_method", getResources().getString(R.string.alipay))
                                .withInt("common_payment_type", paymentType)
                                .navigation(mContext, new RouteServiceListener() {
                                    @Override
                                    public void onFound(Postcard postcard) {
                                        // Posting key 8 and finishing happen in onFound, that is,
                                        // after the router has resolved the success page.
                                        super.onFound(postcard);
                                        CommonEvent commonEvent = new CommonEvent();
                                        commonEvent.setKey(8);
                                        EventBus.getDefault().post(commonEvent);
                                        finish();
                                    }
                                });
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(PaymentMethodActivity.this, "支付结果确认中");
                    } else {
                        ToastUtils.show(PaymentMethodActivity.this, "支付失败");
                    }
                    break;
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(TradePwdEvent event) {
        // A TradePwdEvent with key 6 re-requests charge info. This refreshes chargeInfo, including
        // the trade-password status read by checkTradePasswordAndPay.
        switch (event.getKey()) {
            case 6:
                mPresenter.loadChargeInfo("4000");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that onUserEvent is not called on a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers this activity so that onUserEvent receives TradePwdEvent posts; it is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("common_pay_params_amount");
            accountName = intent.getStringExtra("common_pay_params_name");
            target = intent.getStringExtra("common_pay_params_target");
            payTypeParam = intent.getStringExtra("common_pay_params_type");
            paymentType = intent.getIntExtra("common_pay_params_payment", 0);
            PreferenceStore.put("pay_type", paymentType);
            // For non-zero payment types the order fields come from the intent. For a recharge,
            // description and remark both reuse the account name that RechargeActivity sends.
            if (paymentType != 0) {
                dimension = intent.getStringExtra("common_pay_params_dimension");
                merchantFlag = intent.getIntExtra("common_pay_params_merchant", 0);
                remark = intent.getStringExtra("common_pay_params_remark");
                description = intent.getStringExtra("common_pay_params_desc");
                orderNo = intent.getStringExtra("common_pay_params_order_no");
            } else {
                description = remark = accountName;
            }
        }
        mSimpleHeader.setCenterText(getResources().getString(paymentType == 0 ? R.string.cash_charge_title : R.string.app_pay));
        mRlAccount.setVisibility(paymentType == 0 ? View.GONE : View.VISIBLE);
        // The amount appears twice: in the value line, formatted by formatWithWanUnit, and on the
        // button with two decimals.
        mTvValue.setText(String.format(getResources().getString(R.string.mana_value), NumberFormatUtils.formatWithWanUnit(StringUtils.nullToEmpty(amount))));
        mBtnCharge.setText(String.format(getResources().getString(R.string.pay_confirm), StringUtils.nullToEmpty(NumberFormatUtils.formatTwoDecimals(amount))));
        // The loading view stays until showChargeInfo or showError hides it. The charge info
        // decides which payment rows appear.
        showLoading();
        mPresenter.loadChargeInfo("4000");
    }

    /**
     * Builds one parameter map shared by all three channels, sending absent strings as empty, then
     * dispatches on selectedMethod. The WeChat and Alipay requests show the loading view first;
     * the balance path goes through the trade-password check instead.
     */
    private void submitCharge() {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("device", "android");
        params.put("type", StringUtils.nullToEmpty(payTypeParam));
        params.put("name", StringUtils.nullToEmpty(accountName));
        params.put("desc", StringUtils.nullToEmpty(description));
        params.put("dimension", StringUtils.nullToEmpty(dimension));
        params.put("isMerchant", String.valueOf(merchantFlag));
        params.put("remark", StringUtils.nullToEmpty(remark));
        params.put("target", StringUtils.nullToEmpty(target));
        params.put("orderNo", StringUtils.nullToEmpty(orderNo));
        switch (selectedMethod) {
            case 1:
                showLoading();
                mPresenter.loadWxCharge(params);
                break;
            case 2:
                showLoading();
                mPresenter.loadAliCharge(params);
                break;
            case 0:
                checkTradePasswordAndPay(params);
                break;
            default:
                ToastUtils.show("请选择支付方式");
                break;
        }
    }

    /**
     * Needs chargeInfo. If it has not arrived yet, the request is repeated and this call ends, so
     * the user must press the button again. A trade-password status of 0 opens the password page
     * with tradePwd=true instead of paying. Any other status opens a PayPasswordDialog for the
     * amount, which passes the entered password to submitCashCharge.
     */
    private void checkTradePasswordAndPay(final Map<String, String> params) {
        if (chargeInfo == null) {
            showLoading();
            mPresenter.loadChargeInfo("4000");
            return;
        }
        if (chargeInfo.getTradePasswordStatus() == 0) {
            ARouter.getInstance().build("/common/businessPwd")
                    .withBoolean("tradePwd", true)
                    .navigation();
        } else {
            payDialog = new PayPasswordDialog(mContext,
                    getString(R.string.input_trade_pwd),
                    Float.parseFloat(amount),
                    false);
            payDialog.setListener(password -> submitCashCharge(params, password));
            payDialog.show();
        }
    }

    /**
     * Adds the entered password to the shared map as trade_password and sends the balance charge.
     * The reply arrives in showCashCharge or showChargeError.
     */
    void submitCashCharge(Map<String, String> params, String password) {
        params.put("trade_password", password);
        mPresenter.loadCashCharge(params);
    }

    /**
     * Registers the app id from the reply's pay parameters. If WeChat is installed and supports
     * the API, it fills a PayReq from the same parameters and sends it. It then stores the amount
     * under pay_amount, posts PayEvent(2) and finishes, so the final result is handled outside
     * this screen. Otherwise a dialog reports that WeChat is not installed.
     */
    private void payWithWechat(WxChargeBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp(bean.getAppPayParams().getAppid());
        boolean weChatInstalled = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        if (weChatInstalled) {
            PayReq req = new PayReq();
            req.appId = bean.getAppPayParams().getAppid();
            req.partnerId = bean.getAppPayParams().getPartnerid();
            req.prepayId = bean.getAppPayParams().getPrepayid();
            // Fixed package value required by the WeChat app-pay request.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = bean.getAppPayParams().getNoncestr();
            req.timeStamp = bean.getAppPayParams().getTimestamp();
            req.sign = bean.getAppPayParams().getSign();
            api.sendReq(req);
            PreferenceStore.put("pay_amount", bean.getAmount());
            // The event is sticky, so a subscriber that registers after this activity finishes
            // still receives it.
            EventBus.getDefault().postSticky(new PayEvent(2));
            finish();
        } else {
            new MessageDialog(mContext, R.string.wechat_no_install).show();
        }
    }

    /**
     * PayTask.pay blocks, so it runs on an IO thread. The result string is observed on the main
     * thread and forwarded through sendPayResult to payHandler.
     */
    private void payWithAlipay(AliChargeBean bean) {
        rx.Observable.create(emitter -> doAlipayPay(bean, emitter))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> sendPayResult(result));
    }

    /**
     * Calls the Alipay SDK with the order string from the charge reply; true asks the SDK to show
     * its own loading indicator. Only onNext is emitted.
     */
    void doAlipayPay(AliChargeBean bean, Subscriber emitter) {
        PayTask alipay = new PayTask(PaymentMethodActivity.this);
        String result = alipay.pay(bean.getOrderInfo(), true);
        emitter.onNext(result);
    }

    /**
     * Wraps the result as a message with what = 1, the only case handleMessage processes, so the
     * status checks and navigation run on the main-thread handler.
     */
    void sendPayResult(Object object) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = object;
        payHandler.sendMessage(msg);
    }

    @Override
    @OnClick({R.id.rl_user_account, R.id.rl_wechat, R.id.rl_alipay, R.id.btn_charge})
    public void onClick(View view) {
        // Row taps only record the choice and mark exactly one of the three labels as selected.
        // Nothing is sent until the charge button is pressed.
        int id = view.getId();
        if (id == R.id.rl_user_account) {
            selectedMethod = 0;
            mTvUserAccount.setSelected(true);
            mTvWechat.setSelected(false);
            mTvAlipay.setSelected(false);
        } else if (id == R.id.rl_wechat) {
            selectedMethod = 1;
            mTvUserAccount.setSelected(false);
            mTvWechat.setSelected(true);
            mTvAlipay.setSelected(false);
        } else if (id == R.id.rl_alipay) {
            selectedMethod = 2;
            mTvUserAccount.setSelected(false);
            mTvWechat.setSelected(false);
            mTvAlipay.setSelected(true);
        } else if (id == R.id.btn_charge) {
            submitCharge();
        }
    }

    /**
     * Compares the balance with the amount. For example, a balance of 50 against an amount of 80
     * disables the balance row, shows the not-enough text and removes its selector icon, while a
     * balance of 100 enables the row with the icon. A disabled row does not deliver clicks, so
     * selectedMethod cannot become 0.
     */
    @Override
    public void showChargeInfo(ChargeInfoBean bean) {
        hideLoading();
        chargeInfo = bean;
        if (chargeInfo != null) {
            mTvUserAccount.setText(String.format(getResources().getString(R.string.mana_value), StringUtils.nullToEmpty(chargeInfo.getCash())));
            float account = Float.parseFloat(chargeInfo.getCash());
            float amountValue = Float.parseFloat(amount);
            if (account < amountValue) {
                mRlAccount.setEnabled(false);
                mTvUserAccount.setText(String.format(getResources().getString(R.string.mana_count_not_enough),
                        StringUtils.nullToEmpty(chargeInfo.getCash())));
                mTvUserAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                mRlAccount.setEnabled(true);
                mTvUserAccount.setText(String.format(getResources().getString(R.string.mana_value), StringUtils.nullToEmpty(chargeInfo.getCash())));
                mTvUserAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_choose_selector, 0);
            }
            // For recharges (type 0) the balance row stays hidden as initData set it; otherwise
            // the yepay flag decides. The Alipay and WeChat rows are hidden when their flags are
            // 0.
            if (paymentType != 0) {
                mRlAccount.setVisibility(chargeInfo.getPayType().getYepay() == 0 ? View.GONE : View.VISIBLE);
            }
            mRlAlipay.setVisibility(chargeInfo.getPayType().getAlipay() == 0 ? View.GONE : View.VISIBLE);
            mRlWechat.setVisibility(chargeInfo.getPayType().getWxpay() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Handles a successful balance payment. It closes the password dialog and opens the success
     * page with the amount from the reply rather than the requested one, then posts key 8 and
     * finishes once the route is found.
     */
    @Override
    public void showCashCharge(CashChargeBean bean) {
        hideLoading();
        payDialog.dismiss();
        ARouter.getInstance().build("/common/chargeSuccess")
                .withString("common_pay_params_amount", bean.getAmount())
                .withString("common_payment_method", getResources().getString(R.string.account_balance_pay))
                .withInt("common_payment_type", paymentType)
                .navigation(mContext, new RouteServiceListener() {
                    @Override
                    public void onFound(Postcard postcard) {
                        super.onFound(postcard);
                        CommonEvent event = new CommonEvent();
                        event.setKey(8);
                        EventBus.getDefault().post(event);
                        finish();
                    }
                });
    }

    @Override
    public void showChargeError(int errorCode, String errorMessage) {
        hideLoading();
        // Error code 15 keeps the password dialog open and offers retry or the password page. Any
        // other error that has a message closes the dialog and shows the message. An empty message
        // leaves the dialog as it is.
        if (errorCode == 15) {
            if (errorDialogBuilder == null) {
                errorDialogBuilder = new AlertDialog.Builder(this)
                        .setTitle("密码错误")
                        .setMessage("支付密码错误，请重试")
                        .setPositiveButton("重试", this::onPasswordRetryClick)
                        .setNegativeButton("忘记密码", this::onForgetPasswordClick);
            }
            errorDialogBuilder.show();
        } else {
            if (!TextUtils.isEmpty(errorMessage)) {
                payDialog.dismiss();
                ToastUtils.show(mContext, errorMessage);
            }
        }
    }


    /**
     * Retry only clears the digits in the password dialog, which is still open.
     */
    final void onPasswordRetryClick(DialogInterface dialog, int which) {
        payDialog.clearPassword();
    }

    /**
     * Opens the password page without the tradePwd extra that checkTradePasswordAndPay passes, and
     * closes the password dialog once the route is found.
     */
    void onForgetPasswordClick(DialogInterface dialog, int which) {
        ARouter.getInstance().build("/common/businessPwd")
                .navigation(mContext, new RouteServiceListener() {
                    @Override
                    public void onFound(Postcard postcard) {
                        super.onFound(postcard);
                        payDialog.dismiss();
                    }
                });
    }

    /**
     * Both channel callbacks hide the loading view that submitCharge showed before handing off to
     * the SDK.
     */
    @Override
    public void showWxCharge(WxChargeBean bean) {
        hideLoading();
        payWithWechat(bean);
    }

    @Override
    public void showAliCharge(AliChargeBean bean) {
        hideLoading();
        payWithAlipay(bean);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        showToast(msg);
    }

    /**
     * showProgress and hideProgress map the contract's progress calls onto the base activity's
     * loading view.
     */
    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
