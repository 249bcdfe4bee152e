/*
 * Registration screen: it checks the phone, SMS code and two password fields locally, then hands
 * valid input to the presenter and reacts to the view callbacks it gets back. Butter Knife fills
 * the fields and sends clicks to onClick, which leads to requestSmsCode or submitRegister. Each of
 * those calls showLoading before the presenter, and every result callback calls hideLoading first.
 * A sent code starts a countdown on the code button, and a successful registration stores the
 * token, shows a dialog and moves to the login route. The agreement text gets a clickable span
 * that opens the protocol page through the router.
 */
package com.lib.business.ui.account.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.R2;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.dialog.RegistStatusDialog;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.business.ui.account.model.RegistModel;
import com.lib.business.ui.account.presenter.RegistPresenter;
import com.lib.business.widgets.countdown.VerifyCodeTimer;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;
import com.lib.core.utils.ValidateUtils;
import com.lib.core.widgets.other.CustomEditText;

import java.util.List;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity<RegistPresenter, RegistModel> implements AccountContract.RegistView {
    /**
     * Set by RegistActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R2.id.et_phone)
    CustomEditText mEtPhone;
    @BindView(R2.id.btn_code)
    Button mBtnCode;
    @BindView(R2.id.et_code)
    CustomEditText mEtCode;
    @BindView(R2.id.et_pwd)
    CustomEditText mEtPwd;
    @BindView(R2.id.et_re_pwd)
    CustomEditText mEtRePwd;
    @BindView(R2.id.tv_protocol)
    TextView mTvProtocol;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both fields get the number keyboard class, which only limits the soft keyboard; the
        // phone format is still checked in submitRegister and requestSmsCode.
        mEtCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtPhone.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        setupHeader();
    }

    @Override
    protected void initData() {
        super.initData();
        // The whole agreement string becomes one span, from 0 to its length, so a tap anywhere on
        // it opens the protocol; append keeps any text the TextView already shows in front of it.
        String afterProtocol = getString(R.string.love_account_reg_protocol_2);
        String value = afterProtocol;
        SpannableString spannable = new SpannableString(value);
        int start = 0;
        int end = value.length();
        ProtocolSpan protocolSpan = new ProtocolSpan("http://www.baidu.com/");
        spannable.setSpan(protocolSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvProtocol.append(spannable);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // openProtocol would never run.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Styles the agreement text and opens the protocol on tap; as an inner class it reaches the
     * activity's resources and openProtocol.
     */
    private class ProtocolSpan extends ClickableSpan {
        String url;

        public ProtocolSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Drawn in the blue color resource, bold, and without the default link underline.
            ds.setColor(getResources().getColor(R.color.BLUE_1E94FF));
            ds.setUnderlineText(false);
            ds.setFakeBoldText(true);
        }

        @Override
        public void onClick(View widget) {
            openProtocol();
        }
    }


    private void setupHeader() {
        // mSimpleHeader comes from the base class; its left button finishes this screen through
        // RegistClickListener and onBackClick.
        mSimpleHeader.setCenterText(getResources().getText(R.string.love_account_reg_title));
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray,null,
                (RegistClickListener.newInstance(this)));
    }


    /**
     * Package-private so RegistClickListener, in the same package, can call it.
     */
    void onBackClick(View view) {
        finish();
    }


    /**
     * 打开用户协议
     */
    private void openProtocol() {
        //传参
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/love/web")
                .withString("url", "/love/protocol")
                .withString("title", getResources()
                        .getString(R.string.love_account_reg_protocol_title)).navigation();
    }

    // 提交注册
    private void submitRegister() {
        // Checks run in form order and stop at the first failure, each with its own toast: phone
        // empty, phone format, code empty, password empty or rejected, confirmation empty or
        // rejected, then mismatch. For example 'abc123' and 'abc124' pass every earlier check and
        // stop at the mismatch toast.
        String phoneNumber = mEtPhone.getContentText();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this, getString(R.string.love_account_login_input_account_msg));
            return;
        } else if (!ValidateUtils.isPhone(phoneNumber)) {
            ToastUtils.show(this, getString(R.string.love_account_phone_validity_check));
            return;
        }
        if(TextUtils.isEmpty(mEtCode.getContentText())){
            ToastUtils.show(this, getString(R.string.love_account_code_hint_empty));
            return;
        }
        String pwd1 = mEtPwd.getContentText();
        if(TextUtils.isEmpty(pwd1)){
            ToastUtils.show(this, getString(R.string.love_account_pwd_hint_empty2));
            return;
        }else if(!ValidateUtils.checkPassword(this, pwd1)) {
            return;
        }
        String pwd2 = mEtRePwd.getContentText();
        if(TextUtils.isEmpty(pwd2)){
            ToastUtils.show(this, getString(R.string.love_account_pwd_hint_empty1));
            return;
        }
        else if(!ValidateUtils.checkPassword(this, pwd2)) {
            return;
        }
        if(!pwd1.equals(pwd2)){
            ToastUtils.show(this, getString(R.string.love_account_confirm_pwd_check));
            return;
        }
        // Loading is shown just before the request; onRegistSuccess, showRegistError and showError
        // each hide it again.
        showLoading();
        // The fields are read again instead of reusing pwd1 and pwd2; the presenter gets phone,
        // password, confirmation and code in that order.
        mPresenter.regist(mEtPhone.getContentText(),
                mEtPwd.getContentText(),
                mEtRePwd.getContentText(),
                mEtCode.getContentText());
    }

    /**
     * Uses the same two phone checks as submitRegister, so an empty or badly formed number never
     * reaches the presenter.
     */
    private void requestSmsCode() {
        String phoneNumber = mEtPhone.getContentText();
        if(TextUtils.isEmpty(phoneNumber)){
            ToastUtils.show(this,getString(R.string.love_account_login_input_account_msg));
            return;
        } else if (!ValidateUtils.isPhone(phoneNumber)) {
            ToastUtils.show(this, getString(R.string.love_account_phone_validity_check));
            return;
        }
        showLoading();
        mPresenter.sendCode(phoneNumber);
    }

    @Override
    @OnClick({R2.id.tv_account_login, R2.id.btn_code, R2.id.btn_confirm})
    public void onClick(View view){
        // R ids are compared with if/else, which does not need them to be compile-time constants
        // the way switch cases would.
        int id = view.getId();
        // The login link just closes this screen; the code and confirm buttons hide the keyboard
        // before their checks run.
        if(id == R.id.tv_account_login){
            finish();
        }else if(id==R.id.btn_code){
            hideSoftKeyboard();
            requestSmsCode();
        }else if(id==R.id.btn_confirm){
            hideSoftKeyboard();
            submitRegister();
        }
    }

    @Override
    public void onRegistSuccess(final LoginInfoBean data) {
        hideLoading();
        // The dialog cannot be canceled by back or outside taps and its dismiss listener does
        // nothing, so it is closed by the timed dismiss call below.
        final RegistStatusDialog dialog = new RegistStatusDialog(mContext, R.mipmap.ic_blue_correct, getString(R.string.love_account_reg_success_hint),
                new RegistStatusDialog.DismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // The token is stored before the one-second wait, so it is saved even if the thread is
        // interrupted and navigation never starts.
        PreferenceStore.put("token", data.getToken());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // After 1000 ms on a separate thread the dialog is dismissed and the login
                    // route is requested; this activity finishes only when the router reports the
                    // route found.
                    Thread.sleep(1000);
                    dialog.dismiss();
                    //跳转到登录页
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/love/login")
                            .navigation(mContext, new RouteServiceListener(){
                                @Override
                                public void onFound(com.alibaba.android.arouter.facade.Postcard route) {
                                    super.onFound(route);
                                    finish();
                                }
                            });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void showRegistError(String msg) {
        hideLoading();
        // An empty message just hides loading; otherwise the error dialog closes itself after 2000
        // ms.
        if(!TextUtils.isEmpty(msg)){
            final RegistStatusDialog dialog = new RegistStatusDialog(mContext, R.mipmap.ic_gray_error, msg, null);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        dialog.dismiss();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public void onCodeSent(List<Void> data) {
        hideLoading();
        ToastUtils.show(mContext,getResources().getString(R.string.love_account_sms_code_succ));
        // Each successful send starts a new VerifyCodeTimer on the code button.
        new VerifyCodeTimer(mBtnCode).start();

    }

    @Override
    public void showCodeError(String msg) {
        hideLoading();
        // Unlike showRegistError, this dialog has no timed dismiss.
        if(!TextUtils.isEmpty(msg)){
            new RegistStatusDialog(mContext, R.mipmap.ic_gray_error, msg, null).show();
        }
    }

    /****************BASE*****************/

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String msg) {
        // Generic failures from the base contract hide loading and show the message as a toast.
        hideLoading();
        showToast(msg);
    }

}
