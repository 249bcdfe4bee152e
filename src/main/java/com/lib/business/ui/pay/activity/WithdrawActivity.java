/*
 * Cash withdrawal screen. initData shows loading and asks the presenter for withdraw info.
 * showWithDrawInfo stores that info and displays the minimum amount and the available cash, capped
 * at maxCashAmount. A typed amount or the withdraw-all amount both pass through checkAndWithdraw,
 * which checks the minimum, the balance and the trade password status, then opens
 * PayPasswordDialog. Once the password is entered, requestWithdraw records pendingAmount and calls
 * the presenter. showWithdrawSuccess then posts an event and routes to the success page with that
 * amount.
 */
package com.lib.business.ui.pay.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.dialog.PayPasswordDialog;
import com.lib.business.common.event.CommonEvent;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.common.navigation.SimpleTextWatcher;
import com.lib.business.data.entity.CashListBean;
import com.lib.business.data.entity.WechatBindBean;
import com.lib.business.data.entity.WithDrawInfoBean;
import com.lib.business.ui.pay.contract.CashContract;
import com.lib.business.ui.pay.model.CashModel;
import com.lib.business.ui.pay.presenter.CashPresenter;
import com.lib.core.utils.EditTextUtils;
import com.lib.core.utils.NumberFormatUtils;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *  提现页面
 */
