/*
 * Screen for setting the business trade password. initData reads a tradePwd flag from the intent,
 * and initView titles the header and prepares the fields: the phone is filled from the stored
 * login phone and locked, and both password boxes are limited to six masked digits. The code
 * button validates the phone and calls presenter.sendBusinessCode. The confirm button runs
 * checkForm and then presenter.resetPwd. The presenter answers through showBusinessPwdResult,
 * showBusinessPwdError or showError, and each of these first hides the loading indicator that was
 * shown before the request.
 */
package com.lib.business.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.event.TradePwdEvent;
import com.lib.business.ui.account.model.BusinessPwdModel;
import com.lib.business.ui.account.presenter.BusinessPwdPresenter;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.business.widgets.countdown.VerifyCodeTimer;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.CustomEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * description：账户安全 - 设置业务交易密码（业务交易密码）
 */
public class BusinessPwdActivity extends BaseActivity<BusinessPwdPresenter, BusinessPwdModel>
        implements SettingContract.BusinessPwdView {

    @BindView(2131624166)//et_phone
    CustomEditText mEtPhone;
    @BindView(2131624168)//btn_code
    Button mBtnCode;
    @BindView(2131624169)//et_code
    CustomEditText mEtCode;
    @BindView(2131624171)//et_pwd
    CustomEditText mEtPwd;
    @BindView(2131624173)//et_re_pwd
    CustomEditText mEtRePwd;

    /**
     * Comes from the "tradePwd" intent extra and defaults to false; when true, completion in
     * showBusinessPwdError posts a TradePwdEvent before closing.
     */
    private boolean tradePwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.love_business_title));
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray,
                null, view -> onBackClick(view));
        initFields();
    }

    void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent, tradePwd keeps its default of false.
        if (intent != null) {
            tradePwd = intent.getBooleanExtra("tradePwd", false);
        }
    }

    private void initFields() {
        setupPwdField(mEtPwd, getString(R.string.love_business_pwd_hint));
        setupPwdField(mEtRePwd, getString(R.string.love_business_re_pwd_hint));

        // The phone comes from PreferenceStore "login_phone" with an empty default and is
        // disabled, so the user cannot edit the submitted phone.
        mEtPhone.setText((String) PreferenceStore.get("login_phone", ""));
        mEtPhone.setEnabled(false);
    }

    /**
     * Numeric keyboard, masked display and a 6-character length filter; combined with the length
     * check in checkForm, a typed password is accepted only at exactly six characters.
     */
    private void setupPwdField(CustomEditText customEditText, String placeHolder) {
        EditText editText = customEditText.getEditText();
        editText.setHint(placeHolder);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /**
     * An empty phone here means no stored login phone. Otherwise the loading indicator is shown
     * and stays up until a presenter callback hides it.
     */
    private void requestSmsCode() {
        String phone = mEtPhone.getContentText();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getResources().getString(R.string.love_pwd_phone));
        } else {
            showLoading();
            mPresenter.sendBusinessCode(phone);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: phone, code,
     * password and confirmation must be non-empty, then the two must match, then both must be at
     * least 6 long. Example: "12345" twice passes the match check but fails the length check;
     * "123456" and "123457" fail the match check.
     */
    private void checkForm() {
        String phone = mEtPhone.getContentText();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getResources().getString(R.string.love_pwd_phone));
        } else {
            String code = mEtCode.getContentText();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, getResources().getString(R.string.love_account_code_hint_empty));
            } else {
                String pwd = mEtPwd.getContentText();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(this, getResources().getString(R.string.love_business_pwd_hint));
                } else {
                    String rePwd = mEtRePwd.getContentText();
                    if (TextUtils.isEmpty(rePwd)) {
                        ToastUtils.show(this, getResources().getString(R.string.love_business_re_pwd_hint));
                    } else if (!pwd.equals(rePwd)) {
                        ToastUtils.show(this, getResources().getString(R.string.love_pwd_err));
                    } else if (pwd.length() < 6 || rePwd.length() < 6) {
                        ToastUtils.show(this, getResources().getString(R.string.love_pwd_trade_err));
                    } else {
                        submitPwd();
                    }
                }
            }
        }
    }

    private void submitPwd() {
        showLoading();
        // Submits the current field texts; phone, new password, confirmation and SMS code are
        // passed in that order.
        mPresenter.resetPwd(mEtPhone.getContentText(), mEtPwd.getContentText(), mEtRePwd.getContentText(),
                mEtCode.getContentText());
    }

    // btn_code, btn_confirm
    @OnClick({2131624168, 2131624175})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_code) {//获取短信验证码
            requestSmsCode();
        } else if (id == R.id.btn_confirm) {//提交重置信息
            checkForm();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Hides loading, shows the code-sent toast and starts a VerifyCodeTimer on the code button.
     */
    @Override
    public void showBusinessPwdResult(List<Void> list) {
        hideLoading();
        ToastUtils.show(this, getResources()
                .getString(R.string.account_sms_code_succ));
        new VerifyCodeTimer(mBtnCode).start();
    }

    /**
     * Hides loading, shows the success toast and, only when tradePwd is set, posts a TradePwdEvent
     * with key 6 before finishing the screen.
     */
    @Override
    public void showBusinessPwdError(List<Void> list) {
        hideLoading();
        showToast(getString(R.string.love_account_success));
        if (tradePwd) {
            TradePwdEvent event = new TradePwdEvent();
            event.setKey(6);
            EventBus.getDefault().post(event);
        }
        finish();
    }

    /**
     * An empty or null message falls back to the account_sms_code_err string.
     */
    @Override
    public void showError(String errorMsg) {
        hideLoading();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        } else {
            ToastUtils.show(R.string.account_sms_code_err);
        }
    }
}
