/*
 * Forgotten-password screen. The user enters a phone number and receives an SMS code through
 * presenter.sendCode, then submits a code and a repeated new password through presenter.resetPwd;
 * both requests are validated locally first. On success, onCodeSent starts a countdown on the code
 * button, and onPwdReset clears the stored token, routes to the login page in a cleared task and
 * finishes this screen. The header's right item goes to login directly, without clearing the
 * token.
 */
package com.lib.business.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.business.ui.account.model.ForgetPwdModel;
import com.lib.business.ui.account.presenter.ForgetPwdPresenter;
import com.lib.business.widgets.countdown.VerifyCodeTimer;
import com.lib.core.utils.ValidateUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.CustomEditText;

import java.util.List;

/**
 * description：登录 - 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter, ForgetPwdModel>
        implements AccountContract.ForgetPwdView {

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getText(R.string.love_account_forget_pwd_title));
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray,
                null, view -> onBackClick(view));
        // Phone and code inputs get a numeric keyboard; the password inputs keep the input type
        // set by the layout.
        mEtCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtPhone.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * Checks run in this order: phone present, phone format, code present, password present and
     * accepted by checkPassword, confirmation present and accepted by checkPassword, then the two
     * are equal. When checkPassword returns false, this method itself shows no toast and stops.
     */
    private void submitReset() {
        String phone = mEtPhone.getContentText();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getString(R.string.love_account_forget_pwd_msg));
        } else if (!ValidateUtils.isPhone(phone)) {
            ToastUtils.show(this, getString(R.string.love_account_phone_validity_check));
        } else {
            // Trimming affects only the emptiness check: a code of "  " becomes "" and is
            // rejected, but " 1234 " passes and is sent untrimmed below.
            String code = mEtCode.getContentText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, getString(R.string.love_account_code_hint_empty));
            } else {
                String pwd = mEtPwd.getContentText();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(this, getString(R.string.love_account_pwd_hint_empty2));
                } else if (ValidateUtils.checkPassword(this, pwd)) {
                    String rePwd = mEtRePwd.getContentText();
                    if (TextUtils.isEmpty(rePwd)) {
                        ToastUtils.show(this, getString(R.string.love_account_pwd_hint_empty1));
                    } else if (ValidateUtils.checkPassword(this, rePwd)) {
                        if (!pwd.equals(rePwd)) {
                            ToastUtils.show(this, getString(R.string.love_account_pwd_confirm_check));
                        } else {
                            showLoading();
                            // The presenter receives the raw field texts: phone, password,
                            // confirmation and code.
                            mPresenter.resetPwd(mEtPhone.getContentText(), mEtPwd.getContentText(), mEtRePwd.getContentText(),
                                    mEtCode.getContentText());
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores an empty token before routing to login. ARouter's withFlags replaces rather than
     * adds, so the route carries the later value, CLEAR_TASK combined with NEW_TASK.
     */
    private void jumpToLogin() {
        PreferenceStore.put("token", "");
        ARouter.getInstance()
                .build("/love/login")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext, new RouteServiceListener() {
                    // This screen is finished only after the router has found the login route; if
                    // the route is not found, the user stays here.
                    @Override
                    public void onFound(Postcard postcard) {
                        super.onFound(postcard);
                        ForgetPwdActivity.this.finish();
                    }
                });
    }

    /**
     * Shares the same two phone checks as submitReset. The loading indicator shown here is hidden
     * by onCodeSent or showError.
     */
    private void requestSmsCode() {
        String phone = mEtPhone.getContentText();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getString(R.string.love_account_forget_pwd_msg));
        } else if (!ValidateUtils.isPhone(phone)) {
            ToastUtils.show(this, getString(R.string.love_account_phone_validity_check));
        } else {
            showLoading();
            mPresenter.sendCode(phone);
        }
    }

    // tv_header_right, btn_code, btn_confirm
    @OnClick({2131624347, 2131624168, 2131624175})
    @Override
    public void onClick(View v) {
        // The header-right item opens login with the same clear-task flags but leaves the stored
        // token untouched and does not call finish itself.
        int id = v.getId();
        if (id == R.id.tv_header_right) {//登录
            ARouter.getInstance()
                    .build("/love/login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } else if (id == R.id.btn_code) {//获取短信验证码
            // The keyboard is dismissed before either request runs, for both buttons.
            hideSoftKeyboard();
            requestSmsCode();
        } else if (id == R.id.btn_confirm) {//提交重置信息
            hideSoftKeyboard();
            submitReset();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * A successful reset leads to jumpToLogin, which also clears the token.
     */
    @Override
    public void onPwdReset(List<Void> list) {
        hideLoading();
        showToast(getString(R.string.love_account_success));
        jumpToLogin();
    }

    /**
     * Hides loading, shows the code-sent toast and starts a VerifyCodeTimer on the code button.
     */
    @Override
    public void onCodeSent(List<Void> list) {
        hideLoading();
        ToastUtils.show(mContext, getResources()
                .getString(R.string.account_sms_code_succ));
        new VerifyCodeTimer(mBtnCode).start();
    }

    /**
     * The message goes straight to showToast; unlike BusinessPwdActivity, there is no fallback
     * text for an empty message.
     */
    @Override
    public void showError(String errorMsg) {
        hideLoading();
        showToast(errorMsg);
    }
}