public class WithdrawActivity extends BaseActivity<CashPresenter, CashModel>
    implements CashContract.CashView{

  @BindView(R.id.tv_withdraw_count_pre)
  TextView mTvMinCash;
  @BindView(R.id.et_cash)
  EditText mEtCash;
  @BindView(R.id.tv_withdraw_cash)
  TextView mTvCash;

  /**
   * Null until showWithDrawInfo runs. Until then both withdraw paths return without any feedback.
   */
  private WithDrawInfoBean withdrawInfo;
  /**
   * Set just before the request is sent, and read in showWithdrawSuccess to pass the amount to the
   * success page.
   */
  private String pendingAmount;

  //  最大提现金额限制
  private double maxCashAmount = 49999.99;

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdraw;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    mSimpleHeader.setCenterText(getResources().getString(R.string.withdraw));
    mSimpleHeader.setLeftView(R.mipmap.ic_love_arrow_left_gray);
    setupCashInput();
  }

  private void setupCashInput() {
    // Number input with the decimal flag allows digits and a decimal point. EditTextUtils.setup
    // adds its own handling on top.
    mEtCash.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    EditTextUtils.setup(mEtCash);

  }

  @Override
  protected void initData() {
    super.initData();
    // The loading indicator stays visible until showWithDrawInfo or showError hides it.
    showLoading();
    mPresenter.loadWithDrawInfo();
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    //监听虚拟键盘的确定按钮
    mEtCash.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is consumed, by hiding the keyboard. Any other action returns false
        // so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          //隐藏键盘
          ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
              hideSoftInputFromWindow(v.getWindowToken(), 0);
          return true;
        }
        return false;
      }
    });
    mEtCash.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // setText inside this watcher starts the watcher again. Each branch leaves text that does
        // not match on the second pass, so the calls do not loop.
        String amount = s.toString();
        if (!TextUtils.isEmpty(amount)) {
          // A lone "." typed first becomes "0.", and the cursor moves to the end. The re-entered
          // pass sees "0.", which no longer equals ".".
          if (amount.equals(".")) {
            mEtCash.setText("0.");
            Spannable spanText = mEtCash.getText();
            Selection.setSelection(spanText, spanText.toString().length());
            amount = "0.";
          }
          // Typing 60000 replaces the text with "49999.99" and puts the cursor at the end. On the
          // re-entered pass 49999.99 is not greater than the cap, so it stops.
          if (NumberFormatUtils.parseDoubleSafe(amount) > maxCashAmount) {
            amount = String.valueOf(maxCashAmount);
            mEtCash.setText(amount);
            Spannable spanText = mEtCash.getText();
            Selection.setSelection(spanText, spanText.toString().length());
          }

        }
      }
    });
  }

  @OnClick({ R.id.tv_withdraw_all, R.id.btn_with_draw })
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_withdraw_all:
        // Withdraw-all submits the whole balance, but never more than the cap. For example, a cash
        // value of "80000" submits "49999.99", while "120.50" submits "120.50" unchanged.
        if (withdrawInfo != null && !StringUtils.isEmpty(withdrawInfo.getCash())) {
          if (Double.parseDouble(withdrawInfo.getCash()) > maxCashAmount) {
            checkAndWithdraw(String.valueOf(maxCashAmount));
          } else {
            checkAndWithdraw(withdrawInfo.getCash());
          }
        }
        break;
      case R.id.btn_with_draw:
        submitWithdraw();
        break;
      default:
        break;
    }
  }

  //提现
  private void submitWithdraw() {
    // The input is trimmed before the empty check, so text made only of spaces counts as empty.
    String amount = mEtCash.getText().toString().trim();
    if (TextUtils.isEmpty(amount)) {
      ToastUtils.show("请输入提现金额");
      return;
    }
    checkAndWithdraw(amount);
  }
  
  private void checkAndWithdraw(final String amount) {
    if (withdrawInfo == null) {
      return;
    }
    // Both the minimum and the balance checks compare float values parsed from the strings.
    float withDrawAmount = Float.parseFloat(amount);
    // For example, with a minimum of "10", an entry of 5 shows the formatted minimum hint and
    // stops. An entry equal to the minimum passes this check.
    if (withDrawAmount < Float.parseFloat(withdrawInfo.getMinAmount())) {
      ToastUtils.show(mContext, String.format(getResources().getString(R.string.cash_with_draw_info), withdrawInfo.getMinAmount()));
      return;
    } else if (withdrawInfo != null && withDrawAmount > Float.valueOf(withdrawInfo.getCash())) {
      ToastUtils.show(mContext, "提现金额大于可提现金额");
      return;
    } else if (withdrawInfo.getTradePasswordStatus() == 0) {
      ARouter.getInstance().build("/common/businessPwd").withBoolean("tradePwd", true).navigation();
      return;
    }

    // The dialog shows the parsed float amount, but the callback sends the original amount string
    // to requestWithdraw.
    PayPasswordDialog payPasswordDialog = new PayPasswordDialog(mContext, getString(R.string.input_trade_pwd),
        withDrawAmount);
    payPasswordDialog.setListener(new PayPasswordDialog.PasswordListener() {
      @Override
      public void onPasswordComplete(String password) {
        requestWithdraw(amount,password);
      }
    });
    payPasswordDialog.show();
  }

  private void requestWithdraw(String amount, String tradePassword) {
    showLoading();
    // The amount is stored before the call, so the success callback can forward exactly what was
    // submitted.
    pendingAmount = amount;
    mPresenter.withdraw(amount, tradePassword);
  }


  @Override
  public void showWechatBind(WechatBindBean bean) {}

  @Override
  public void showWithDrawInfo(WithDrawInfoBean bean) {
    hideLoading();
    this.withdrawInfo = bean;
    // The formatted text is parsed as HTML, so markup in the resource is rendered.
    mTvMinCash.setText(Html.fromHtml(String.format(getResources().getString(R.string.with_draw_count), bean.getMinAmount())));
    // The displayed balance uses the same cap as withdraw-all. An empty cash value skips the parse
    // and is formatted as it is.
    if (!StringUtils.isEmpty(bean.getCash()) && Double.parseDouble(bean.getCash()) > maxCashAmount) {
      mTvCash.setText(Html.fromHtml(String.format(getResources().getString(R.string.with_draw_cash), String.valueOf(maxCashAmount))));
    } else {
      mTvCash.setText(Html.fromHtml(String.format(getResources().getString(R.string.with_draw_cash), bean.getCash())));
    }
  }

  @Override
  public void showCashList(CashListBean bean) {}

  @Override
  public void showMoreCashList(CashListBean bean) {}

  @Override
  public void showWithdrawSuccess(Void aVoid) {
    hideLoading();

    CommonEvent event = new CommonEvent();
    // Posts a CommonEvent with key 8 on the default EventBus before navigating.
    event.setKey(8);
    EventBus.getDefault().post(event);

    // The key matches the extra that WithDrawSuccessActivity reads. This screen finishes only in
    // onFound, so it stays open if the route cannot be found.
    ARouter.getInstance().build("/common/WithDrawSucc")
        .withString("common_pay_params_amount", pendingAmount)
        .navigation(this,new RouteServiceListener(){
          @Override
          public void onFound(Postcard postcard) {
            super.onFound(postcard);
            finish();
          }
        });
  }

  @Override
  public void showError(String message) {
    hideLoading();
    showToast(message);
  }

  @Override public void showProgress() {
    showLoading();
  }

  @Override public void hideProgress() {
    hideLoading();
  }
}
